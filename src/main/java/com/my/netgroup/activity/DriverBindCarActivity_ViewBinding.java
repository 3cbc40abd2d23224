/*
 * Binds DriverBindCarActivity's toolbar, car list and refresh layout by id, each required to exist
 * with the stated class, and clears those three fields on unbind.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.common.widget.CommonToolbar;

public class DriverBindCarActivity_ViewBinding implements Unbinder {
    public DriverBindCarActivity target;

    /**
     * Throws at construction if any of the three ids is missing or has the wrong view class.
     */
    public DriverBindCarActivity_ViewBinding(DriverBindCarActivity driverBindCarActivity, View view) {
        this.target = driverBindCarActivity;
        driverBindCarActivity.commonToolbarSon = Utils.findRequiredViewAsType(view, R.id.common_toobar_son, "field 'commonToolbarSon'", CommonToolbar.class);
        driverBindCarActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
        driverBindCarActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read once, then the binding and all three fields are cleared; if target is
        // already null the call throws, so unbind works only once.
        DriverBindCarActivity driverBindCarActivity = this.target;
        if (driverBindCarActivity != null) {
            this.target = null;
            driverBindCarActivity.commonToolbarSon = null;
            driverBindCarActivity.mRecyclerView = null;
            driverBindCarActivity.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
