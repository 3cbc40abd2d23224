/*
 * Binds DriverManageActivity's search box, driver list and refresh layout by id, each required to
 * exist with the stated class, and clears them on unbind.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;

public class DriverManageActivity_ViewBinding implements Unbinder {
    public DriverManageActivity target;

    /**
     * A missing id or wrong view class throws here, naming the field in the message.
     */
    public DriverManageActivity_ViewBinding(DriverManageActivity driverManageActivity, View view) {
        this.target = driverManageActivity;
        driverManageActivity.searchEditext = Utils.findRequiredViewAsType(view, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
        driverManageActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
        driverManageActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works once: the first call clears the target and the three fields, and any later
        // call throws IllegalStateException.
        DriverManageActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.searchEditext = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
