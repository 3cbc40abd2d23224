/*
 * Binds the QR dispatch screen's image and text views into the activity's fields and forwards taps
 * on the allot button to onViewClicked through a debouncing listener. The button view is kept so
 * unbind can detach its listener. unbind clears the target and the listed fields, and it throws if
 * called a second time.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRAllotCoodActivity_ViewBinding implements Unbinder {
    public QRAllotCoodActivity target;

    public View viewAllot;

    public QRAllotCoodActivity_ViewBinding(final QRAllotCoodActivity target, View source) {
        this.target = target;

        View view;
        // Plain typed lookups, because these views take no clicks.
        target.mQrView = Utils.findRequiredViewAsType(source, R.id.iv_qrcood_cood, "field 'mQrView'", ImageView.class);
        target.tvPlanNo = Utils.findRequiredViewAsType(source, R.id.tv_qrhint, "field 'tvPlanNo'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_ordernum_son, "field 'tvGoodsName'", TextView.class);
        target.hintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'hintName'", TextView.class);
        // The allot view is both a bound field and a click source, so it is found untyped first
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_allot, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.tv_allot, "field 'button'", TextView.class);
        viewAllot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QRAllotCoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQrView = null;
        target.tvGoodsName = null;
        target.hintName = null;
        target.button = null;

        // Detaching the listener stops the button from calling into the activity after unbinding.
        viewAllot.setOnClickListener(null);
        viewAllot = null;
    }
}
