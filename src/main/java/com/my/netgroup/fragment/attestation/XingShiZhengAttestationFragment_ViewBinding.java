/*
 * Connects the inflated views of the vehicle-licence fragment to its fields and sends clicks from
 * eight of them to the fragment's single onViewClicked handler. The constructor finds each view by
 * id, casts it to the field's type and stores it in the fragment; ButterKnife's Utils throws if an
 * id is missing or the type does not match. Clickable views are also kept in this binding so that
 * unbind can remove their listeners. unbind must run only once after construction: it clears every
 * field set here, and a second call throws because target is already null.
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

public class XingShiZhengAttestationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; set by the constructor and nulled first in unbind, so null
     * here means the bindings were already cleared.
     */
    public XingShiZhengAttestationFragment target;

    /**
     * Each clickable view is kept only so unbind can call setOnClickListener(null) on it; views
     * without a listener are not stored.
     */
    public View vehicleFrontView;
    public View vehicleBackView;
    public View registerTimeView;
    public View sentCertificateTimeView;
    public View carColorView;
    public View carTypeView;
    public View energyView;
    public View sureView;

    public XingShiZhengAttestationFragment_ViewBinding(final XingShiZhengAttestationFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is absent from
        // source, so it names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.pv_vehicle_front, "field 'imgPvVehicleFront' and method 'onViewClicked'");
        // castView checks the found view against PhotoGroupView, so a layout that puts another
        // view type under this id fails here rather than at first use.
        target.imgPvVehicleFront = Utils.castView(view, R.id.pv_vehicle_front, "field 'imgPvVehicleFront'", PhotoGroupView.class);
        vehicleFrontView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches onViewClicked once; the handler tells views
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pv_vehicle_back, "field 'imgPvVehicleBack' and method 'onViewClicked'");
        target.imgPvVehicleBack = Utils.castView(view, R.id.pv_vehicle_back, "field 'imgPvVehicleBack'", PhotoGroupView.class);
        vehicleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These seven form rows only hold values and take no clicks, so findRequiredViewAsType
        // does the find and cast in one step and no reference is kept for unbind.
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TitleRowEditText.class);
        target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TitleRowEditText.class);
        target.tvCarNature = Utils.findRequiredViewAsType(source, R.id.tv_car_nature, "field 'tvCarNature'", TitleRowEditText.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TitleRowEditText.class);
        target.tvCarOffice = Utils.findRequiredViewAsType(source, R.id.tv_car_office, "field 'tvCarOffice'", TitleRowEditText.class);
        target.tvCarSureWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_sure_weight, "field 'tvCarSureWeight'", TitleRowEditText.class);
        target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TitleRowEditText.class);
        // The date, colour, type and energy rows are TextViews that take clicks, presumably so the
        // fragment can open a chooser instead of accepting typed text.
        view = Utils.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime' and method 'onViewClicked'");
        target.tvRegisterTime = Utils.castView(view, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
        registerTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sent_certificate_time, "field 'tvSentCertificateTime' and method 'onViewClicked'");
        target.tvSentCertificateTime = Utils.castView(view, R.id.tv_sent_certificate_time, "field 'tvSentCertificateTime'", TextView.class);
        sentCertificateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_carcolor_from, "field 'tvCarcolor' and method 'onViewClicked'");
        target.tvCarcolor = Utils.castView(view, R.id.tv_carcolor_from, "field 'tvCarcolor'", TextView.class);
        carColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cartype_from, "field 'tvCartype' and method 'onViewClicked'");
        target.tvCartype = Utils.castView(view, R.id.tv_cartype_from, "field 'tvCartype'", TextView.class);
        carTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_energy_from, "field 'tvEnergy' and method 'onViewClicked'");
        target.tvEnergy = Utils.castView(view, R.id.tv_energy_from, "field 'tvEnergy'", TextView.class);
        energyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is bound the same way; like every other click here it goes to
        // onViewClicked, which branches on R.id.sure.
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
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated call fails at the null check instead of clearing twice.
        XingShiZhengAttestationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views of a layout that has been torn
        // down.
        target.imgPvVehicleFront = null;
        target.imgPvVehicleBack = null;
        target.tvCarNum = null;
        target.tvCarOwner = null;
        target.tvCarNature = null;
        target.tvCarVin = null;
        target.tvCarOffice = null;
        target.tvCarSureWeight = null;
        target.tvCarWeight = null;
        target.tvRegisterTime = null;
        target.tvSentCertificateTime = null;
        target.tvCarcolor = null;
        target.tvCartype = null;
        target.tvEnergy = null;
        target.sure = null;

        // Removing each listener matters because the anonymous listeners capture target, so a view
        // that lives on would otherwise keep the fragment reachable.
        vehicleFrontView.setOnClickListener(null);
        vehicleFrontView = null;
        vehicleBackView.setOnClickListener(null);
        vehicleBackView = null;
        registerTimeView.setOnClickListener(null);
        registerTimeView = null;
        sentCertificateTimeView.setOnClickListener(null);
        sentCertificateTimeView = null;
        carColorView.setOnClickListener(null);
        carColorView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
        energyView.setOnClickListener(null);
        energyView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
