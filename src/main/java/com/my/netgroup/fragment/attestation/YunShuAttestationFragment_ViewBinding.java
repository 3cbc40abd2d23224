/*
 * Connects the transport-licence fragment's views to its fields and sends clicks on the photo view
 * and the confirm button to onViewClicked. The constructor finds and type-checks each view through
 * ButterKnife's Utils, which throws if one is missing, and keeps the two clickable views here.
 * unbind clears the five fields and removes both listeners, and throws if called a second time.
 */
package com.my.netgroup.fragment.attestation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

public class YunShuAttestationFragment_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, which is how a second unbind is detected.
     */
    public YunShuAttestationFragment target;

    public View transportFrontView;
    public View sureView;

    public YunShuAttestationFragment_ViewBinding(final YunShuAttestationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pv_transport_front, "field 'imgPvTransportFront' and method 'onViewClicked'");
        target.imgPvTransportFront = Utils.castView(view, R.id.pv_transport_front, "field 'imgPvTransportFront'", PhotoGroupView.class);
        transportFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three licence rows take no clicks, so they are found and cast in one call and not
        // kept for unbind.
        target.tvCarTransportNo = Utils.findRequiredViewAsType(source, R.id.tv_car_transport_no, "field 'tvCarTransportNo'", TitleRowEditText.class);
        target.tvCarTransportRun = Utils.findRequiredViewAsType(source, R.id.tv_car_transport_run, "field 'tvCarTransportRun'", TitleRowEditText.class);
        target.tvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'tvCarSize'", TitleRowEditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YunShuAttestationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPvTransportFront = null;
        target.tvCarTransportNo = null;
        target.tvCarTransportRun = null;
        target.tvCarSize = null;
        target.sure = null;

        // The listeners capture target, so they are removed to keep surviving views from holding
        // the fragment.
        transportFrontView.setOnClickListener(null);
        transportFrontView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
