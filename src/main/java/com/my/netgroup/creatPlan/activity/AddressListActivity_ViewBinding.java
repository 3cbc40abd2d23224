/*
 * Connects AddressListActivity to its layout. The constructor looks up the search box, tab layout
 * and pager into the activity's fields, and routes clicks on the back and add-address views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.my.netgroup.creatPlan.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.view.SearchEditext;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressListActivity_ViewBinding implements Unbinder {
    public AddressListActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    public View backView;
    public View addAddressView;

    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view is of another type.
        target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditext'", SearchEditext.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpCarrydetail = Utils.findRequiredViewAsType(source, R.id.vp_carrydetail, "field 'vpCarrydetail'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_addaddress_layout, "method 'onViewClicked'");
        addAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second call finds target already null and throws, so the bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditext = null;
        target.tabLayout = null;
        target.vpCarrydetail = null;

        backView.setOnClickListener(null);
        backView = null;
        addAddressView.setOnClickListener(null);
        addAddressView = null;
    }
}
