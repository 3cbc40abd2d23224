/*
 * Binds CurrentPhoneActivity's phone text and next button and routes taps on that button to the
 * activity's onClick; unbind undoes both and may run only once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class CurrentPhoneActivity_ViewBinding implements Unbinder {
    public CurrentPhoneActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view after the activity field is
     * cleared.
     */
    public View tvNextView;

    public CurrentPhoneActivity_ViewBinding(final CurrentPhoneActivity currentPhoneActivity, View view) {
        this.target = currentPhoneActivity;
        currentPhoneActivity.tvPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both;
        // castView then checks that the view is a Button.
        View nextView = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        currentPhoneActivity.tvNext = Utils.castView(nextView, R.id.tv_next, "field 'tvNext'", Button.class);
        this.tvNextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                currentPhoneActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CurrentPhoneActivity currentPhoneActivity = this.target;
        // A second call finds target null and throws.
        if (currentPhoneActivity != null) {
            this.target = null;
            currentPhoneActivity.tvPhoneNumber = null;
            currentPhoneActivity.tvNext = null;
            this.tvNextView.setOnClickListener(null);
            this.tvNextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
