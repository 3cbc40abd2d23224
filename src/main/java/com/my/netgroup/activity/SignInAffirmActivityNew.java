/*
 * Shows one shipping order, passed in as JSON, either for sign-in confirmation or for finance
 * review, and submits the outcome. initView parses the order. initData fills the address, number,
 * weight and rule rows, the status timeline and two photo grids, and seeds the numeric fields. The
 * editable rows write those fields, and calculateSettlement turns them into loss, rise and
 * driver-pay figures each time an entry ends. An add-photo click sets addingPickupPhoto, the
 * picked or captured image is uploaded, and the returned URL joins the pickup or unload list that
 * the flag selects. The bottom buttons post either the full sign-in data as JSON or a finance
 * status change.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.bean.TimeNodeBean;
import com.my.netgroup.bean.TmsOrderRuleBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.tableview.TableRowView;

import app.util.LabelUtil;
import app.callback.activity.SignInCallback;
import app.callback.activity.SignInFinishCallback;
import app.ui.adapter.ImageGridAdapter;
import app.ui.adapter.TimeNodeAdapter;
import app.ui.base.BaseActivity;
import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import app.photo.PhotoPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for confirming delivery of a shipping order or for reviewing it in finance mode,
 * depending on the "financecheck" intent extra.
 */
public class SignInAffirmActivityNew extends BaseActivity {

    /**
     * Loading-side province/city and address rows, filled from the order in initData.
     */
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;

