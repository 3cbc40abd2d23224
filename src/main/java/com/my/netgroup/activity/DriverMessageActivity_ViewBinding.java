/*
 * Binds DriverMessageActivity's toolbar, list and refresh layout by the same ids
 * DriverBindCarActivity uses, and clears them on unbind.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.common.widget.CommonToolbar;

public class DriverMessageActivity_ViewBinding implements Unbinder {
    public DriverMessageActivity target;

    /**
     * Each lookup is required, so a layout without any of the three ids throws
     * IllegalStateException here.
     */
    public DriverMessageActivity_ViewBinding(DriverMessageActivity driverMessageActivity, View view) {
        this.target = driverMessageActivity;
        driverMessageActivity.commonToolbarSon = Utils.findRequiredViewAsType(view, R.id.common_toobar_son, "field 'commonToolbarSon'", CommonToolbar.class);
        driverMessageActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
        driverMessageActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the fields can still be cleared after this.target is
        // set to null; a second unbind finds null and throws.
        DriverMessageActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.commonToolbarSon = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
