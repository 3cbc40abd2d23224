/*
 * Binds SettingActivity's four annotated views and sends clicks on the phone row, password row and
 * exit button to its onClick. Each of the three clickable views goes through findRequiredView and
 * castView and is kept in a View field, so its listener can be removed later. The version label
 * needs no listener and is found with findRequiredViewAsType. unbind nulls the target, clears the
 * phone and version fields, and detaches and drops the three listeners.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.PersonRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws on it.
     */
    public SettingActivity target;

    public View viewTvPhonePerson;

    public View viewTvLoginpassPerson;

    public View viewTvExit;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_phone_person, "field 'tvPhonePerson' and method 'onClick'");
        target.tvPhonePerson = Utils.castView(view, R.id.tv_phone_person, "field 'tvPhonePerson'", PersonRowView.class);
        viewTvPhonePerson = view;
        // All three listeners share the activity's onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loginpass_person, "field 'tvLoginpassPerson' and method 'onClick'");
        target.tvLoginpassPerson = Utils.castView(view, R.id.tv_loginpass_person, "field 'tvLoginpassPerson'", PersonRowView.class);
        viewTvLoginpassPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", Button.class);
        viewTvExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up last and given no listener, since the label is only written to.
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhonePerson = null;
        target.tvVersionCode = null;

        // Each listener is removed before its view is dropped, so no view keeps a callback into
        // the activity.
        viewTvPhonePerson.setOnClickListener(null);
        viewTvPhonePerson = null;
        viewTvLoginpassPerson.setOnClickListener(null);
        viewTvLoginpassPerson = null;
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
    }
}
