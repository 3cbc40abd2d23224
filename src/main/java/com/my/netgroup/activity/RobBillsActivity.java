/*
 * Shows one order passed in as JSON and lets the user either grab it or, in edit mode, change its
 * price and fee. start and startEdit put the JSON under "goodsBean", and startEdit also sets
 * "isedit". initView parses the JSON into orderInfo and hides the grab-only rows in edit mode.
 * initData fills the sender, receiver and goods views from orderInfo and its first goods entry.
 * The confirm button validates the inputs and posts them to one of two endpoints, and
 * GoodsModifyCallback or RobBillsSuccessCallback handles the reply.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.EditTextPhone;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

import app.callback.activity.GoodsModifyCallback;
import app.callback.activity.RobBillsSuccessCallback;
import app.ui.base.BaseActivity;
import app.ui.widget.common.view.table.TableCell;
import app.util.LabelUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.lzy.okgo.model.HttpParams;

public class RobBillsActivity extends BaseActivity {

    @BindView(R.id.tv_name_send)
    public TextView tvNameSend;
    @BindView(R.id.tv_telephone_send)
    public EditTextPhone tvTelephoneSend;
    @BindView(R.id.tv_address_send)
    public TextView tvAddressSend;
    @BindView(R.id.tv_name_end)
    public TextView tvNameEnd;
    @BindView(R.id.tv_telephone_end)
    public TextView tvTelephoneEnd;
    @BindView(R.id.tv_address_end)
    public TextView tvAddressEnd;
    @BindView(R.id.tr_surplus_weight_goods)
    public TableRowView trSurplusWeightGoods;
    @BindView(R.id.tr_send_price_goods)
    public TableRowView trSendPriceGoods;
    @BindView(R.id.tr_race_weight)
    public TableRowView trRaceWeight;
    @BindView(R.id.tr_send_price)
    public TableRowView trSendPrice;
    @BindView(R.id.rv_message_price)
    public TableRowView rvMessagePrice;
    @BindView(R.id.rv_car_weight)
    public TableRowView rvCarWeight;
    @BindView(R.id.rl_checkbox)
    public RelativeLayout mRlCheckBox;
    @BindView(R.id.cb_upstream_pay_type)
    public CheckBox cbPayType;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;

    /**
     * Parsed in initView from the "goodsBean" extra; when it is null, initData fills nothing and
     * onClick shows an error toast instead of sending.
     */
    public SelfHashMap<String, Object> orderInfo;

    /**
     * Header row first, then one value row built from the first goods entry, both handed to
     * mGoodsMsg.
     */
    public List<TableCell> goodsRows = new ArrayList<>();

    public static void start(Activity activity, String goodsBean) {
        Intent intent = new Intent(activity, RobBillsActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        activity.startActivity(intent);
    }

    /**
     * Same as start but flags edit mode; initView, initData and onClick each read the "isedit"
     * extra again rather than caching it.
     */
    public static void startEdit(Activity activity, String goodsBean) {
        Intent intent = new Intent(activity, RobBillsActivity.class);
        intent.putExtra("goodsBean", goodsBean);
        intent.putExtra("isedit", true);
        activity.startActivity(intent);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_rob_bills;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        // A TypeToken is needed because a generic map type cannot be passed to the parser as a
        // plain class.
        Type type = new TypeToken<SelfHashMap<String, Object>>() {}.getType();
        orderInfo = JsonUtil.fromJson(getIntent().getStringExtra("goodsBean"), type);
        // Edit mode shows the title "Modify order", makes the quantity row read-only, hides the
        // pay-type checkbox and the remaining-quantity and reference-price rows, and labels the
        // button "Confirm modification".
        if (getIntent().getBooleanExtra("isedit", false)) {
            toolbar.setTitle("修改订单");
            trRaceWeight.setIsInput(false);//不可编辑
            mRlCheckBox.setVisibility(View.GONE);//不显示checkbox
            tvSure.setText("确认修改");
            trSurplusWeightGoods.setVisibility(View.GONE);
            trSendPriceGoods.setVisibility(View.GONE);
        } else {
            // Grab mode keeps every row and only sets the title "Confirm grab order".
            toolbar.setTitle("确认抢单");
        }
    }

    @Override
    public void initData() {
        if (orderInfo != null) {

            tvNameSend.setText(orderInfo.getAllString("orderLoadContacter"));
            tvTelephoneSend.setText(orderInfo.getAllString("orderLoadContactMobile"));
            // The address text starts as province, space, city, space; appendAndSetText is given
            // the key of the detailed address and the TextView that shows the result.
            LabelUtil.appendAndSetText(orderInfo,"orderLoadAddress",new StringBuilder().append(orderInfo.getAllString("loadProvinceName")).append(" ").append(orderInfo.getAllString("loadCityName")).append(" ").append(""),tvAddressSend);


            tvNameEnd.setText(orderInfo.getAllString("orderUnloadContacter"));
            tvTelephoneEnd.setText(orderInfo.getAllString("orderUnloadContactMobile"));
            LabelUtil.appendAndSetText(orderInfo,"orderUnloadDetail",new StringBuilder().append(orderInfo.getAllString("unloadProvinceName")).append(" ").append(orderInfo.getAllString("unloadCityName")).append(" ").append(""),tvAddressEnd);

            List<SelfHashMap<String, Object>> tmsOrderGoodsList = null;
            Type type = new TypeToken<List<SelfHashMap<String, Object>>>() {}.getType();
            // The goods list arrives as a JSON string inside orderInfo and is parsed a second time
            // here.
            List<SelfHashMap<String, Object>> list = JsonUtil.fromJson(orderInfo.getAllString("tmsOrderGoodsList"), type);
            // An empty list is treated like a missing one, so the goods table and quantity rows
            // are only filled when at least one entry exists.
            if (list != null && list.size() > 0) {
                tmsOrderGoodsList = list;
            }

            //主货物信息
            if (tmsOrderGoodsList != null && tmsOrderGoodsList.size() > 0) {

                // Each cell takes a text and two flags; the header row passes true for the first
                // flag and the value row passes false.
                goodsRows.add(new TableCell("货物名称",true,false,
                        "单位",true,false,
                        "总数量",true,false,
                        "货物类型",true,false,
                        "配送类型",true,false));
                // Only entry 0 of the goods list is shown: the name and delivery type come from
                // the order itself, and the unit, quantity and goods type come from that entry.
                goodsRows.add(new TableCell(orderInfo.getAllString("goodsName"),false,false,
                        tmsOrderGoodsList.get(0).getAllString("goodsSettlementUnit"),false,false,
                        tmsOrderGoodsList.get(0).getDoubleDecimalString("goodsSettlementQty"),false,false,
                        tmsOrderGoodsList.get(0).getAllString("goodsTypeName"),false,false,
                        orderInfo.getAllString("motBusinessTypeCodeName"),false,false));
                mGoodsMsg.setData(goodsRows);

                // The remaining quantity and the order's unit price are set in both modes, even
                // though edit mode hid these rows in initView.
                trSurplusWeightGoods.setValue(tmsOrderGoodsList.get(0).getDoubleDecimalString("goodsWaitQty"));
                trSendPriceGoods.setValue(orderInfo.getDoubleDecimalString("orderSettlementUnitprice"));

                // In edit mode the input rows are prefilled with the current quantity, price and
                // fee so the user edits them; in grab mode they start empty.
                if (getIntent().getBooleanExtra("isedit", false)) {
                    trRaceWeight.setValue(tmsOrderGoodsList.get(0).getDoubleDecimalString("goodsWaitQty"));
                    trSendPrice.setValue(orderInfo.getDoubleDecimalString("orderSettlementUnitprice"));
                    rvMessagePrice.setValue(orderInfo.getDoubleDecimalString("logisticsInfoFee"));
                }

            }
        }
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Both branches check the order, then the phone, then the price, and stop at the
                // first failure; ViewUtil.isNull reports an empty price or quantity.
                if (getIntent().getBooleanExtra("isedit", false)) {
                    // A null order stops the request with "Plan is wrong, please exit and retry",
                    // and an empty phone stops it with "Please enter a phone number".
                    if (orderInfo == null) {
                        showToast("计划有误，请退出重试");
                        return;
                    }
                    if (tvTelephoneSend.getPhoneText().isEmpty()) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (ViewUtil.isNull(trSendPrice.getValueView())) {
                        return;
                    }
                    String url = "https://orders-api.example/order/v1/order/logisticsUpdate";
                    HttpParams params = new HttpParams();
                    // Edit mode sends flat form parameters: orderId, the unit price typed into
                    // trSendPrice, and the info fee.
                    params.put("orderId", orderInfo.getAllString("orderId"));
                    params.put("orderSettlementUnitprice", ViewUtil.getViewString(trSendPrice.getValueView()));
                    // An empty fee field is sent as 0 rather than blocking the request, unlike the
                    // price.
                    if (ViewUtil.isNull(rvMessagePrice.getValueView())) {
                        params.put("logisticsInfoFee", 0);
                    } else {
                        params.put("logisticsInfoFee", ViewUtil.getViewString(rvMessagePrice.getValueView()));
                    }
                    // adds the contact phone to the params and builds the request for url
                    LabelUtil.putAndRequest(params, "orderLoadContactMobile", tvTelephoneSend.getPhoneText(), new boolean[0], url).params(params).execute(new GoodsModifyCallback(this, this, true));
                } else {
                    if (orderInfo == null) {
                        showToast("计划有误，请退出重试");
                        return;
                    }
                    if (tvTelephoneSend.getPhoneText().isEmpty()) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (ViewUtil.isNull(trSendPrice.getValueView())) {
                        return;
                    }
                    // Grab mode also requires a quantity, which edit mode never reads because that
                    // row is read-only there.
                    if (ViewUtil.isNull(trRaceWeight.getValueView())) {
                        return;
                    }
                    String url = "https://orders-api.example/order/v1/order/grabbingOrdersSave";
                    HttpParams params = new HttpParams();
                    // Grab mode packs its values into one map and sends it as a single JSON string
                    // under "param", unlike edit mode's flat parameters.
                    SelfHashMap<String, Object> map = new SelfHashMap();

                    map.put("orderId", orderInfo.getAllString("orderId"));
                    map.put("tel", tvTelephoneSend.getPhoneText());
                    // putRowValue reads count, price and fee from the rows under these keys.
                    LabelUtil.putRowValue(trRaceWeight,map,"count");
                    LabelUtil.putRowValue(trSendPrice,map,"price");
                    if (ViewUtil.isNull(rvMessagePrice.getValueView())) {
                        map.put("fee", 0);
                    } else {
                        LabelUtil.putRowValue(rvMessagePrice,map,"fee");
                    }
                    // flag is 1 when the upstream pay-type box is ticked, else 0; for example, an
                    // unticked box and an empty fee give fee 0 and flag 0 in the JSON, beside
                    // orderId, tel, count and price.
                    if (cbPayType.isChecked()) {
                        map.put("flag", 1);
                    } else {
                        map.put("flag", 0);
                    }

                    LabelUtil.putAndRequest(params, "param", JsonUtil.toJson(map), new boolean[0], url).params(params).execute(new RobBillsSuccessCallback(this, this, true));
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
