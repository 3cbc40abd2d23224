/*
 * Binds ShenFenAttestationFragment's fields to views found under source with ButterKnife, and
 * sends clicks from the two ID-card photo views, the start and end date views and the confirm
 * button to the fragment's single onViewClicked. The five clickable views are also stored here, so
 * unbind can take their listeners off after nulling the fragment's eight view fields. Binding must
 * follow inflation, and a second unbind throws.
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

public class ShenFenAttestationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    public ShenFenAttestationFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those before it removes listeners
     * from these views.
     */
    public View viewIdcardFront;
    public View viewIdcardBack;
    public View viewTimeFrom;
    public View viewTimeTo;
    public View viewSure;

    public ShenFenAttestationFragment_ViewBinding(final ShenFenAttestationFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception findRequiredView throws when the id is
        // missing, and castView throws likewise if the view is not a PhotoGroupView.
        view = Utils.findRequiredView(source, R.id.pv_idcard_front, "field 'imgPvcardFront' and method 'onViewClicked'");
        target.imgPvcardFront = Utils.castView(view, R.id.pv_idcard_front, "field 'imgPvcardFront'", PhotoGroupView.class);
        viewIdcardFront = view;
        // Debounced so that a quick double tap reaches onViewClicked once. Every listener here
        // forwards to that same handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pv_idcard_back, "field 'imgPvcardBack' and method 'onViewClicked'");
        target.imgPvcardBack = Utils.castView(view, R.id.pv_idcard_back, "field 'imgPvcardBack'", PhotoGroupView.class);
        viewIdcardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text rows have no click binding, so only the typed lookup is done and nothing is
        // kept for unbind.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_attestation, "field 'tvName'", TitleRowEditText.class);
        target.tvIdnumber = Utils.findRequiredViewAsType(source, R.id.tv_idnumber_attestation, "field 'tvIdnumber'", TitleRowEditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_attestation, "field 'tvAddress'", TitleRowEditText.class);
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
        // Copying to a local and nulling the field up front makes a repeated unbind fail fast with
        // IllegalStateException.
        ShenFenAttestationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imgPvcardFront = null;
        target.imgPvcardBack = null;
        target.tvName = null;
        target.tvIdnumber = null;
        target.tvAddress = null;
        target.timeFrom = null;
        target.timeTo = null;
        target.sure = null;

        // Removing each listener drops the anonymous class that references the fragment, so the
        // views no longer keep it reachable.
        viewIdcardFront.setOnClickListener(null);
        viewIdcardFront = null;
        viewIdcardBack.setOnClickListener(null);
        viewIdcardBack = null;
        viewTimeFrom.setOnClickListener(null);
        viewTimeFrom = null;
        viewTimeTo.setOnClickListener(null);
        viewTimeTo = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
