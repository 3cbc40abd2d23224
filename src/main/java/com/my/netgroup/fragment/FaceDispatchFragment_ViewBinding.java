/*
 * Binds the fragment's view fields from its inflated layout and wires the send-car entry to open
 * the plan manager. The constructor looks up each required view by id and writes it into the
 * target's fields, failing if a view is missing or has another type. unbind clears those fields
 * and the click listener, and a second call throws because target is then null.
 */
package com.my.netgroup.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.activity.PlanManagerActivity;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.view.MyScreenDrawer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceDispatchFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as cleared, and unbind checks it.
     */
    public FaceDispatchFragment target;

    public View sendCarView;

    public FaceDispatchFragment_ViewBinding(final FaceDispatchFragment target, View source) {
        this.target = target;

        target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_dispatch, "field 'tabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.sp_selecttime_list, "field 'drawer'", MyScreenDrawer.class);
        sendCarView = Utils.findRequiredView(source, R.id.rl_sendcar_dispatch, "method 'onClick'");
        // The debounced listener reads target.getActivity() when a click happens, not at bind
        // time.
        sendCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Opens the plan manager from the send-car entry
                if (view.getId() == R.id.rl_sendcar_dispatch) {
                    PlanManagerActivity.start(target.getActivity());
                }
            }
        });
    }

    @Override
    public void unbind() {
        FaceDispatchFragment target = this.target;
        // Guards against clearing the fragment's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditext = null;
        target.tabLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.drawer = null;

        // Removing the listener drops the listener's hold on the fragment along with the view.
        sendCarView.setOnClickListener(null);
        sendCarView = null;
    }
}
