/*
 * Binds the five photo tiles and the sure button of UpDriverPhotoAcvitity, and routes clicks on
 * all six to target.onViewClicked. Each view is found as a plain View, kept in a field of its own,
 * cast to the target's field type and given a debounced listener. unbind reverses this: it clears
 * target, nulls the activity's fields and removes each listener.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.InfoView;

public class UpDriverPhotoAcvitity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public UpDriverPhotoAcvitity target;
    /**
     * The six views kept here are what unbind uses to remove listeners, since the activity's own
     * fields are nulled first.
     */
    public View drivingOnView;
    public View drivingOffView;
    public View identityOnView;
    public View identityOffView;
    public View allowView;
    public View sureView;

    public UpDriverPhotoAcvitity_ViewBinding(final UpDriverPhotoAcvitity target, View source) {
        this.target = target;

        View view0;
        // A missing view throws here with a message naming both the field and onViewClicked, the
        // two uses of this id.
        view0 = Utils.findRequiredView(source, R.id.iv_driving_on, "field 'ivDrivingOn' and method 'onViewClicked'");
        target.ivDrivingOn = Utils.castView(view0, R.id.iv_driving_on, "field 'ivDrivingOn'", InfoView.class);
        drivingOnView = view0;
        // The debounced listener ignores a repeat click that comes before the first one has been
        // handled, so one tap opens one picker.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method, which switches on v.getId().
                target.onViewClicked(v);
            }
        });

        View view1;
        view1 = Utils.findRequiredView(source, R.id.iv_driving_off, "field 'ivDrivingOff' and method 'onViewClicked'");
        target.ivDrivingOff = Utils.castView(view1, R.id.iv_driving_off, "field 'ivDrivingOff'", InfoView.class);
        drivingOffView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.iv_identity_on, "field 'ivIdentityOn' and method 'onViewClicked'");
        target.ivIdentityOn = Utils.castView(view2, R.id.iv_identity_on, "field 'ivIdentityOn'", InfoView.class);
        identityOnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3;
        view3 = Utils.findRequiredView(source, R.id.iv_identity_off, "field 'ivIdentityOff' and method 'onViewClicked'");
        target.ivIdentityOff = Utils.castView(view3, R.id.iv_identity_off, "field 'ivIdentityOff'", InfoView.class);
        identityOffView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4;
        view4 = Utils.findRequiredView(source, R.id.iv_allow, "field 'ivAllow' and method 'onViewClicked'");
        target.ivAllow = Utils.castView(view4, R.id.iv_allow, "field 'ivAllow'", InfoView.class);
        allowView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5;
        // sure is cast to TextView, unlike the five InfoView tiles, but is wired to the same click
        // method.
        view5 = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view5, R.id.sure, "field 'sure'", TextView.class);
        sureView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        UpDriverPhotoAcvitity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, through the local copy.
        this.target = null;
        target.ivDrivingOn = null;
        target.ivDrivingOff = null;
        target.ivIdentityOn = null;
        target.ivIdentityOff = null;
        target.ivAllow = null;
        target.sure = null;


        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity; each view field is then nulled.
        drivingOnView.setOnClickListener(null);
        drivingOnView = null;
        drivingOffView.setOnClickListener(null);
        drivingOffView = null;
        identityOnView.setOnClickListener(null);
        identityOnView = null;
        identityOffView.setOnClickListener(null);
        identityOffView = null;
        allowView.setOnClickListener(null);
        allowView = null;
        sureView.setOnClickListener(null);
        sureView = null;

    }
}
