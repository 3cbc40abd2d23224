/*
 * Binds the list, refresh layout and tab bar of UnusualOrderActivity by id from source, each
 * required and type-checked so a missing view throws at once. unbind nulls the three fields again.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

public class UnusualOrderActivity_ViewBinding implements Unbinder {
    public UnusualOrderActivity target;



    public UnusualOrderActivity_ViewBinding(UnusualOrderActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        UnusualOrderActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields so any later call
        // fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tabLayout = null;
    }
}