    /**
     * Input rows for price and weight. The five with text listeners (send price, goods weight,
     * driver price, pickup weight and sign-in weight) write the numeric fields below and trigger a
     * recompute when input ends.
     */
    @BindView(R.id.mrv_send_price)
    public MyInputRowView mrvSendPrice;
    @BindView(R.id.mrv_goods_weight)
    public MyInputRowView mrvGoodsWeight;
    @BindView(R.id.mrv_driver_price)
    public MyInputRowView mrvDriverPrice;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.srv_order_no)
    public MyShowRowView srvOrderNo;
    @BindView(R.id.srv_carcood)
    public MyShowRowView srvCarcood;
    @BindView(R.id.srv_driver_name)
    public MyShowRowView srvDriverName;
    @BindView(R.id.rlv_image)
    public RecyclerView rlvImage;
    @BindView(R.id.rlv_image2)
    public RecyclerView rlvImage2;
    @BindView(R.id.mrv_goods_name)
    public MyInputRowView mrvGoodsName;
    @BindView(R.id.mrv_other_price)
    public MyInputRowView mrvOtherPrice;
    @BindView(R.id.mrv_quota_weight)
    public MyInputRowView mrvQuotaWeight;
    @BindView(R.id.mrv_pickup_weight)
    public MyInputRowView mrvPickupWeight;
    @BindView(R.id.mrv_signin_weight)
    public MyInputRowView mrvSigninWeight;

    /**
     * Rule and amount rows that matter only for settlement class 1; initData hides all nine of
     * them for any other class.
     */
    @BindView(R.id.rv_losstype_detail)
    public TableRowView rvLosstypeDetail;
    @BindView(R.id.rv_risetype_detail)
    public TableRowView rvRisetypeDetail;
    @BindView(R.id.rv_allowloseprice_detail)
    public TableRowView rvAllowlosepriceDetail;
    @BindView(R.id.rv_allowriseprice_detail)
    public TableRowView rvAllowrisepriceDetail;
    @BindView(R.id.rv_losepayment_detail)
    public TableRowView rvLosepaymentDetail;
    @BindView(R.id.rv_risepayment_detail)
    public TableRowView rvRisepaymentDetail;
    @BindView(R.id.rv_account_money)
    public TableRowView rvAccountMoney;
    @BindView(R.id.rv_account_rule)
    public TableRowView rvAccountRule;
    @BindView(R.id.rv_debit_other)
    public TableRowView rvDebitOther;

    /**
     * Finance message row, visible only in finance-check mode; updateShippingStatus sends its text
     * as financeConfirmDesc when it is not empty.
     */
    @BindView(R.id.trv_finance_checkmessage)
    public TableRowView trvFinanceMess;

    /**
     * Remark row, seeded from the order's other-amount description and sent as
     * shippingOtherAmtDesc only when an unusual deduction is entered.
     */
    @BindView(R.id.irv_remark)
    public MyInputRowView rvCommentDetail;

    /**
     * Unusual deduction amount; sign-in checks that it parses as a number but sends the text as
     * typed.
     */
    @BindView(R.id.mrv_unusual_price)
    public MyInputRowView mrvUnusualPrice;

    /**
     * Shows unitPrice times settlementGoodsWeight after every recompute, whatever the settlement
     * class.
     */
    @BindView(R.id.mrv_send_allprice)
    public MyInputRowView mrvSendAllprice;

    @BindView(R.id.recyclerView_timenode)
    public ScrollRecycleView mRecyclerView;

    @BindView(R.id.tv_close)
    public TextView mTvClose;

    @BindView(R.id.tv_sure)
    public TextView mTvSure;

    /**
     * Both grid adapters are created in initData with editable set to the opposite of the
     * finance-check flag.
     */
    public ImageGridAdapter pickupAdapter;
    public ImageGridAdapter unloadAdapter;
    public PhotoPickerDialog photoPicker;
    /**
     * Set by the add-photo click of either grid and read when an upload succeeds, so the returned
     * URL lands in the list whose button was pressed.
     */
    public boolean addingPickupPhoto;
    /**
     * Photo URLs seeded from the order's comma-separated bill strings and joined back with commas
     * on sign-in. The adapters read these same lists, so every change must be followed by a notify
     * call.
     */
    public List<String> pickupBills = new ArrayList<>();
    public List<String> unloadBills = new ArrayList<>();

    /**
     * Backing list of the timeline adapter, filled in initData according to the shipping status.
     */
    public TimeNodeAdapter timelineAdapter;
    public List<TimeNodeBean> timeNodes = new ArrayList<>();

    /**
     * Working numbers parsed from the input rows; unparseable text becomes 0, and initData seeds
     * them from the order before the first calculation.
     */
    public double unitPrice;
    public double settlementGoodsWeight;
    public double driverPayTotal;
    public double pickupWeight;
    public double unloadWeight;


    /**
     * Outputs of calculateSettlement; at most one of lossPayment and risePayment is non-zero after
     * a run, because the two cases are exclusive.
     */
    public double lossPayment;
    public double risePayment;
    public double settlementWeight;
    public OrderBean orderBean;

    /**
     * Opens the screen in sign-in mode; the order travels as a JSON string under "orderbean".
     */
    public static void start(Activity activity, String orderbean) {
        Intent intent = new Intent(activity, SignInAffirmActivityNew.class);
        intent.putExtra("orderbean", orderbean);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in finance-check mode by also setting "financecheck" to true; initData and
     * onClick read the flag back from the intent.
     */
    public static void startFinanceCheck(Activity activity, String orderbean) {
        Intent intent = new Intent(activity, SignInAffirmActivityNew.class);
        intent.putExtra("orderbean", orderbean);
        intent.putExtra("financecheck", true);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_sign_new;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();

        photoPicker = new PhotoPickerDialog(this);
        // The order is rebuilt from the JSON extra; every later step reads this field.
        orderBean = new Gson().fromJson(getIntent().getStringExtra("orderbean"), OrderBean.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The timeline adapter is bound to the still-empty list here; initData adds nodes and then
        // notifies it.
        mRecyclerView.setLayoutManager(layoutManager);
        timelineAdapter = new TimeNodeAdapter(this, timeNodes);
        mRecyclerView.setAdapter(timelineAdapter);

    }

    @Override
    public void initListener() {
        // Each listener stores the parsed value on every change, so the field follows the text
        // even mid-typing, and recomputes only when isEndInput is true. For example, "12.5" sets
        // unitPrice to 12.5, while "" or "abc" throws in Double.valueOf and sets it to 0.
        mrvSendPrice.setTextChangedListener(new MyInputRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable text, boolean isEndInput) {
                try {
                    unitPrice = Double.valueOf(text.toString());
                } catch (Exception e) {
                    unitPrice = 0;
                }
                if (isEndInput) {
                    refreshSettlement(SignInAffirmActivityNew.this);
                }
            }
        });
        mrvGoodsWeight.setTextChangedListener(new MyInputRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable text, boolean isEndInput) {
                try {
                    settlementGoodsWeight = Double.valueOf(text.toString());
                } catch (Exception e) {
                    settlementGoodsWeight = 0;
                }
                if (isEndInput) {
                    refreshSettlement(SignInAffirmActivityNew.this);
                }
            }
        });
        // In settlement class 1, calculateSettlement reassigns driverPayTotal, so a value typed
        // here lasts only until the next recompute.
        mrvDriverPrice.setTextChangedListener(new MyInputRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable text, boolean isEndInput) {
                try {
                    driverPayTotal = Double.valueOf(text.toString());
                } catch (Exception e) {
                    driverPayTotal = 0;
                }
                if (isEndInput) {
                    refreshSettlement(SignInAffirmActivityNew.this);
                }
            }
        });

        mrvPickupWeight.setTextChangedListener(new MyInputRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable text, boolean isEndInput) {
                try {
                    pickupWeight = Double.valueOf(text.toString());
                } catch (Exception e) {
                    pickupWeight = 0;
                }
                if (isEndInput) {
                    refreshSettlement(SignInAffirmActivityNew.this);
                }
            }
        });
        mrvSigninWeight.setTextChangedListener(new MyInputRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable text, boolean isEndInput) {
                try {
                    unloadWeight = Double.valueOf(text.toString());
                } catch (Exception e) {
                    unloadWeight = 0;
                }
                if (isEndInput) {
                    refreshSettlement(SignInAffirmActivityNew.this);
                }
            }
        });

        // This reads pickupAdapter and unloadAdapter, so initData must already have created them
        // before it runs.
        pickupAdapter.setOnItemClickListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                // The flag is set before the picker opens, because the upload callback uses it
                // later to pick the target list.
                addingPickupPhoto = true;
                photoPicker.showDialog(null);
            }

            @Override
            public void onDeleteClick(int position) {
                // The list entry is removed first, then the adapter is told that one item left at
                // that position.
                pickupBills.remove(position);
                pickupAdapter.notifyItemRangeRemoved(position, 1);
            }
        });
        unloadAdapter.setOnItemClickListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                // False routes the next uploaded image into the unload list.
                addingPickupPhoto = false;
                photoPicker.showDialog(null);
            }

            @Override
            public void onDeleteClick(int position) {
                unloadBills.remove(position);
                unloadAdapter.notifyItemRangeRemoved(position, 1);
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initData() {
        // Fills the screen from the parsed order, which has to exist for this block to run.
        if (orderBean != null) {
            //根据来源 设置不同的label和状态
            boolean financeCheck = getIntent().getBooleanExtra("financecheck", false);
            // Finance mode locks every editable amount and weight row, shows the finance message
            // row and the reject button, and relabels the buttons as fail/pass.
            if (financeCheck) {
                mrvSendPrice.setIsInput(false);
                mrvGoodsWeight.setIsInput(false);
                mrvDriverPrice.setIsInput(false);
                mrvQuotaWeight.setIsInput(false);
                mrvPickupWeight.setIsInput(false);
                mrvSigninWeight.setIsInput(false);
                mrvUnusualPrice.setIsInput(false);

                trvFinanceMess.setVisibility(View.VISIBLE);
                mTvClose.setVisibility(View.VISIBLE);
                toolbar.setTitle("财务审核");

                mTvClose.setText("不通过");
                mTvSure.setText("通过");
            } else {
                // Sign-in mode keeps the inputs editable and hides the finance message row and the
                // reject button.
                toolbar.setTitle("签收确认");

                trvFinanceMess.setVisibility(View.GONE);
                mTvClose.setVisibility(View.GONE);

                mTvSure.setText("确认签收");
            }

            tvInfoSend.setText(orderBean.getShippingLoadProvince() + " " + orderBean.getShippingLoadCity());
            tvAddrSend.setText(orderBean.getShippingLoadAddress());
            tvInfoEnd.setText(orderBean.getShippingUnloadProvince() + " " + orderBean.getShippingUnloadCity());
            tvAddrEnd.setText(orderBean.getShippingUnloadAddress());

            srvPlanNo.setValue(orderBean.getOrderCode());
            srvOrderNo.setValue(orderBean.getShippingCode());
            srvCarcood.setValue(orderBean.getShippingCarCode());
            srvDriverName.setValue(orderBean.getShippingDriverName() + " " + orderBean.getShippingDriverMobile());

            rvCommentDetail.setValue(orderBean.getShippingOtherAmtDesc());

            // Class 1 locks price, goods weight, driver price and quota weight, because
            // calculateSettlement derives or fixes them, and shows the logistics info price.
            if (orderBean.getShippingSettlementClass() == 1) {
                mrvSendPrice.setIsInput(false);
                mrvGoodsWeight.setIsInput(false);
                mrvDriverPrice.setIsInput(false);
                mrvQuotaWeight.setIsInput(false);
                mrvOtherPrice.setValue(TextUtil.getDouble(orderBean.getLogisticsInfoPrice().doubleValue()));


                // Finance review shows the stored other deduction; sign-in starts the unusual
                // deduction at 0.00.
                if (getIntent().getBooleanExtra("financecheck", false)) {
                    mrvUnusualPrice.setValue(TextUtil.getDouble(orderBean.getShippingOtherDeduct()));
                } else {
                    mrvUnusualPrice.setValue("0.00");
                }


            } else {
                // Other classes skip the rule rows entirely and reset the unusual deduction to
                // 0.00.
                mrvUnusualPrice.setValue("0.00");
                rvLosstypeDetail.setVisibility(View.GONE);
                rvRisetypeDetail.setVisibility(View.GONE);

                rvAllowlosepriceDetail.setVisibility(View.GONE);
                rvAllowrisepriceDetail.setVisibility(View.GONE);
                rvLosepaymentDetail.setVisibility(View.GONE);
                rvRisepaymentDetail.setVisibility(View.GONE);


                rvAccountMoney.setVisibility(View.GONE);
                rvAccountRule.setVisibility(View.GONE);
                rvDebitOther.setVisibility(View.GONE);
            }

            // Each displayed value is paired with its working field, so a later recompute starts
            // from the order's figures.
            mrvSendPrice.setValue(TextUtil.getDouble(orderBean.getShippingSettlementUnitprice()));
            unitPrice = orderBean.getShippingSettlementUnitprice();
            mrvGoodsWeight.setValue(TextUtil.getDouble(orderBean.getSettlementGoodsAmount()));
            settlementGoodsWeight = orderBean.getSettlementGoodsAmount();
            mrvSendAllprice.setValue(TextUtil.getDouble(orderBean.getShippingPayableAmt()));
            driverPayTotal = orderBean.getShippingPayableAmt();
            // driverPayTotal is assigned from the payable amount and then from the final amount,
            // so the final amount is the one that remains.
            mrvDriverPrice.setValue(TextUtil.getDouble(orderBean.getShippingFinalAmt()));
            driverPayTotal = orderBean.getShippingFinalAmt();
            // Uses only the first goods entry, so the order's goods list must not be empty.
            mrvGoodsName.setValue(orderBean.getTmsShippingGoodsList().get(0).getGoodsName());
            mrvQuotaWeight.setValue(TextUtil.getDouble(orderBean.getShippingFreightTotal()));


            mrvPickupWeight.setValue(TextUtil.getDouble(orderBean.getFinishLoadTotal()));
            pickupWeight = orderBean.getFinishLoadTotal();
            mrvSigninWeight.setValue(TextUtil.getDouble(orderBean.getFinishUnloadTotal()));
            unloadWeight = orderBean.getFinishUnloadTotal();

            TmsOrderRuleBean ruleBean = orderBean.getTmsOrderRule();
            // A unit flag of 1 is labelled as a percent and any other value as tons.
            // calculateSettlement reads the same flag, with 0 meaning an absolute tonnage and any
            // other value a percent of pickup weight.
            String confirmDeficitValueUnit = ruleBean.getConfirmDeficitValueUnit() == 1 ? "%" : "吨";
            rvLosstypeDetail.setValue(TextUtil.getDouble(orderBean.getTmsOrderRule().getConfirmDeficitValue()) + confirmDeficitValueUnit);

            String confirmUpTonsValueUnit = ruleBean.getConfirmUpTonsValueUnit() == 1 ? "%" : "吨";
            rvRisetypeDetail.setValue(TextUtil.getDouble(orderBean.getTmsOrderRule().getConfirmUpTonsValue()) + confirmUpTonsValueUnit);

            rvAllowlosepriceDetail.setValue(TextUtil.getDouble(orderBean.getTmsOrderRule().getDeficitCutPrice()));

            rvAllowrisepriceDetail.setValue(TextUtil.getDouble(orderBean.getTmsOrderRule().getUpTonsCutPrice()));

            rvAccountMoney.setValue(TextUtil.getDouble(orderBean.getShippingAdvanceAmt()));

            // Runs after the weights are seeded, so in class 1 the computed goods weight and
            // driver pay replace the seeded ones.
            calculateSettlement();

        }

        // The status decides how many timeline nodes appear. Statuses -3 and 0 show only the
        // dispatch time and hide both photo grids, 1 adds the pickup time and hides the unload
        // grid, 2 and 12 add the unload time, 3 adds the sign time, and any other status also adds
        // the update time as settlement time.
        switch (orderBean.getShippingStatus()) {
            case -3:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                rlvImage.setVisibility(View.GONE);
                rlvImage2.setVisibility(View.GONE);
                break;
            case 0:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                rlvImage.setVisibility(View.GONE);
                rlvImage2.setVisibility(View.GONE);
                break;
            case 1:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                timeNodes.add(new TimeNodeBean("提货时间", orderBean.getFinishLoadTime()));
                rlvImage2.setVisibility(View.GONE);
                break;
            case 2:
            case 12:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                timeNodes.add(new TimeNodeBean("提货时间", orderBean.getFinishLoadTime()));
                timeNodes.add(new TimeNodeBean("卸货时间", orderBean.getFinishUnloadTime()));
                break;
            case 3:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                timeNodes.add(new TimeNodeBean("提货时间", orderBean.getFinishLoadTime()));
                timeNodes.add(new TimeNodeBean("卸货时间", orderBean.getFinishUnloadTime()));
                timeNodes.add(new TimeNodeBean("签收时间", orderBean.getFinishSignTime()));
                break;
            default:
                timeNodes.add(new TimeNodeBean("派单时间", orderBean.getCreateTime()));
                timeNodes.add(new TimeNodeBean("提货时间", orderBean.getFinishLoadTime()));
                timeNodes.add(new TimeNodeBean("卸货时间", orderBean.getFinishUnloadTime()));
                timeNodes.add(new TimeNodeBean("签收时间", orderBean.getFinishSignTime()));
                timeNodes.add(new TimeNodeBean("结算时间", orderBean.getUpdateTime()));
                break;
        }
        // One full refresh after all nodes are added, since the adapter holds the same list.
        timelineAdapter.notifyDataSetChanged();

        // Finance review passes editable=false to both grids; sign-in allows adding and deleting
        // photos.
        boolean editable = !getIntent().getBooleanExtra("financecheck", false);
        int spanCount = 3;

        GridLayoutManager pickupLayoutManager = new GridLayoutManager(this, spanCount);
        rlvImage.setLayoutManager(pickupLayoutManager);
        pickupAdapter = new ImageGridAdapter(this, pickupBills, editable);
        rlvImage.setAdapter(pickupAdapter);

        GridLayoutManager unloadLayoutManager = new GridLayoutManager(this, spanCount);
        rlvImage2.setLayoutManager(unloadLayoutManager);
        unloadAdapter = new ImageGridAdapter(this, unloadBills, editable);
        rlvImage2.setAdapter(unloadAdapter);

        // Each non-empty comma-separated entry becomes one photo, so an empty string adds none.
        String[] pickupImageUrls = orderBean.getFinishLoadBill().split(",");
        for (int i = 0; i < pickupImageUrls.length; i++) {
            if (!pickupImageUrls[i].isEmpty()) pickupBills.add(pickupImageUrls[i]);//添加到集合中
        }
        pickupAdapter.notifyDataSetChanged();
        String[] unloadImageUrls = orderBean.getFinishUnloadBill().split(",");
        for (int i = 0; i < unloadImageUrls.length; i++) {
            if (!unloadImageUrls[i].isEmpty()) unloadBills.add(unloadImageUrls[i]);//添加到集合中
        }
        unloadAdapter.notifyDataSetChanged();

    }

    /**
     * Recomputes the settlement from the working fields and writes the results to the rows. Class
     * 1 derives the settled weight, loss or rise deduction, other deductions and advance payment;
     * every other class only refreshes the total price.
     */
    public final void calculateSettlement() {
        if (orderBean.getShippingSettlementClass() == 1) {
            // Chooses which measured weight is billed: 1 pickup, 2 unload, 3 the smaller of the
            // two. For any other rule value, settlementWeight keeps what it held before, which is
            // 0 on the first call.
            switch (orderBean.getTmsOrderRule().getDriverFreightRule()) {
                case 1:
                    settlementWeight = pickupWeight;
                    rvDebitOther.setValue("按装货量计算");
                    break;
                case 2:
                    settlementWeight = unloadWeight;
                    rvDebitOther.setValue("按卸货量计算");
                    break;
                case 3:
                    // Example: pickup 30 and unload 29 give settlementWeight 29.
                    settlementWeight = pickupWeight > unloadWeight ? unloadWeight : pickupWeight;
                    rvDebitOther.setValue("按装卸货量最小值计算");
                    break;
            }

            // The derived weight overwrites both the goods-weight row and its field, so in class 1
            // a typed goods weight is replaced on every recompute.
            mrvGoodsWeight.setValue(TextUtil.getDouble(settlementWeight));
            settlementGoodsWeight = settlementWeight;
            //计算损耗和合理损耗内的价格
            lossPayment = 0;
            risePayment = 0;

            // Pickup above unload is a loss; equal weights fall to the rise branch, where with a
            // non-negative allowance upTons is at most zero and nothing is charged.
            if (pickupWeight > unloadWeight) {

                if (orderBean.getTmsOrderRule().getDeficitEnable() == 1) {
                    double deficitTon;
                    // Example with pickup 30 and unload 29: unit 0 and allowance 0.5 leaves 0.5 t
                    // over the allowance, while unit 1 and allowance 1 leaves 1 - 1*30/100 = 0.7
                    // t. At a cut price of 50, that is 25 or 35.
                    if (orderBean.getTmsOrderRule().getConfirmDeficitValueUnit() == 0) {
                        deficitTon = pickupWeight - unloadWeight - orderBean.getTmsOrderRule().getConfirmDeficitValue();
                    } else {
                        deficitTon = pickupWeight - unloadWeight - orderBean.getTmsOrderRule().getConfirmDeficitValue() * pickupWeight / 100;

                    }

                    // A shortfall within the allowance gives a non-positive excess, which is
                    // charged as 0.
                    if (deficitTon > 0) {
                        lossPayment = deficitTon * orderBean.getTmsOrderRule().getDeficitCutPrice();
                    } else {
                        lossPayment = 0;
                    }

                } else {
                    lossPayment = 0;
                }

            } else {

                if (orderBean.getTmsOrderRule().getUpTonsEnable() == 1) {
                    double upTons;
                    // Mirror of the loss case. Example: pickup 30, unload 31, unit 1, allowance 2
                    // gives 1 - 0.6 = 0.4 t, charged at the rise cut price.
                    if (orderBean.getTmsOrderRule().getConfirmUpTonsValueUnit() == 0) {
                        upTons = unloadWeight - pickupWeight - orderBean.getTmsOrderRule().getConfirmUpTonsValue();
                    } else {
                        upTons = unloadWeight - pickupWeight - orderBean.getTmsOrderRule().getConfirmUpTonsValue() * pickupWeight / 100;

                    }

                    if (upTons > 0) {
                        risePayment = upTons * orderBean.getTmsOrderRule().getUpTonsCutPrice();
                    } else {
                        risePayment = 0;
                    }
                } else {
                    risePayment = 0;
                }


            }
            rvLosepaymentDetail.setValue(TextUtil.getDouble(lossPayment));
            rvRisepaymentDetail.setValue(TextUtil.getDouble(risePayment));

            // Base pay is price times the settled weight, e.g. 100 × 29 = 2900.
            driverPayTotal = unitPrice * settlementGoodsWeight;

            // Only rule 1 subtracts the other-deduction amount from pay; rules 0 and 2 only set
            // the label.
            switch (orderBean.getTmsOrderRule().getOtherDeductions()) {
                case 0:
                    rvAccountRule.setValue("无其他扣款");
                    break;
                case 1:
                    driverPayTotal -= orderBean.getTmsOrderRule().getOtherDeductionsAmount();
                    rvAccountRule.setValue("内扣");
                    break;
                case 2:
                    rvAccountRule.setValue("外扣");
                    break;

            }


            // Both loss and rise payments are subtracted. Continuing the example: 2900 - 100
            // internal - 35 loss = 2765.
            driverPayTotal = driverPayTotal - lossPayment - risePayment;


            // An enabled advance payment is subtracted last, e.g. 2765 - 500 = 2265.
            if (orderBean.getTmsOrderRule().getPayInAdvanceEnable() == 1) {
                driverPayTotal -= orderBean.getTmsOrderRule().getPayInAdvanceAmount();
            }

            mrvDriverPrice.setValue(TextUtil.getDouble(driverPayTotal));
            // The total row shows the gross price times weight, before any deductions.
            mrvSendAllprice.setValue(TextUtil.getDouble(unitPrice * settlementGoodsWeight));

        } else {

            mrvSendAllprice.setValue(TextUtil.getDouble(unitPrice * settlementGoodsWeight));

        }

    }

    /**
     * 刷新货款
     */
    public static void refreshSettlement(SignInAffirmActivityNew activity) {
        activity.calculateSettlement();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_close, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                CommentDialog dialog = new CommentDialog(this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.messageText = "是否不通过审核运单？";
                dialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dia, boolean isYes) {
                        if (isYes) {
                            // Rejecting goes through updateShippingStatus with false, which posts
                            // status 12.
                            updateShippingStatus(SignInAffirmActivityNew.this, orderBean.getShippingId(), false);
                        }
                    }
                };
                dialog.show();

                break;
            case R.id.tv_sure:
                final boolean financecheck = getIntent().getBooleanExtra("financecheck", false);
                CommentDialog dialog2 = new CommentDialog(this);
                dialog2.cancelText = "取消";
                dialog2.confirmText = "确定";
                // The flag is read once and captured by the dialog listener, which uses it for
                // both the message and the branch.
                dialog2.messageText = financecheck ? "是否通过审核运单?" : "确认要签收此运单吗?";
                dialog2.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dia, boolean isYes) {
                        if (isYes) {
                            if (financecheck) {
                                // Approval posts status 3 through updateShippingStatus.
                                updateShippingStatus(SignInAffirmActivityNew.this, orderBean.getShippingId(), true);
                            } else {
                                final int orderid = orderBean.getShippingId();

                                // When ViewUtil.isNull is true for any of these five rows, the
                                // submission stops without a toast of its own.
                                if (ViewUtil.isNull(mrvGoodsWeight.getValueView())) {
                                    return;
                                }
                                if (ViewUtil.isNull(mrvSendPrice.getValueView())) {
                                    return;
                                }
                                if (ViewUtil.isNull(mrvQuotaWeight.getValueView())) {
                                    return;
                                }
                                if (ViewUtil.isNull(mrvPickupWeight.getValueView())) {
                                    return;
                                }
                                if (ViewUtil.isNull(mrvSigninWeight.getValueView())) {
                                    return;
                                }
                                // Both photo lists must hold at least one URL. This also keeps the
                                // joined strings below non-empty, so trimming the trailing comma
                                // cannot fail.
                                if (pickupBills.size() == 0) {
                                    showToast("请添加提货单");
                                    return;
                                }
                                if (unloadBills.size() == 0) {
                                    showToast("请添加卸货单");
                                    return;
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("shippingId", orderid);
                                // Joins URLs with a trailing comma and then drops the last
                                // character, e.g. ["a","b"] gives "a,b," and then "a,b".
                                String loadBillUrls = "";
                                for (String url : pickupBills) {
                                    loadBillUrls += url + ",";
                                }
                                loadBillUrls = loadBillUrls.substring(0, loadBillUrls.length() - 1);
                                map.put("finishLoadBill", loadBillUrls);
                                String unloadBillUrls = "";
                                for (String url : unloadBills) {
                                    unloadBillUrls += url + ",";
                                }
                                unloadBillUrls = unloadBillUrls.substring(0, unloadBillUrls.length() - 1);
                                map.put("finishUnloadBill", unloadBillUrls); //卸货图片

                                LabelUtil.putViewValue(mrvGoodsWeight, map, "settlementGoodsAmount");
                                LabelUtil.putViewValue(mrvSendPrice, map, "shippingSettlementUnitprice"); //结算单价

                                // The unusual deduction is parsed only to check that it is a
                                // number; the raw text is what gets sent. An empty field sends 0
                                // together with an empty description.
                                if (!ViewUtil.getViewString(mrvUnusualPrice.getValueView()).isEmpty()) {
                                    try {
                                        Double.valueOf(ViewUtil.getViewString(mrvUnusualPrice.getValueView()));
                                    } catch (Exception e) {
                                        showToast("异常扣款输入有误");
                                        return;
                                    }
                                    LabelUtil.putViewValue(mrvUnusualPrice, map, "shippingOtherDeduct"); //其他扣款金额
                                    LabelUtil.putViewValue(rvCommentDetail, map, "shippingOtherAmtDesc");//其他扣款说明
                                } else {
                                    map.put("shippingOtherDeduct", 0);//其他扣款金额
                                    map.put("shippingOtherAmtDesc", "");//其他扣款说明
                                }


                                LabelUtil.putViewValue(mrvQuotaWeight, map, "shippingGoodsSettlementQty");//结算合理损耗内货物数量
                                LabelUtil.putViewValue(mrvPickupWeight, map, "goodsLoadQty");//实际装货量
                                LabelUtil.putViewValue(mrvSigninWeight, map, "goodsUnloadQty");//实际卸货量
                                // Load and unload times are copied from the order only when not
                                // empty, so blank times are left out of the request.
                                if (!orderBean.getFinishLoadTime().isEmpty()) {
                                    map.put("finishLoadTime", orderBean.getFinishLoadTime());
                                }
                                if (!orderBean.getFinishUnloadTime().isEmpty()) {
                                    map.put("finishUnloadTime", orderBean.getFinishUnloadTime());
                                }
                                // The whole map is sent as one JSON string under "param", and
                                // SignInCallback handles the reply.
                                new PostRequest("https://logistics.example/order/v1/tmsShipping/logisticsSign")
                                        .params("param", JsonUtil.toJson(map))
                                        .execute(new SignInCallback(SignInAffirmActivityNew.this, SignInAffirmActivityNew.this, true));
                            }
                        }
                    }
                };
                dialog2.show();

                break;


        }
    }

    /**
     * 修改运单状态
     */
    public static void updateShippingStatus(final SignInAffirmActivityNew activity, final int orderId, boolean confirmStatus) {
        HttpParams params = new HttpParams();
        params.put("shippingId", orderId);
        params.put("shippingStatus", confirmStatus ? 3 : 12);
        params.put("financeConfirmUserid", Constant.mPreManager.getUserId());
        params.put("financeConfirmUsername", Constant.mPreManager.getRealName());
        params.put("financeConfirmTime", TimeUtil.getNowStr());
        // The finance message is added only when the row has text, so an empty review note is not
        // sent.
        if (!ViewUtil.getViewString(activity.trvFinanceMess.getValueView()).isEmpty()) {
            params.put("financeConfirmDesc", ViewUtil.getViewString(activity.trvFinanceMess.getValueView()));
        }

        new PostRequest("https://logistics.example/order/v1/tmsShipping/update")
                .params(params)
                .execute(new SignInFinishCallback(activity, activity, true));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Uri uri = data.getData();
                    String path = PhotoPickerDialog.getRealPathFromUri(this, uri);
                    uploadPicture(path);
                    break;
                case 1000:
                    Uri localUri = Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath));
                    String localPath = localUri.getPath();
                    uploadPicture(localPath);
                    break;
            }
        }
    }

    /**
     * Uploads the image produced by PickImage.compressImage for the given path, and on success
     * adds the returned "url" to the list chosen by addingPickupPhoto, then refreshes that grid.
     */
    public void uploadPicture(String filePath) {
        HttpParams params = new HttpParams();
        params.put("type", 100);
        params.put("file", PickImage.compressImage(filePath, 200));
        new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://logistics.example/order/v1/pub/upload/upLoadPicture")
                .params(params)
                .execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> apiResponse, String msg) {
                        // The server message is shown before the list is updated, on success only.
                        showToast(msg);
                        final SelfHashMap<String, Object> responseData = apiResponse.body().getData();
                        // The flag is read when the response arrives, not when the upload starts,
                        // so a second add click in between would redirect this URL.
                        if (addingPickupPhoto) {
                            pickupBills.add(responseData.getAllString("url"));
                            pickupAdapter.notifyDataSetChanged();
                        } else {
                            unloadBills.add(responseData.getAllString("url"));
                            unloadAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure and error handling are left to DialogCallback; no list changes
                        // on failure.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }
                });
    }
}
