/*
 * Binds RobBillsActivity's sixteen annotated views into its public fields and wires the confirm
 * button to the activity's onClick. Each plain field is found and cast in one step with
 * findRequiredViewAsType. Only tv_sure goes through findRequiredView plus castView, because its
 * View must also be kept in viewTvSure for the listener. unbind nulls all sixteen fields, removes
 * the button's listener, and throws if called again.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.EditTextPhone;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RobBillsActivity_ViewBinding implements Unbinder {
    public RobBillsActivity target;

    /**
     * Kept so unbind can detach the confirm button's listener after target.tvSure has been
     * cleared.
     */
    public View viewTvSure;

    public RobBillsActivity_ViewBinding(final RobBillsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent or the view is
        // not of the given class.
        target.tvNameSend = Utils.findRequiredViewAsType(source, R.id.tv_name_send, "field 'tvNameSend'", TextView.class);
        // tv_telephone_send must be an EditTextPhone, since onClick reads getPhoneText from it.
        target.tvTelephoneSend = Utils.findRequiredViewAsType(source, R.id.tv_telephone_send, "field 'tvTelephoneSend'", EditTextPhone.class);
        target.tvAddressSend = Utils.findRequiredViewAsType(source, R.id.tv_address_send, "field 'tvAddressSend'", TextView.class);
        target.tvNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_name_end, "field 'tvNameEnd'", TextView.class);
        target.tvTelephoneEnd = Utils.findRequiredViewAsType(source, R.id.tv_telephone_end, "field 'tvTelephoneEnd'", TextView.class);
        target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
        target.trSurplusWeightGoods = Utils.findRequiredViewAsType(source, R.id.tr_surplus_weight_goods, "field 'trSurplusWeightGoods'", TableRowView.class);
        target.trSendPriceGoods = Utils.findRequiredViewAsType(source, R.id.tr_send_price_goods, "field 'trSendPriceGoods'", TableRowView.class);
        target.trRaceWeight = Utils.findRequiredViewAsType(source, R.id.tr_race_weight, "field 'trRaceWeight'", TableRowView.class);
        target.trSendPrice = Utils.findRequiredViewAsType(source, R.id.tr_send_price, "field 'trSendPrice'", TableRowView.class);
        target.rvMessagePrice = Utils.findRequiredViewAsType(source, R.id.rv_message_price, "field 'rvMessagePrice'", TableRowView.class);
        target.rvCarWeight = Utils.findRequiredViewAsType(source, R.id.rv_car_weight, "field 'rvCarWeight'", TableRowView.class);
        target.mRlCheckBox = Utils.findRequiredViewAsType(source, R.id.rl_checkbox, "field 'mRlCheckBox'", RelativeLayout.class);
        target.cbPayType = Utils.findRequiredViewAsType(source, R.id.cb_upstream_pay_type, "field 'cbPayType'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        // The debounced listener forwards to onClick, which switches on the view id to pick the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup stands alone, so the goods table being bound after the button has no effect
        // on the result.
        target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    }

    @Override
    public void unbind() {
        RobBillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes a second unbind throw above instead of
        // touching views again.
        this.target = null;

        target.tvNameSend = null;
        target.tvTelephoneSend = null;
        target.tvAddressSend = null;
        target.tvNameEnd = null;
        target.tvTelephoneEnd = null;
        target.tvAddressEnd = null;
        target.trSurplusWeightGoods = null;
        target.trSendPriceGoods = null;
        target.trRaceWeight = null;
        target.trSendPrice = null;
        target.rvMessagePrice = null;
        target.mRlCheckBox = null;
        target.cbPayType = null;
        target.tvSure = null;
        target.mGoodsMsg = null;
        target.rvCarWeight = null;

        // The listener is removed before the reference is dropped, so the button keeps no callback
        // into the activity.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
