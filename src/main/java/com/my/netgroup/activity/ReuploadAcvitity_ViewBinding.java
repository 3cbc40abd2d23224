/*
 * Binds five views of ReuploadAcvitity's layout to its fields and sends each of their clicks to
 * the activity's onViewClicked, then undoes that in unbind. For each id the constructor finds the
 * view in source, casts it to InfoView or TextView, and stores it on the target. It also keeps the
 * raw View in a field of its own so that unbind can later detach the listener. unbind works once
 * per binding; a second call finds target null and throws.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.InfoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReuploadAcvitity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here is what marks the binding as already
     * released.
     */
    public ReuploadAcvitity target;

    /**
     * Kept apart from target.ivTake so unbind can still reach the view to remove its click
     * listener.
     */
    public View viewIvTake;

    public View viewIvTakeAddr;

    public View viewIvSign;

    public View viewIvSignAddr;

    public View viewSure;

    public ReuploadAcvitity_ViewBinding(final ReuploadAcvitity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from this description, if the
        // layout has no view with this id, so a missing id shows up at bind time rather than as a
        // later null.
        view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake' and method 'onViewClicked'");
        target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", InfoView.class);
        viewIvTake = view;
        // All five listeners call the same onViewClicked, which has to tell the views apart by the
        // View passed in; the debouncing base class suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take_addr, "field 'ivTakeAddr' and method 'onViewClicked'");
        target.ivTakeAddr = Utils.castView(view, R.id.iv_take_addr, "field 'ivTakeAddr'", InfoView.class);
        viewIvTakeAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", InfoView.class);
        viewIvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_addr, "field 'ivSignAddr' and method 'onViewClicked'");
        target.ivSignAddr = Utils.castView(view, R.id.iv_sign_addr, "field 'ivSignAddr'", InfoView.class);
        viewIvSignAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReuploadAcvitity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeat call hits the check above instead of touching views
        // again.
        this.target = null;

        target.ivTake = null;
        target.ivTakeAddr = null;
        target.ivSign = null;
        target.ivSignAddr = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a callback into the activity.
        viewIvTake.setOnClickListener(null);
        viewIvTake = null;
        viewIvTakeAddr.setOnClickListener(null);
        viewIvTakeAddr = null;
        viewIvSign.setOnClickListener(null);
        viewIvSign = null;
        viewIvSignAddr.setOnClickListener(null);
        viewIvSignAddr = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
