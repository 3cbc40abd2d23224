package com.my.netgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds the QR screen's views and sends clicks on the dispatch text to onViewClicked.
 */
public class QRAllotCoodActivity_ViewBinding implements Unbinder {
    public QRAllotCoodActivity target;

    public View viewAllot;

    public QRAllotCoodActivity_ViewBinding(final QRAllotCoodActivity target, View source) {
        this.target = target;

        View view;
        target.mQrView = c_2.b(source, R.id.iv_qrcood_cood, "field 'mQrView'", ImageView.class);
        target.tvPlanNo = c_2.b(source, R.id.tv_qrhint, "field 'tvPlanNo'", TextView.class);
        target.tvGoodsName = c_2.b(source, R.id.tv_ordernum_son, "field 'tvGoodsName'", TextView.class);
        target.hintName = c_2.b(source, R.id.tv_hint_name, "field 'hintName'", TextView.class);
        view = c_2.a(source, R.id.tv_allot, "field 'button' and method 'onViewClicked'");
        target.button = c_2.a(view, R.id.tv_allot, "field 'button'", TextView.class);
        viewAllot = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Calling this twice throws, since target is set to null on the first call.
     */
    @Override
    public void a() {
        QRAllotCoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQrView = null;
        target.tvGoodsName = null;
        target.hintName = null;
        target.button = null;

        viewAllot.setOnClickListener(null);
        viewAllot = null;
    }
}
