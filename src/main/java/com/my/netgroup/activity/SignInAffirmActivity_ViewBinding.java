/*
 * Binds four TableRowView fields of a SignInAffirmActivity from their ids in source, each required
 * to exist with that type or the constructor throws.
 */
package com.my.netgroup.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TableRowView;

public class SignInAffirmActivity_ViewBinding implements Unbinder {
    public SignInAffirmActivity target;


    public SignInAffirmActivity_ViewBinding(SignInAffirmActivity target, View source) {
        this.target = target;

        target.rvPlannumDetail = Utils.findRequiredViewAsType(source, R.id.rv_plannum_detail, "field 'rvPlannumDetail'", TableRowView.class);
        target.rvChildnumDetail = Utils.findRequiredViewAsType(source, R.id.rv_childnum_detail, "field 'rvChildnumDetail'", TableRowView.class);
        target.rvOrdernumDetail = Utils.findRequiredViewAsType(source, R.id.rv_ordernum_detail, "field 'rvOrdernumDetail'", TableRowView.class);
        target.rvBelongNameDetail = Utils.findRequiredViewAsType(source, R.id.rv_belongname_detail, "field 'rvBelongNameDetail'", TableRowView.class);
    }

    @Override
    public void unbind() {
        // Only this.target is cleared in unbind; the four activity fields keep their views, and a
        // second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
