/*
 * Wires JiaShiAttestationFragment to its layout through ButterKnife. The constructor looks up each
 * required view in source, casts it into the matching field on target, and routes clicks from the
 * three photo views, the two date views and the confirm button to target.onViewClicked. The six
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after it has cleared target's fields. Binding must happen after the layout is
 * inflated, and a second call to unbind throws.
 */
package com.my.netgroup.fragment.attestation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.view.PhotoGroupView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiaShiAttestationFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's view fields; unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    public JiaShiAttestationFragment target;

    /**
     * Clickable views are kept apart from the fragment's fields because unbind nulls those fields
     * first and still needs these views to remove their listeners.
     */
    public View viewDriverFront;
    public View viewDriverBack;
    public View viewCerFront;
    public View viewTimeTo;
    public View viewSure;
    public View viewTimeFrom;

    public JiaShiAttestationFragment_ViewBinding(final JiaShiAttestationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method when the id
        // is absent from the layout, so a layout change fails at bind time rather than leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.pv_driver_front, "field 'imgPvDriverFront' and method 'onViewClicked'");
        target.imgPvDriverFront = Utils.castView(view, R.id.pv_driver_front, "field 'imgPvDriverFront'", PhotoGroupView.class);
        viewDriverFront = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
        // handled, so a fast double tap reaches onViewClicked once. All six listeners forward to
        // the same handler, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pv_driver_back, "field 'imgPvDriverBack' and method 'onViewClicked'");
        target.imgPvDriverBack = Utils.castView(view, R.id.pv_driver_back, "field 'imgPvDriverBack'", PhotoGroupView.class);
        viewDriverBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pv_cer_front, "field 'imgPvCerFront' and method 'onViewClicked'");
        target.imgPvCerFront = Utils.castView(view, R.id.pv_cer_front, "field 'imgPvCerFront'", PhotoGroupView.class);
        viewCerFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five rows have no click handler, so each is bound in one typed lookup and needs no
        // entry in the fields above.
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TitleRowEditText.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TitleRowEditText.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TitleRowEditText.class);
        target.tvDriverLicenceNo = Utils.findRequiredViewAsType(source, R.id.tv_driverLicence_no, "field 'tvDriverLicenceNo'", TitleRowEditText.class);
        target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_no, "field 'tvCertificateNo'", TitleRowEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'timeFrom' and method 'onViewClicked'");
        target.timeFrom = Utils.castView(view, R.id.tv_time_from, "field 'timeFrom'", TextView.class);
        viewTimeFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_to, "field 'timeTo' and method 'onViewClicked'");
        target.timeTo = Utils.castView(view, R.id.time_to, "field 'timeTo'", TextView.class);
        viewTimeTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the field be nulled before the cleanup, so a second
        // call sees null and throws instead of repeating the work.
        JiaShiAttestationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imgPvDriverFront = null;
        target.imgPvDriverBack = null;
        target.imgPvCerFront = null;
        target.tvCarName = null;
        target.tvCarModel = null;
        target.tvOffice = null;
        target.tvDriverLicenceNo = null;
        target.tvCertificateNo = null;
        target.timeFrom = null;
        target.timeTo = null;
        target.sure = null;

        // Listeners are removed as well as references, so views that outlive this binding no
        // longer hold anonymous classes that point back at the fragment.
        viewDriverFront.setOnClickListener(null);
        viewDriverFront = null;
        viewDriverBack.setOnClickListener(null);
        viewDriverBack = null;
        viewCerFront.setOnClickListener(null);
        viewCerFront = null;
        viewTimeFrom.setOnClickListener(null);
        viewTimeFrom = null;
        viewTimeTo.setOnClickListener(null);
        viewTimeTo = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
