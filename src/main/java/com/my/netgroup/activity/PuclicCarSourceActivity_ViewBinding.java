/*
 * Binds the car-source screen's views into the activity's public fields and routes taps on the car
 * row, the car-type row and the publish button to its onViewClicked. The constructor looks up each
 * view by id in the given root and casts it to the field's type. It also keeps the three clickable
 * views in fields so unbind can remove their listeners. unbind then clears the activity's view
 * fields and may be called only once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TitleRowEditView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PuclicCarSourceActivity_ViewBinding implements Unbinder {
    public PuclicCarSourceActivity target;

    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    public View viewSelectCar;
    public View viewCartype;
    public View viewPublic;

    public PuclicCarSourceActivity_ViewBinding(final PuclicCarSourceActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout, and it names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.trv_select_car, "field 'trvSelectCar' and method 'onViewClicked'");
        target.trvSelectCar = Utils.castView(view, R.id.trv_select_car, "field 'trvSelectCar'", TitleRowEditView.class);
        viewSelectCar = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // then forwards the tapped view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trv_cartype, "field 'trvCartype' and method 'onViewClicked'");
        target.trvCartype = Utils.castView(view, R.id.trv_cartype, "field 'trvCartype'", TitleRowEditView.class);
        viewCartype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These rows have no click handler, so a typed lookup is enough and no view reference is
        // kept.
        target.trvCarweight = Utils.findRequiredViewAsType(source, R.id.trv_carweight, "field 'trvCarweight'", TitleRowEditView.class);
        target.trvCarlong = Utils.findRequiredViewAsType(source, R.id.trv_carlong, "field 'trvCarlong'", TitleRowEditView.class);
        target.trvContact = Utils.findRequiredViewAsType(source, R.id.trv_contact, "field 'trvContact'", TitleRowEditView.class);
        target.trvTelephone = Utils.findRequiredViewAsType(source, R.id.trv_telephone, "field 'trvTelephone'", TitleRowEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
        target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
        viewPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_add_path, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PuclicCarSourceActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trvSelectCar = null;
        target.trvCartype = null;
        target.trvCarweight = null;
        target.trvCarlong = null;
        target.trvContact = null;
        target.trvTelephone = null;
        target.tvPublic = null;
        target.mRecyclerView = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        viewSelectCar.setOnClickListener(null);
        viewSelectCar = null;
        viewCartype.setOnClickListener(null);
        viewCartype = null;
        viewPublic.setOnClickListener(null);
        viewPublic = null;
    }
}
