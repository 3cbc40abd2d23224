/*
 * Lets a user create a freight plan, edit one, or view one read-only, and sends the form to the
 * server as a JSON string. initView picks the mode from the "orderid" and "isedit" intent extras.
 * With no id it resets the rule panels through showOrderDetail(null); otherwise it requests the
 * stored order and hands the callback this activity. Picked entities such as addresses, units,
 * goods type and payee are kept as view tags, and the submit handler validates and reads those
 * tags and the text fields in a fixed order. recalculateAmounts keeps the freight total and fee
 * rows in step with quantity, unit price and the shared serviceRate field.
 */
package com.my.netgroup.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.MyEditText;
import com.my.netgroup.common.view.PersonRowView;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.view.MyLinearLayout;
import com.my.netgroup.view.MyRelativeLayout;
import com.my.netgroup.view.myspinner.MySpinnerImage;

import app.ui.base.BaseActivity;
import app.ui.widget.list.BottomListDialog;
import app.ui.widget.list.BottomListItem;
import app.photo.spinner.SpinnerItem;
import app.plan.callback.BusinessTypeCallback;
import app.plan.callback.CaptainListCallback;
import app.plan.callback.GoodsTypeCallback;
import app.plan.callback.GroupFeeRateCallback;
import app.plan.callback.PlanSaveCallback;
import app.plan.callback.PlanQueryCallback;
import app.plan.callback.SettlementUnitCallback;
import app.plan.callback.UserListCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 创建计划
 */
public class CreatPlanActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TableCarCoodView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Loss rule switch; toggling it shows or hides the loss threshold row, and at submit it sets
     * deficitEnable and turns on validation of the two loss fields.
     */
    @BindView(R.id.cb_lose_rule)
    public CheckBox cbLoseRule;
    @BindView(R.id.all_goodtype_plan)
    public MyLinearLayout allGoodTypePlan;
    @BindView(R.id.all_input_plan)
    public MyLinearLayout allInputPlan;
    /**
     * Goods type and classification picker; submit requires its tag to be a map holding
     * "goodsTypeCode".
     */
    @BindView(R.id.tcv_goods_classify)
    public TableCarCoodView tcvGoodsClassify;
    /**
     * Goods unit picker; its tag must be a map with "settlementUnitName", which submit sends and
     * onItemClick copies into settlementUnit.
     */
    @BindView(R.id.tcv_goods_unit)
    public TableCarCoodView tcvGoodsUnit;
    /**
     * Quantity row; its text change listener keeps goodsQty current, and submit sends its raw text
     * as goodsSettlementQty.
     */
    @BindView(R.id.tcv_weight_plan)
    public TableRowView rvWeightPlan;
    /**
     * Extra quantity row, visible only in edit mode; when visible, submit sends its text as
     * goodsWaitQty instead of the stored value.
     */
    @BindView(R.id.tcv_addweight_plan)
    public TableRowView rvAddWeightPlan;
    /**
     * Settlement way picker whose tag is the Integer 1, 2 or 3 from settlementWayOptions; a click
     * fetches the matching unit list.
     */
    @BindView(R.id.tcv_plan_unit)
    public TableCarCoodView tcvPlanUnit;
    @BindView(R.id.rv_goods_name)
    public TableRowView rvGoodsName;
    /**
     * Transport mode picker; its Integer tag (1 or 0) becomes orderCalculateWay.
     */
    @BindView(R.id.tcv_send_type)
    public TableCarCoodView tcvSendType;
    /**
     * Delivery classification picker; submit requires its tag to be a map holding
     * "businessTypeCode".
     */
    @BindView(R.id.tcv_send_classify)
    public TableCarCoodView tcvSendClassify;
    @BindView(R.id.tcv_send_unitprice)
    public TableRowView tcvSendUnitprice;
    /**
     * Shows goodsQty × unitPrice; submit sends this displayed text as orderFreightTotal, not a
     * freshly computed number.
     */
    @BindView(R.id.tcv_send_allprice)
    public TableRowView tcvSendAllprice;
    /**
     * Shows freight plus service fee; submit sends this displayed text as orderTotalAmt.
     */
    @BindView(R.id.tcv_plan_allprice)
    public TableRowView tcvPlanAllprice;
    @BindView(R.id.rl_lose_rule)
    public MyRelativeLayout rlLoseRule;
    @BindView(R.id.tv_losegoodsprice_plan)
    public TextView tvLosegoodspricePlan;
    @BindView(R.id.tv_unitlosegoodsprice_plan)
    public TextView tvUnitlosegoodspricePlan;
    @BindView(R.id.et_losegoodsprice_plan)
    public MyEditText etLosegoodspricePlan;
    /**
     * Unit label beside the loss threshold; it shows settlementUnit in quantity mode or a percent
     * sign in percent mode.
     */
    @BindView(R.id.tv_unitlosediffer_creatplan)
    public TextView tvUnitlosedifferCreatplan;
    @BindView(R.id.radio_losevalue1)
    public RadioButton radioLosevalue1;
    @BindView(R.id.radio_losevalue2)
    public RadioButton radioLosevalue2;
    @BindView(R.id.et_losedifferamount_plan)
    public MyEditText etLosedifferamountPlan;
    @BindView(R.id.radio_losevalue_service)
    public RadioGroup radioLosevalueService;
    @BindView(R.id.rl_losedifferamount_plan)
    public MyRelativeLayout rlLosedifferamountPlan;
    @BindView(R.id.et_risegoodsprice_plan)
    public MyEditText etRisegoodspricePlan;
    @BindView(R.id.tv_unitrisegoodsprice_plan)
    public TextView tvUnitrisegoodspricePlan;
    @BindView(R.id.tv_risegoodsprice_plan)
    public TextView tvRisegoodspricePlan;
    @BindView(R.id.rl_rise_rule)
    public MyRelativeLayout rlRiseRule;
    @BindView(R.id.radio_risevalue1)
    public RadioButton radioRisevalue1;
    @BindView(R.id.et_risedifferamount_plan)
    public MyEditText etRisedifferamountPlan;
    /**
     * Unit label beside the rise threshold, switched the same way as the loss label.
     */
    @BindView(R.id.tv_unitrisediffer_creatplan)
    public TextView tvUnitrisedifferCreatplan;
    @BindView(R.id.radio_risevalue2)
    public RadioButton radioRisevalue2;
    @BindView(R.id.rl_risedifferamount_plan)
    public MyRelativeLayout rlRisedifferamountPlan;
    @BindView(R.id.radio_risevalue_service)
    public RadioGroup radioRisevalueService;
    @BindView(R.id.tcv_cut_value)
    public TableRowView tcvCutValue;
    @BindView(R.id.radio_cut_otherprice)
    public RadioGroup radioCutOtherPrice;
    /**
     * Payee picker for other deductions; its tag must be a map with "captainId" when other
     * deductions are on, or submit stops.
     */
    @BindView(R.id.tcv_enter_account)
    public TableCarCoodView tcvEnterAccount;
    @BindView(R.id.rl_cut_otherprice)
    public LinearLayout llCutOtherPrice;
    @BindView(R.id.rl_county_rule)
    public MyRelativeLayout rlCountyRule;
    @BindView(R.id.radio_county_rule)
    public RadioGroup radioCountyRule;
    @BindView(R.id.radio_county1)
    public RadioButton radioCounty1;
    @BindView(R.id.radio_county2)
    public RadioButton radioCounty2;
    @BindView(R.id.radio_county3)
    public RadioButton radioCounty3;
    @BindView(R.id.cb_update_ordernumber)
    public CheckBox cbUpdateNumber;
    @BindView(R.id.rl_update_ordernumber)
    public MyRelativeLayout rlUpDateNumber;
    @BindView(R.id.cb_source_square)
    public CheckBox cbSourceSquare;
    @BindView(R.id.radio_payment_class)
    public RadioGroup radioPaymentClass;
    @BindView(R.id.rl_payment_classes)
    public MyRelativeLayout rlPayMentClasses;
    @BindView(R.id.rl_payment_rule)
    public MyRelativeLayout rlPayMentRule;
    @BindView(R.id.tv_square_title)
    public TextView tvSquareTitle;
    @BindView(R.id.tv_sendaddress_plan)
    public TextView mSendTitle;
    /**
     * Its tag holds the loading address map, from the address picker or rebuilt in
     * showOrderDetail; submit refuses to continue while the tag is null.
     */
    @BindView(R.id.tv_contacttype_plan)
    public TextView mSendAddress;
    @BindView(R.id.tv_endaddress_plan)
    public TextView mEndTitle;
    /**
     * Its tag holds the unloading address map, filled and checked the same way as the loading one.
     */
    @BindView(R.id.tv_endcontacttype_plan)
    public TextView mEndAddress;
    @BindView(R.id.rl_repeat_order)
    public MyRelativeLayout rlRepeatOrder;
    @BindView(R.id.cb_repeat_order)
    public CheckBox cbRepeatOrder;
    @BindView(R.id.rl_finance_check)
    public MyRelativeLayout rlFinanceOrder;
    @BindView(R.id.cb_finance_check)
    public CheckBox cbFinanceCheck;
    /**
     * Shows the picked contact names, or a count after loading a stored order; a click opens
     * contactDialog.
     */
    @BindView(R.id.rv_outpeople)
    public PersonRowView rvOutPeople;
    /**
     * Hidden in view-only mode, so a stored plan opened that way cannot be submitted from this
     * screen.
     */
    @BindView(R.id.tv_submit)
    public Button tvSubmit;
    @BindView(R.id.cb_payment_rule)
    public CheckBox cbPaymentRule;
    @BindView(R.id.cb_payment_check)
    public CheckBox cbPaymentCheck;
    @BindView(R.id.cb_rise_rule)
    public CheckBox cbRiseRule;
    @BindView(R.id.cb_cut_otherprice)
    public CheckBox cbCutOtherprice;
    @BindView(R.id.rl_payment_check)
    public MyRelativeLayout rlPayMentCheck;
    @BindView(R.id.tcv_payment_value)
    public TableRowView tcvPaymentValue;
    /**
     * Container for the rule options; it is visible only for plan class 1, the only class whose
     * rules are sent at submit.
     */
    @BindView(R.id.in_rule_layout)
    public View mInRuleLayout;
    @BindView(R.id.et_interval_time)
    public MyEditText etIntervalTime;
    @BindView(R.id.cb_rail_rule)
    public CheckBox cbRailRule;
    /**
     * Uses this app's own RadioGroup class, so it has its own listener interface rather than the
     * platform one used by the other groups.
     */
    @BindView(R.id.radio_not_count)
    public com.my.netgroup.view.RadioGroup radioNotCount;
    @BindView(R.id.rl_not_count)
    public MyRelativeLayout rlNotCount;
    @BindView(R.id.tcv_not_count)
    public TableRowView tcvNotCount;
    @BindView(R.id.cb_ishow_money)
    public CheckBox cbIsShowMoney;
    @BindView(R.id.rv_groupname_detail)
    public TableRowView rvGroupnameDetail;
    @BindView(R.id.rv_path_name)
    public TableRowView rvPathName;
    @BindView(R.id.radio_countvalue1)
    public RadioButton radioCountvalue1;
    @BindView(R.id.radio_countvalue2)
    public RadioButton radioCountvalue2;
    @BindView(R.id.radio_countvalue3)
    public RadioButton radioCountvalue3;
    @BindView(R.id.radio_countvalue4)
    public RadioButton radioCountvalue4;
    @BindView(R.id.radio_countvalue5)
    public RadioButton radioCountvalue5;

    /**
     * Gson type for a list of string-keyed maps, used to parse the "tmsOrderGoodsList" JSON
     * strings of stored orders.
     */
    public Type goodsListType;    //委托详情货物实体类
    /**
     * Gson type for one string-keyed map; it parses "tmsOrderRule" and also the address JSON
     * returned by the address picker.
     */
    public Type orderRuleType;    //委托规则实体类
    /**
     * Set from the stored order's "motGoodsTypeCode" in showOrderDetail.
     */
    public int goodsTypeCode = 0;
    public BottomListDialog contactDialog;
    public List<BottomListItem> pendingUsers;
    /**
     * Contacts chosen for the plan. The dialog appends to it, loading a stored order fills it with
     * id-only maps, and the clear button empties it. Picking the same contact twice adds it twice,
     * and its name is then listed twice.
     */
    public List<SelfHashMap<String, Object>> outsideContacts;   //选定联系人集合
    public List<BottomListItem> goodsTypeOptions;      //运输方式（整车  零担）
    public List<BottomListItem> sendClassifyOptions;   //配送分类
    public List<BottomListItem> goodsUnitOptions;      //货物单位
    public List<BottomListItem> settlementWayOptions;    //计量方式
    public List<BottomListItem> goodsClassifyOptions;   //货物类型及分类
    /**
     * Only created empty in this class; its emptiness gates the group fee request in initData and
     * the payee list request when other deductions are switched on.
     */
    public List<BottomListItem> captainOptions;         //船长
    /**
     * Parsed from the quantity row; it falls back to 0 when the text is empty or not a number.
     */
    public double goodsQty;     //编辑的重量数值
    /**
     * Parsed from the unit price row with the same fallback to 0, or loaded from the stored order.
     */
    public double unitPrice;
    /**
     * Grossed-up service fee computed by recalculateAmounts and submitted as orderServiceFee.
     */
    public double serviceFee;
    /**
     * Name of the chosen goods unit, used as the threshold unit label whenever the quantity mode
     * is selected.
     */
    public String settlementUnit;   //计量单位
    public int businessTypeCode = 0;
    /**
     * Plan class picker inflated into the toolbar; its tag holds the class as an Integer (1 or 0),
     * and submit casts it straight to Integer.
     */
    public MySpinnerImage settlementSpinner;   //计划类型下标（大宗  快消）
    public ArrayList<SpinnerItem> settlementSpinnerItems;
    /**
     * Set from the stored rule's payee id when other deductions are loaded.
     */
    public int payeeId = 0;
    /**
     * -1 means create mode; any other value means a stored order is being edited or viewed.
     */
    public int orderId = -1;
    /**
     * Fee rate as a fraction; -1 is a sentinel that blocks recalculateAmounts. In the shown code
     * only showOrderDetail assigns it.
     */
    public double serviceRate = -1;  //手续费率 （负数表示失败）
    /**
     * Stored order being edited. A non-null value switches submit to update mode and supplies the
     * order, goods and rule ids; an orderId without it makes submit stop with a message.
     */
    public SelfHashMap<String,Object> editingOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_plan;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Opens the screen in create mode; with no extras, orderId reads as -1.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, CreatPlanActivity.class));
    }

    /**
     * Opens a stored order read-only, because "isedit" is absent and defaults to false.
     */
    public static void startWithOrderId(Activity context,int orderId){
        Intent intent = new Intent(context, CreatPlanActivity.class);
        intent.putExtra("orderid",orderId);
        context.startActivity(intent);
    }

    /**
     * Opens a stored order; isEdit true gives the editable form, and false behaves like
     * startWithOrderId.
     */
    public static void startForEdit(Activity context,int orderId,boolean isEdit){
        Intent intent = new Intent(context, CreatPlanActivity.class);
        intent.putExtra("orderid",orderId);
        intent.putExtra("isedit",isEdit);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Anonymous TypeToken subclasses keep the generic type at runtime so Gson can build
        // SelfHashMap instances instead of plain maps.
        goodsListType = new TypeToken<List<SelfHashMap<String, Object>>>() {
        }.getType();
        orderRuleType = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();
        pendingUsers = new ArrayList<>();
        outsideContacts = new ArrayList<>();
        contactDialog = new BottomListDialog(this);
        // The contact picker can only be closed through its own controls, not by tapping outside
        // it.
        contactDialog.dialog.setCanceledOnTouchOutside(false);
        contactDialog.titleView.setText("选择外部联系人");
        // Each pick is appended to outsideContacts, and the whole label is then rebuilt from every
        // entry. For example, picking A and then B gives "A," and then "A,B,", and substring drops
        // the last comma, giving "A,B".
        contactDialog.selectListener = new BottomListDialog.OnContactSelectedListener() {
            @Override
            public void onSelect(String title, Object object) {
                SelfHashMap<String, Object> obj = (SelfHashMap<String, Object>) object;
                outsideContacts.add(obj);
                String value = "";
                for (SelfHashMap<String, Object> contact : outsideContacts) {
                    value = value + contact.getAllString("userRealName") + ",";
                }
                rvOutPeople.setValue(value.substring(0,value.length() - 1));
            }
        };
        // No "orderid" extra yields -1, the create-mode sentinel that submit and the branch below
        // depend on.
        orderId = getIntent().getIntExtra("orderid",-1);
        settlementSpinnerItems = new ArrayList<>();
        // Inflates the spinner layout into the toolbar's right button container, so the toolbar
        // must already exist when initView runs.
        settlementSpinner = layoutInflater.inflate(R.layout.spinner_view, toolbar.getBtnRight()).findViewById(R.id.spinner_view_item);
        goodsTypeOptions = new ArrayList<>();
        sendClassifyOptions = new ArrayList<>();
        goodsUnitOptions = new ArrayList<>();
        settlementWayOptions = new ArrayList<>();
        goodsClassifyOptions = new ArrayList<>();
        captainOptions = new ArrayList<>();
        // The extra quantity row starts hidden; only the edit branch shows it, which is also what
        // submit checks to decide where goodsWaitQty comes from.
        rvAddWeightPlan.setVisibility(View.GONE);
        if(orderId == -1){
            toolbar.setTitle("创建计划");
            tvSubmit.setText("提交");
            // A null argument only hides the optional rule sub-rows and starts the goods and
            // business type list requests.
            showOrderDetail(null);
        }else{
            // Fetches the stored order; filling the form is left to PlanQueryCallback, which
            // receives this activity.
            new GetRequest("http://freight.example/order/v1/order/get").params("orderId",orderId).execute(new PlanQueryCallback(this,this,true));
            if(getIntent().getBooleanExtra("isedit",false)){
                toolbar.setTitle("编辑计划");
                rvAddWeightPlan.setVisibility(View.VISIBLE);
                tvSubmit.setText("保存");
            }else{
                toolbar.setTitle("计划详情");
                tvSubmit.setVisibility(View.GONE);
                allGoodTypePlan.setPower(false);
                settlementSpinner.setClickable(false);
                findViewById(R.id.tv_check_outpeople).setVisibility(View.GONE);
                findViewById(R.id.tv_clear_outpeople).setVisibility(View.GONE);
            }
        }
        // Only these two pickers report clicks here; the plan unit click fetches unit lists, and
        // the goods unit click updates the threshold labels.
        tcvPlanUnit.setOnItemClickListener(this);
        tcvGoodsUnit.setOnItemClickListener(this);
    }

    /**
     * 初始化后台数据
     */
    @Override
    public void initData() {
        // Plan class items carry tag 1 or 0. Tag 0 hides the rule layout in the spinner listener,
        // and only tag 1 makes submit build tmsOrderRule.
        settlementSpinnerItems.add(new SpinnerItem("大宗", -1, 1));
        settlementSpinnerItems.add(new SpinnerItem("快消",-1,0));
        settlementSpinner.setConfigObject(settlementSpinnerItems);
        // Defaults the class to 1, so a new plan includes the rule section unless the user
        // switches it.
        settlementSpinner.setTag(1);
        // Transport mode tags 1 and 0 become orderCalculateWay, and showOrderDetail matches a
        // stored value against them to restore the label.
        goodsTypeOptions.add(new BottomListItem("整车", 1));
        goodsTypeOptions.add(new BottomListItem("零担",0));
        tcvSendType.setItems(goodsTypeOptions,true);

        // Settlement way tags 1, 2 and 3 are sent as orderSettlementWay and passed as
        // settlementUnitType when fetching unit lists.
        settlementWayOptions.add(new BottomListItem("重量",1));
        settlementWayOptions.add(new BottomListItem("体积",2));
        settlementWayOptions.add(new BottomListItem("数量",3));
        tcvPlanUnit.setItems(settlementWayOptions,true);

        // Group name and id come from the stored preferences; submit casts the id tag to Integer.
        rvGroupnameDetail.setValue(Constant.mPreManager.getGroupName());
        rvGroupnameDetail.setTag(Constant.mPreManager.getGroupId());

        // Requests the group fee only while captainOptions is empty.
        if(captainOptions.size() <= 0){
            new GetRequest("http://freight.example/user/v1/tmsGroupFee/findByGroupId").params("groupId", Constant.mPreManager.getGroupId()).execute(new GroupFeeRateCallback(this,this,false));
        }
        new GetRequest("http://freight.example/user/v1/tmsGroupBusinessUser/businessUserlist").execute(new UserListCallback(this,this,true));
    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {
        // Choosing tag 0 hides the rule options and any other tag shows them; this listener only
        // changes visibility.
        settlementSpinner.setSpinnerEventListener(new MySpinnerImage.SpinnerEventListener() {
            @Override
            public void onSpinnerItemClicked(MySpinnerImage spinnerImage, SpinnerItem spinnerItem) {
                if((Integer) spinnerItem.getsTag() == 0){
                    mInRuleLayout.setVisibility(View.GONE);
                }else{
                    mInRuleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // All checkbox and platform RadioGroup events go to the two onCheckedChanged overloads
        // below, which switch on the view id.
        cbLoseRule.setOnCheckedChangeListener(this);
        cbRiseRule.setOnCheckedChangeListener(this);
        cbCutOtherprice.setOnCheckedChangeListener(this);
        cbPaymentRule.setOnCheckedChangeListener(this);
        cbPaymentCheck.setOnCheckedChangeListener(this);
        cbRailRule.setOnCheckedChangeListener(this);
        cbIsShowMoney.setOnCheckedChangeListener(this);
        radioCountyRule.setOnCheckedChangeListener(this);
        radioLosevalueService.setOnCheckedChangeListener(this);
        radioRisevalueService.setOnCheckedChangeListener(this);
        // Only the fifth small change option needs a custom amount, so only it shows the amount
        // row; submit requires that row only in that case.
        radioNotCount.setOnCheckedChangeListener(new com.my.netgroup.view.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.my.netgroup.view.RadioGroup group, int checkId) {
                if(checkId == R.id.radio_countvalue5){
                    tcvNotCount.setVisibility(View.VISIBLE);
                }else{
                    tcvNotCount.setVisibility(View.GONE);
                }
            }
        });
        // Every edit updates goodsQty, with unparsable text counted as 0. Totals are recalculated
        // only when the row reports isTextShown as true.
        rvWeightPlan.setTextChangedListener(new TableRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View view, Editable s, boolean isTextShown) {
                try{
                    goodsQty = Double.valueOf(s.toString());
                }catch(Exception e){
                    goodsQty = 0f;
                }
                // When isTextShown is false, goodsQty still changes but the displayed totals keep
                // their old values until the next recalculation.
                if(isTextShown){
                    //数量变化重新计算
                    recalculateAmounts();
                }
            }
        });
        // Same pattern as the quantity row: unitPrice always tracks the text, and totals refresh
        // only when isTextShown is true.
        tcvSendUnitprice.setTextChangedListener(new TableRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View view, Editable s, boolean isTextShown) {
                try{
                    unitPrice = Double.valueOf(s.toString());
                }catch(Exception e){
                    unitPrice = 0f;
                }
                if(isTextShown){
                    //重新计算
                    recalculateAmounts();
                }
            }
        });
    }

    /**
     * Recomputes the freight total and grossed-up fee from goodsQty, unitPrice and serviceRate,
     * and writes both into the display rows that submit later sends.
     */
    public final void recalculateAmounts(){
        // While the rate is still the -1 sentinel, nothing is recalculated and both total rows
        // keep their previous text.
        if(serviceRate == -1){
            showToast("费率查询有误，请退出重试！");
            return;
        }
        //费用之和 = 数量 × 单价
        double allPrice = goodsQty * unitPrice;
        tcvSendAllprice.setValue(TextUtil.getDouble3(allPrice));
        //手续费 = allPrice / (1 - serviceRate) - allPrice
        serviceFee = allPrice / (1 - serviceRate) - allPrice;
        // With qty 10, price 50 and rate 0.02, the freight is 500, the fee is 500 / 0.98 − 500 ≈
        // 10.204, and the total is ≈ 510.204. The fee is then exactly 2% of the total shown here.
        tcvPlanAllprice.setValue(TextUtil.getDouble3(allPrice + serviceFee));
    }

    /**
     * A single click handler for the address pickers, the contact controls and submit, chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.tv_send_openaddress,R.id.tv_end_openaddress, R.id.tv_check_outpeople, R.id.tv_submit,R.id.rv_outpeople,R.id.tv_clear_outpeople})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears both the label and the list, so contacts picked earlier are not sent.
            case R.id.tv_clear_outpeople: {
                rvOutPeople.setValue("");
                outsideContacts.clear();
            }
            break;
            // Request code 4567 is the one onActivityResult accepts; the third argument 0 opens
            // the picker for the loading side.
            case R.id.tv_send_openaddress: {
                AddressListActivity.start(this,4567,0);
            }
            break;
            // The same request code with 1 opens the picker for the unloading side; the result's
            // "isSend" extra tells the two apart.
            case R.id.tv_end_openaddress: {
                AddressListActivity.start(this,4567,1);
            }
            break;
            case R.id.rv_outpeople:
                contactDialog.dialog.show();
                break;
            // Passes the chosen contacts as a JSON string to RuleLookActivity, and shows a message
            // instead when none are chosen.
            case R.id.tv_check_outpeople: {
                if(outsideContacts.size() > 0){
                    RuleLookActivity.start(this, JsonUtil.toJson(outsideContacts));
                }else{
                    showToast("请选择外部联系人");
                }
            }
            break;
            case R.id.tv_submit: {  //保存提交
                // In edit or view mode, the stored order must have arrived, because the update
                // path copies its ids.
                if(orderId != -1 && editingOrder == null){
                    showToast("计划信息查询有误，请退出重试！");
                    return;
                }
                if(settlementSpinner.getTag() == null){
                    showToast("请先选择计划类型");
                    return;
                }
                // ViewUtil.isNull stops submit without a message here; any user feedback is left
                // to ViewUtil.
                if (ViewUtil.isNull(rvPathName.getValueView())){
                    return;
                }
                if(ViewUtil.isNull(rvWeightPlan.getValueView())){
                    return;
                }
                // Only checks that the text parses as a number; the raw text, not the parsed
                // value, is what gets sent.
                try{
                    Double.valueOf(ViewUtil.getViewString(rvWeightPlan.getValueView()));
                }catch(Exception e){
                    showToast("重量输入有误");
                    return;
                }
                // Each picker's tag is set only once a value is chosen, so a null tag means the
                // field is still unset.
                if (tcvGoodsUnit.getTitlevalueView().getTag() == null) {
                    showToast("请先选择单位");
                    return;
                }
                if (tcvPlanUnit.getTitlevalueView().getTag() == null) {
                    showToast("请选择计量单位");
                    return;
                }
                if (tcvGoodsClassify.getTitlevalueView().getTag() == null) {
                    showToast("请选择货物类型及分类");
                    return;
                }
                if (tcvSendClassify.getTitlevalueView().getTag() == null) {
                    showToast("请选择配送类型");
                    return;
                }
                if(ViewUtil.isNull(tcvSendUnitprice.getValueView())){
                    return;
                }
                try{
                    Double.valueOf(ViewUtil.getViewString(tcvSendUnitprice.getValueView()));
                }catch(Exception e){
                    showToast("运费单价输入有误");
                    return;
                }
                // Address tags are set by onActivityResult or showOrderDetail; null means no
                // address has been chosen yet.
                if(mSendAddress.getTag() == null){
                    showToast("请选择发货地址");
                    return;
                }
                if(mEndAddress.getTag() == null){
                    showToast("请选择收货地址");
                    return;
                }
                // The outer form carries updateType or saveType plus a single "param" field
                // holding the whole order map as JSON.
                HttpParams params = new HttpParams();
                SelfHashMap<String, Object> requestParams = new SelfHashMap<>();
                if(editingOrder != null){
                    params.put("updateType",1);
                    requestParams.put("orderId",editingOrder.getInteger("orderId"));
                }else{
                    params.put("saveType",1);
                }
                // Fields are added as the checks pass, so a later failed check simply returns and
                // throws away this partly built map.
                requestParams.put("orderSettlementClass",(Integer)settlementSpinner.getTag());
                requestParams.put("groupId", (Integer) rvGroupnameDetail.getTag());
                requestParams.put("groupName", ViewUtil.getViewString(rvGroupnameDetail.getValueView()));
                requestParams.put("orderCalculateWay", (Integer) tcvSendType.getTitlevalueView().getTag());
                requestParams.put("orderName", ViewUtil.getViewString(rvPathName.getValueView()));
                // The plan always sends exactly one goods entry, matching showOrderDetail, which
                // reads only the first stored entry.
                List<SelfHashMap<String, Object>> orderGoodsList = new ArrayList<>();
                SelfHashMap<String, Object> goodsMap = new SelfHashMap<>();
                if(editingOrder != null){
                    // In edit mode, the server ids and audit fields are copied from the first
                    // stored goods entry so the update targets the same record.
                    List<SelfHashMap<String, Object>> orderList = JsonUtil.fromJson(editingOrder.getAllString("tmsOrderGoodsList"), goodsListType);
                    goodsMap.put("orderGoodsId",orderList.get(0).getInteger("orderGoodsId"));
                    // The extra quantity row is visible only in edit mode, so its text is
                    // validated and sent; otherwise the stored goodsWaitQty is kept.
                    if(rvAddWeightPlan.getVisibility() == View.VISIBLE){
                        try{
                            Double.valueOf(ViewUtil.getViewString(rvAddWeightPlan.getValueView()));
                        }catch(Exception e){
                            showToast("追加量输入有误，请检查");
                            return;
                        }
                        goodsMap.put("goodsWaitQty", ViewUtil.getViewString(rvAddWeightPlan.getValueView()));
                    }else{
                        goodsMap.put("goodsWaitQty",orderList.get(0).getInteger("goodsWaitQty"));
                    }
                    goodsMap.put("groupId",orderList.get(0).getInteger("groupId"));
                    goodsMap.put("orderId",orderList.get(0).getInteger("orderId"));
                    goodsMap.put("orderCode",orderList.get(0).getAllString("orderCode"));
                    goodsMap.put("createUserId",orderList.get(0).getInteger("createUserId"));
                    goodsMap.put("createTime",orderList.get(0).getAllString("createTime"));
                    // The update user and time are stamped from the current login and clock, while
                    // the creation fields keep their stored values.
                    goodsMap.put("updateUserId", Constant.mPreManager.getUserId());
                    goodsMap.put("updateTime", TimeUtil.getNowStr());
                    goodsMap.put("goodsStatus",orderList.get(0).getInteger("goodsStatus"));
                    goodsMap.put("goodsGrossWeight",orderList.get(0).getDouble("goodsGrossWeight"));
                }

                goodsMap.put("goodsName", ViewUtil.getViewString(rvGoodsName.getValueView()));
                goodsMap.put("goodsSettlementQty", ViewUtil.getViewString(rvWeightPlan.getValueView()));
                // Takes the unit name from the picker's tag map, which holds at least
                // "settlementUnitName" from either the picker or showOrderDetail.
                goodsMap.put("goodsSettlementUnit", ((SelfHashMap<String,Object>)tcvGoodsUnit.getTitlevalueView().getTag()).getAllString("settlementUnitName"));
                orderGoodsList.add(goodsMap);
                requestParams.put("tmsOrderGoodsList", orderGoodsList);
                requestParams.put("orderSettlementWay", (Integer) tcvPlanUnit.getTitlevalueView().getTag());
                // Goods type and business type codes come from the picker tag maps;
                // showOrderDetail builds maps holding only these codes, which is enough here.
                requestParams.put("motGoodsTypeCode", ((SelfHashMap<String,Object>)tcvGoodsClassify.getTitlevalueView().getTag()).getInteger("goodsTypeCode"));
                requestParams.put("motBusinessTypeCode", ((SelfHashMap<String,Object>)tcvSendClassify.getTitlevalueView().getTag()).getInteger("businessTypeCode"));
                requestParams.put("orderSettlementUnitprice", ViewUtil.getViewString(tcvSendUnitprice.getValueView()));
                requestParams.put("orderFreightTotal", ViewUtil.getViewString(tcvSendAllprice.getValueView()));
                requestParams.put("orderTotalAmt", ViewUtil.getViewString(tcvPlanAllprice.getValueView()));
                // The rate and fee fields are sent as numbers, while the freight and total amounts
                // above are sent as displayed text.
                requestParams.put("orderServiceRate",serviceRate);
                requestParams.put("orderServiceFee",serviceFee);
                // These maps use the address picker's keys, and showOrderDetail rebuilds stored
                // addresses under the same keys, so both sources read alike.
                SelfHashMap<String,Object> sendAddress = (SelfHashMap<String, Object>) mSendAddress.getTag();
                SelfHashMap<String,Object> endAddress = (SelfHashMap<String, Object>) mEndAddress.getTag();
                requestParams.put("orderLoadContacter",sendAddress.getAllString("addressContacter"));
                requestParams.put("orderLoadContactMobile",sendAddress.getAllString("addressContactMobile"));
                requestParams.put("orderLoadContactIdentity",sendAddress.getAllString("addressContactIdentity"));
                requestParams.put("orderLoadArea",sendAddress.getAllString("addressArea"));
                requestParams.put("orderLoadAddress",sendAddress.getAllString("addressDetail"));
                requestParams.put("orderLoadLon",sendAddress.getDouble("addressLon"));
                requestParams.put("orderLoadLat",sendAddress.getDouble("addressLat"));
                // An address id of 0 leaves loadAddressId out of the request.
                if(sendAddress.getInteger("addressId") != 0){
                    requestParams.put("loadAddressId",sendAddress.getInteger("addressId"));
                }

                requestParams.put("orderUnloadContacter",endAddress.getAllString("addressContacter"));
                requestParams.put("orderUnloadContactMobile",endAddress.getAllString("addressContactMobile"));
                requestParams.put("orderUnloadContactIdentity",endAddress.getAllString("addressContactIdentity"));
                requestParams.put("orderUnloadArea",endAddress.getAllString("addressArea"));
                requestParams.put("orderUnloadDetail",endAddress.getAllString("addressDetail"));
                requestParams.put("orderUnloadLon",endAddress.getDouble("addressLon"));
                requestParams.put("orderUnloadLat",endAddress.getDouble("addressLat"));
                // Same rule for the unloading side: a zero id is not sent.
                if(endAddress.getInteger("addressId") != 0){
                    requestParams.put("unloadAddressId",endAddress.getInteger("addressId"));
                }
                // Only contact ids are sent, and the key is left out entirely when the list is
                // empty.
                List<Integer> businessUserIds = new ArrayList<>();
                if(outsideContacts != null && outsideContacts.size() > 0){
                    for (SelfHashMap<String, Object> contact : outsideContacts) {
                        businessUserIds.add(contact.getInteger("businessUserId"));
                    }
                    requestParams.put("businessUserIds",businessUserIds);
                }

                // Rules are built only for plan class 1; class 0 sends no tmsOrderRule at all.
                if ((Integer)settlementSpinner.getTag() == 1) {
                    SelfHashMap<String, Object> ruleMap = new SelfHashMap<>();
                    // When editing, ruleId and orderId from the stored rule make the server update
                    // the existing rule.
                    if(editingOrder != null){
                        SelfHashMap<String, Object> ruleEntity = JsonUtil.fromJson(editingOrder.getAllString("tmsOrderRule"), orderRuleType);
                        ruleMap.put("ruleId",ruleEntity.getInteger("ruleId"));
                        ruleMap.put("orderId",editingOrder.getInteger("orderId"));
                    }
                    //司机运费计算规则
                    switch (radioCountyRule.getCheckedRadioButtonId()) {
                        // Driver freight rule codes are 1 to 3, one per radio button; with none
                        // checked the key is left out.
                        case R.id.radio_county1:
                            ruleMap.put("driverFreightRule", 1);
                            break;
                        case R.id.radio_county2:
                            ruleMap.put("driverFreightRule", 2);
                            break;
                        case R.id.radio_county3:
                            ruleMap.put("driverFreightRule", 3);
                            break;
                    }
                    // The enable flag is always sent, but the cut price, threshold and unit are
                    // added and validated only when the switch is on.
                    ruleMap.put("deficitEnable", cbLoseRule.isChecked() ? 1 : 0);
                    if (cbLoseRule.isChecked()) {
                        try{
                            Double.valueOf(ViewUtil.getViewString(etLosegoodspricePlan));
                            Double.valueOf(ViewUtil.getViewString(etLosedifferamountPlan));
                        }catch(Exception e){
                            showToast("亏吨数值输入有误，请检查");
                            return;
                        }
                        ruleMap.put("deficitCutPrice", ViewUtil.getViewString(etLosegoodspricePlan));
                        ruleMap.put("confirmDeficitValue", ViewUtil.getViewString(etLosedifferamountPlan));
                        switch (radioLosevalueService.getCheckedRadioButtonId()) {
                            // Unit code 0 means the threshold is in goods units and 1 means
                            // percent, matching the labels onCheckedChanged shows.
                            case R.id.radio_losevalue1:
                                ruleMap.put("confirmDeficitValueUnit", 0);
                                break;
                            case R.id.radio_losevalue2:
                                ruleMap.put("confirmDeficitValueUnit", 1);
                                break;
                        }
                    }
                    // Rise rule: the same pattern and unit codes as the loss rule, under the
                    // upTons keys.
                    ruleMap.put("upTonsEnable", cbRiseRule.isChecked() ? 1 : 0);
                    if (cbRiseRule.isChecked()) {
                        try{
                            Double.valueOf(ViewUtil.getViewString(etRisegoodspricePlan));
                            Double.valueOf(ViewUtil.getViewString(etRisedifferamountPlan));
                        }catch(Exception e){
                            showToast("涨吨数值输入有误，请检查");
                            return;
                        }
                        ruleMap.put("upTonsCutPrice", ViewUtil.getViewString(etRisegoodspricePlan));
                        ruleMap.put("confirmUpTonsValue", ViewUtil.getViewString(etRisedifferamountPlan));
                        switch (radioRisevalueService.getCheckedRadioButtonId()) {
                            case R.id.radio_risevalue1:
                                ruleMap.put("confirmUpTonsValueUnit", 0);
                                break;
                            case R.id.radio_risevalue2:
                                ruleMap.put("confirmUpTonsValueUnit", 1);
                                break;
                        }
                    }
                    // otherDeductions is 0 when switched off, and 1 or 2 for the checked option.
                    // The amount and payee are required only when it is on.
                    if(!cbCutOtherprice.isChecked()){
                        ruleMap.put("otherDeductions", 0);
                    }else{
                        switch (radioCutOtherPrice.getCheckedRadioButtonId()) {
                            case R.id.radio_cutvalue1:
                                ruleMap.put("otherDeductions", 1);
                                break;
                            case R.id.radio_cutvalue2:
                                ruleMap.put("otherDeductions", 2);
                                break;
                        }
                        try{
                            Double.valueOf(ViewUtil.getViewString(tcvCutValue.getValueView()));
                        }catch(Exception e){
                            showToast("其他扣款金额输入有误");
                            return;
                        }
                        SelfHashMap<String,Object> captainEntity = (SelfHashMap<String, Object>) tcvEnterAccount.getTitlevalueView().getTag();
                        if(captainEntity == null){
                            showToast("请选择其他入账账户");
                            return;
                        }
                        ruleMap.put("orderDeductionsPayeeId",captainEntity.getInteger("captainId"));
                        ruleMap.put("otherDeductionsAmount", ViewUtil.getViewString(tcvCutValue.getValueView()));
                    }
                    // Advance payment: the review flag is sent only when advance payment is on,
                    // and the review type only when review is on. Type 0 is for radio_payment1,
                    // and any other checked id gives 1.
                    ruleMap.put("payInAdvanceEnable", cbPaymentRule.isChecked() ? 1 : 0);
                    if (cbPaymentRule.isChecked()) {
                        ruleMap.put("payInAdvanceExamine", cbPaymentCheck.isChecked() ? 1 : 0);
                        if (cbPaymentCheck.isChecked()) {
                            ruleMap.put("payInAdvanceExamineType", radioPaymentClass.getCheckedRadioButtonId() == R.id.radio_payment1 ? 0 : 1);
                        }
                        if(ViewUtil.isNull(tcvPaymentValue.getValueView())){
                            return;
                        }
                        try{
                            Double.valueOf(ViewUtil.getViewString(tcvPaymentValue.getValueView()));
                        }catch(Exception e){
                            showToast("预付金额输入有误");
                            return;
                        }
                        ruleMap.put("payInAdvanceAmount", ViewUtil.getViewString(tcvPaymentValue.getValueView()));
                    }
                    ruleMap.put("repeatShippingEnable", cbRepeatOrder.isChecked() ? 1 : 0);
                    //财务对单
                    ruleMap.put("financeShippingEnable", cbFinanceCheck.isChecked() ? 1 : 0);
                    //更新磅单号
                    ruleMap.put("isNumberUploadEnable", cbUpdateNumber.isChecked() ? 1 : 0);
                    //司机抹零
                    switch (radioNotCount.getCheckedRadioButtonId()) {
                        // Small change codes 0 to 4 follow the five options in order. Only code 4
                        // needs a custom amount, which is then validated and sent as
                        // smallChangeAmount.
                        case R.id.radio_countvalue1:
                            ruleMap.put("smallChangeRule", 0);
                            break;
                        case R.id.radio_countvalue2:
                            ruleMap.put("smallChangeRule", 1);
                            break;
                        case R.id.radio_countvalue3:
                            ruleMap.put("smallChangeRule", 2);
                            break;
                        case R.id.radio_countvalue4:
                            ruleMap.put("smallChangeRule", 3);
                            break;
                        case R.id.radio_countvalue5:
                            ruleMap.put("smallChangeRule", 4);
                            if(ViewUtil.isNull(tcvNotCount.getValueView())){
                                return;
                            }
                            try{
                                Double.valueOf(ViewUtil.getViewString(tcvNotCount.getValueView()));
                            }catch(Exception e){
                                showToast("司机抹零金额输入有误");
                                return;
                            }
                            ruleMap.put("smallChangeAmount", ViewUtil.getViewString(tcvNotCount.getValueView()));
                            break;
                    }
                    ruleMap.put("enclosureEnable", cbRailRule.isChecked() ? 1 : 0);
                    //是否在货物接单前显示金额
                    ruleMap.put("displayAmountEnable", cbIsShowMoney.isChecked() ? 1 : 0);
                    // An empty interval field is sent as 0; any other text is sent as typed,
                    // without a numeric check.
                    if(!ViewUtil.getViewString(etIntervalTime).isEmpty()){
                        ruleMap.put("pickUnloadGoodsRange", ViewUtil.getViewString(etIntervalTime));
                    }else{
                        ruleMap.put("pickUnloadGoodsRange",0);
                    }
                    requestParams.put("tmsOrderRule", ruleMap);
                }
                //是否投保
                requestParams.put("orderIsInsured",1);
                // The plan is published to the source square (status 1) only when that checkbox is
                // ticked.
                requestParams.put("orderPlanStatus",cbSourceSquare.isChecked() ? 1 : 0);
                params.put("param", JsonUtil.toJson(requestParams));
                // The endpoint is chosen by editingOrder, not by orderId, matching the
                // updateType/saveType choice made above.
                String requestUrl = "http://freight.example/order/v1/" + (editingOrder == null ? "order/save" : "order/update");
                new PostRequest(requestUrl).params(params).execute(new PlanSaveCallback(this,this,false));
                break;
            }
        }
    }

    @Override
    public void onItemClick(TableCarCoodView tableCarCoodView, Object object) {
        switch (tableCarCoodView.getId()) {
            case R.id.tcv_plan_unit: {
                int settlementUnitType = (Integer)object;
                new GetRequest("http://freight.example/order/v1/tmsConfigSettlementUnit/list").params("settlementUnitType",settlementUnitType).execute(new SettlementUnitCallback(this,this,false));
            }
            break;
            case R.id.tcv_goods_unit: {
                SelfHashMap<String,Object> selectUnit = (SelfHashMap<String, Object>) tcvGoodsUnit.getTitlevalueView().getTag();
                settlementUnit = selectUnit.getAllString("settlementUnitName");
                // Both threshold labels switch to the new unit name, even if a percent option is
                // currently checked in either group.
                tvUnitlosedifferCreatplan.setText(settlementUnit);
                tvUnitrisedifferCreatplan.setText(settlementUnit);
            }
            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_lose_rule:{
                if(isChecked){
                    rlLosedifferamountPlan.setVisibility(View.VISIBLE);
                }else{
                    rlLosedifferamountPlan.setVisibility(View.GONE);
                }
            }break;
            case R.id.cb_rise_rule:{
                if(isChecked){
                    rlRisedifferamountPlan.setVisibility(View.VISIBLE);
                }else{
                    rlRisedifferamountPlan.setVisibility(View.GONE);
                }
            }break;
            case R.id.cb_cut_otherprice:{
                if(isChecked){
                    // Requests the payee list on switch-on only while captainOptions is empty,
                    // then shows the payee and amount row.
                    if(captainOptions.size() <= 0){
                        new GetRequest("http://freight.example/user/v1/tmsCaptain/list").execute(new CaptainListCallback(this, this, true));
                    }
                    llCutOtherPrice.setVisibility(View.VISIBLE);
                }else{
                    llCutOtherPrice.setVisibility(View.GONE);
                }
            }break;
            case R.id.cb_payment_rule:{
                if(isChecked){
                    // setChecked fires this listener again for the review checkbox whenever its
                    // state changes, so turning advance payment on also shows the review type row
                    // through the case below.
                    cbPaymentCheck.setChecked(true);
                    rlPayMentCheck.setVisibility(View.VISIBLE);
                    tcvPaymentValue.setVisibility(View.VISIBLE);
                }else{
                    cbPaymentCheck.setChecked(false);
                    rlPayMentCheck.setVisibility(View.GONE);
                    tcvPaymentValue.setVisibility(View.GONE);
                }
            }break;
            case R.id.cb_payment_check:{
                if(isChecked){
                    cbPaymentCheck.setText("需要");
                    rlPayMentClasses.setVisibility(View.VISIBLE);
                }else{
                    cbPaymentCheck.setText("不需要");
                    rlPayMentClasses.setVisibility(View.GONE);
                }
            }break;
            case R.id.cb_rail_rule: {
                if(isChecked){
                    cbRailRule.setText("校验");
                }else{
                    cbRailRule.setText("不校验");
                }
            }break;
            case R.id.cb_ishow_money:{
                if (isChecked) {
                    cbIsShowMoney.setText("显示");
                } else {
                    cbIsShowMoney.setText("隐藏");
                }
            }break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()){
            case R.id.radio_county_rule:

                break;
            case R.id.radio_risevalue_service:{
                if(checkedId == R.id.radio_risevalue1){
                    tvUnitrisedifferCreatplan.setText(settlementUnit);
                }else if(checkedId == R.id.radio_risevalue2){
                    tvUnitrisedifferCreatplan.setText("%");
                }
            }break;
            case R.id.radio_losevalue_service:{
                if(checkedId == R.id.radio_losevalue1){
                    tvUnitlosedifferCreatplan.setText(settlementUnit);
                }else if(checkedId == R.id.radio_losevalue2){
                    tvUnitlosedifferCreatplan.setText("%");
                }
            }break;
        }
    }

    /**
     * Fills the form from a stored order map, or with null just hides the optional sub-rows. Both
     * paths finish by requesting the goods type and business type lists.
     */
    public final void showOrderDetail(SelfHashMap<String,Object> resultData){
        if(resultData != null){
            // A non-zero orderType locks the input section and every rule row, so only fields
            // outside them stay editable.
            if(resultData.getInteger("orderType") != 0 ){
                allInputPlan.setPower(false);
                rlCountyRule.setPower(false);
                rlLoseRule.setPower(false);
                rlLosedifferamountPlan.setPower(false);
                rlRiseRule.setPower(false);
                rlRisedifferamountPlan.setPower(false);
                rlPayMentRule.setPower(false);
                tcvPaymentValue.setIsInput(false);
                rlRepeatOrder.setPower(false);
                rlFinanceOrder.setPower(false);
                rlUpDateNumber.setPower(false);
                rlNotCount.setPower(false);
            }
            // Loading the stored rate clears the -1 sentinel, which lets the recalculateAmounts
            // call below produce totals.
            serviceRate = resultData.getDouble("orderServiceRate");
            unitPrice = resultData.getDouble("orderSettlementUnitprice");
            if(resultData.getInteger("orderSettlementClass") == 1){
                mInRuleLayout.setVisibility(View.VISIBLE);
                settlementSpinner.setText("大宗");
            }else{
                mInRuleLayout.setVisibility(View.GONE);
                settlementSpinner.setText("快消");
            }
            // The spinner tag must mirror the class, because submit reads the class from this tag,
            // not from the label.
            settlementSpinner.setTag(resultData.getInteger("orderSettlementClass"));
            // Stored address fields are rebuilt into maps with the picker's keys, so submit treats
            // them the same as freshly picked addresses.
            SelfHashMap<String,Object> sendAddressObj = new SelfHashMap<>();
            SelfHashMap<String,Object> endAddressOBj = new SelfHashMap<>();
            sendAddressObj.put("addressContacter", resultData.getAllString("orderLoadContacter"));
            sendAddressObj.put("addressContactMobile", resultData.getAllString("orderLoadContactMobile"));
            sendAddressObj.put("addressContactIdentity", resultData.getAllString("orderLoadContactIdentity"));
            sendAddressObj.put("addressArea", resultData.getAllString("orderLoadArea"));
            sendAddressObj.put("addressDetail", resultData.getAllString("orderLoadAddress"));
            sendAddressObj.put("provinceName", resultData.getAllString("loadProvinceName"));
            sendAddressObj.put("cityName", resultData.getAllString("loadCityName"));
            sendAddressObj.put("areaName", resultData.getAllString("loadAreaName"));
            sendAddressObj.put("addressId", resultData.getInteger("loadAddressId"));
            sendAddressObj.put("addressLon", resultData.getDouble("orderLoadLon"));
            sendAddressObj.put("addressLat", resultData.getDouble("orderLoadLat"));
            endAddressOBj.put("addressContacter", resultData.getAllString("orderUnloadContacter"));
            endAddressOBj.put("addressContactMobile", resultData.getAllString("orderUnloadContactMobile"));
            endAddressOBj.put("addressContactIdentity", resultData.getAllString("orderUnloadContactIdentity"));
            endAddressOBj.put("addressArea", resultData.getAllString("orderUnloadArea"));
            endAddressOBj.put("addressDetail", resultData.getAllString("orderUnloadDetail"));
            endAddressOBj.put("provinceName", resultData.getAllString("unloadProvinceName"));
            endAddressOBj.put("cityName", resultData.getAllString("unloadCityName"));
            endAddressOBj.put("areaName", resultData.getAllString("unloadAreaName"));
            endAddressOBj.put("addressId", resultData.getInteger("unloadAddressId"));
            endAddressOBj.put("addressLon", resultData.getDouble("orderUnloadLon"));
            endAddressOBj.put("addressLat", resultData.getDouble("orderUnloadLat"));

            mSendTitle.setText(sendAddressObj.getAllString("addressContacter"));
            // The label shows province, city and area separated by two spaces, with the detail on
            // a second line, the same as in onActivityResult.
            mSendAddress.setText(sendAddressObj.getAllString("provinceName") + "  " + sendAddressObj.getAllString("cityName") + "  " + sendAddressObj.getAllString("areaName") + "\n" + sendAddressObj.getAllString("addressDetail"));
            mEndTitle.setText(endAddressOBj.getAllString("addressContacter"));
            mEndAddress.setText(endAddressOBj.getAllString("provinceName") + "  " + endAddressOBj.getAllString("cityName") + "  " + endAddressOBj.getAllString("areaName") + "\n" + endAddressOBj.getAllString("addressDetail"));
            mSendAddress.setTag(sendAddressObj);
            mEndAddress.setTag(endAddressOBj);

            // Only the first goods entry is used, and an empty or missing list leaves the goods
            // fields unchanged.
            List<SelfHashMap<String, Object>> orderGoodsList = JsonUtil.fromJson(resultData.getAllString("tmsOrderGoodsList"), goodsListType);   //货物多条，计划只取一条使用
            if (orderGoodsList != null && orderGoodsList.size() > 0) {
                goodsQty = orderGoodsList.get(0).getDouble("goodsSettlementQty");
                rvWeightPlan.setValue(orderGoodsList.get(0).getAllString("goodsSettlementQty"));
                rvGoodsName.setValue(orderGoodsList.get(0).getAllString("goodsName"));
                SelfHashMap<String,Object> unitEntity = new SelfHashMap<>();
                unitEntity.put("settlementUnitName",orderGoodsList.get(0).getAllString("goodsSettlementUnit"));
                settlementUnit = orderGoodsList.get(0).getAllString("goodsSettlementUnit");
                // The unit tag map holds only the name, which is all that submit reads from it.
                tcvGoodsUnit.getTitlevalueView().setTag(unitEntity);
                tcvGoodsUnit.getTitlevalueView().setText(orderGoodsList.get(0).getAllString("goodsSettlementUnit"));
                //追加量
                rvAddWeightPlan.setValue(orderGoodsList.get(0).getDoubleDecimalString3("goodsWaitQty"));
            }
            // The goods type tag map holds only the code, which is all that submit reads from it.
            SelfHashMap<String,Object> goodEntity = new SelfHashMap<>();
            goodEntity.put("goodsTypeCode",resultData.getInteger("motGoodsTypeCode"));
            goodsTypeCode = resultData.getInteger("motGoodsTypeCode");
            tcvGoodsClassify.getTitlevalueView().setTag(goodEntity);

            rvPathName.setValue(resultData.getAllString("orderName"));   //路线名称
            tcvSendUnitprice.setValue(resultData.getAllString("orderSettlementUnitprice"));    //配送单价

            // Runs after serviceRate, unitPrice and goodsQty are all set from the order, so the
            // displayed totals match the stored values.
            recalculateAmounts();

            // Rules are loaded only for class 1, the same condition submit uses to send them.
            if(resultData.getInteger("orderSettlementClass") == 1){
                SelfHashMap<String, Object> orderRule = JsonUtil.fromJson(resultData.getAllString("tmsOrderRule"), orderRuleType);
                //司机运费计算规则
                switch (orderRule.getInteger("driverFreightRule")) {
                    // Stored driver rule codes 1 to 3 check the matching radio button; other
                    // values leave the group unchanged.
                    case 1:
                        radioCountyRule.check(R.id.radio_county1);
                        break;
                    case 2:
                        radioCountyRule.check(R.id.radio_county2);
                        break;
                    case 3:
                        radioCountyRule.check(R.id.radio_county3);
                        break;
                }
                // setChecked also fires onCheckedChanged, which sets the same visibility; the
                // explicit branch below keeps the row right whether or not the state actually
                // changed.
                cbLoseRule.setChecked(orderRule.getInteger("deficitEnable") == 1 ? true : false);
                if(cbLoseRule.isChecked()){
                    rlLosedifferamountPlan.setVisibility(View.VISIBLE);
                }else{
                    rlLosedifferamountPlan.setVisibility(View.GONE);
                }
                switch (orderRule.getInteger("confirmDeficitValueUnit")) {
                    // Code 0 shows the goods unit name and code 1 shows percent; checking the
                    // radio also fires the group listener, which sets the same label.
                    case 0:
                        tvUnitlosedifferCreatplan.setText(settlementUnit);
                        radioLosevalueService.check(R.id.radio_losevalue1);
                        break;
                    case 1:
                        tvUnitlosedifferCreatplan.setText("%");
                        radioLosevalueService.check(R.id.radio_losevalue2);
                        break;
                }
                etLosegoodspricePlan.setText(orderRule.getDoubleDecimalString3("deficitCutPrice"));
                etLosedifferamountPlan.setText(orderRule.getDoubleDecimalString3("confirmDeficitValue"));
                cbRiseRule.setChecked(orderRule.getInteger("upTonsEnable") == 1 ? true : false);
                if(cbRiseRule.isChecked()){
                    rlRisedifferamountPlan.setVisibility(View.VISIBLE);
                }else{
                    rlRisedifferamountPlan.setVisibility(View.GONE);
                }
                switch (orderRule.getInteger("confirmUpTonsValueUnit")) {
                    case 0:
                        tvUnitrisedifferCreatplan.setText(settlementUnit);
                        radioRisevalueService.check(R.id.radio_risevalue1);
                        break;
                    case 1:
                        tvUnitrisedifferCreatplan.setText("%");
                        radioRisevalueService.check(R.id.radio_risevalue2);
                        break;
                }
                etRisegoodspricePlan.setText(orderRule.getDoubleDecimalString3("upTonsCutPrice"));
                etRisedifferamountPlan.setText(orderRule.getDoubleDecimalString3("confirmUpTonsValue"));
                // Any non-zero deduction code turns the switch on; turning it on this way also
                // triggers the payee list request in onCheckedChanged.
                cbCutOtherprice.setChecked(orderRule.getInteger("otherDeductions") == 0 ? false : true);
                if(cbCutOtherprice.isChecked()){
                    llCutOtherPrice.setVisibility(View.VISIBLE);
                }else{
                    llCutOtherPrice.setVisibility(View.GONE);
                }
                if (orderRule.getInteger("otherDeductions") != 0) {
                    switch (orderRule.getInteger("otherDeductions")) {
                        case 1:
                            radioCutOtherPrice.check(R.id.radio_cutvalue1);
                            break;
                        case 2:
                            radioCutOtherPrice.check(R.id.radio_cutvalue2);
                            break;
                    }
                    tcvCutValue.setValue(orderRule.getDoubleDecimalString3("otherDeductionsAmount"));
                    SelfHashMap<String,Object> captainEntity = new SelfHashMap<>();
                    // The payee tag map holds the id and name, so submit can read "captainId"
                    // without the payee list having loaded.
                    payeeId = orderRule.getInteger("orderDeductionsPayeeId");
                    captainEntity.put("captainId",orderRule.getInteger("orderDeductionsPayeeId"));
                    captainEntity.put("captainName",orderRule.getAllString("orderDeductionsPayeeName"));
                    tcvEnterAccount.getTitlevalueView().setTag(captainEntity);
                    tcvEnterAccount.getTitlevalueView().setText(orderRule.getAllString("orderDeductionsPayeeName"));
                }
                // Checking advance payment fires the listener, which ticks review; the next lines
                // then overwrite review and row visibility with the stored values.
                cbPaymentRule.setChecked(orderRule.getInteger("payInAdvanceEnable") == 1 ? true : false);
                if(cbPaymentRule.isChecked()){
                    rlPayMentCheck.setVisibility(View.VISIBLE);
                    cbPaymentCheck.setChecked(orderRule.getInteger("payInAdvanceExamine") == 1 ? true : false);
                    if(cbPaymentCheck.isChecked()){
                        rlPayMentClasses.setVisibility(View.VISIBLE);
                        switch (orderRule.getInteger("payInAdvanceExamineType")) {
                            case 0:
                                radioPaymentClass.check(R.id.radio_payment1);
                                break;
                            case 1:
                                radioPaymentClass.check(R.id.radio_payment2);
                                break;
                        }
                    }else{
                        rlPayMentClasses.setVisibility(View.GONE);
                    }
                    tcvPaymentValue.setVisibility(View.VISIBLE);
                }else{
                    rlPayMentCheck.setVisibility(View.GONE);
                    rlPayMentClasses.setVisibility(View.GONE);
                    tcvPaymentValue.setVisibility(View.GONE);
                }
                // The amount is filled only when advance payment is enabled, matching when submit
                // reads it.
                if(orderRule.getInteger("payInAdvanceEnable") == 1){
                    tcvPaymentValue.setValue(orderRule.getDoubleDecimalString3("payInAdvanceAmount"));
                }
                cbRepeatOrder.setChecked(orderRule.getInteger("repeatShippingEnable") == 1 ? true : false);
                cbFinanceCheck.setChecked(orderRule.getInteger("financeShippingEnable") == 1 ? true : false);
                cbUpdateNumber.setChecked(orderRule.getInteger("isNumberUploadEnable") == 1 ? true : false);
                // Codes 0 to 4 check the small change options in order; code 4 also restores the
                // custom amount, whose row the group listener then shows.
                switch (orderRule.getInteger("smallChangeRule")) {
                    case 0:
                        radioNotCount.check(R.id.radio_countvalue1);
                        break;
                    case 1:
                        radioNotCount.check(R.id.radio_countvalue2);
                        break;
                    case 2:
                        radioNotCount.check(R.id.radio_countvalue3);
                        break;
                    case 3:
                        radioNotCount.check(R.id.radio_countvalue4);
                        break;
                    case 4:
                        radioNotCount.check(R.id.radio_countvalue5);
                        tcvNotCount.setValue(orderRule.getDoubleDecimalString3("smallChangeAmount"));
                        break;
                }
                cbRailRule.setChecked(orderRule.getInteger("enclosureEnable") == 1 ? true : false);
                cbIsShowMoney.setChecked(orderRule.getInteger("displayAmountEnable") == 1 ? true : false);
                etIntervalTime.setText(orderRule.getDoubleDecimalString("pickUnloadGoodsRange"));
            }
            // Stored contacts are only ids, so the label shows a count, and the maps carry just
            // businessUserId for resubmission.
            List<Integer> outpeopleList = JsonUtil.fromJson(resultData.getAllString("businessUserIds"), new TypeToken<List<Integer>>() {
            }.getType());
            if (outpeopleList != null) {
                for (int i : outpeopleList) {  //外部联系人
                    SelfHashMap<String, Object> hashMap = new SelfHashMap<>();
                    hashMap.put("businessUserId",i);
                    outsideContacts.add(hashMap);
                }
                rvOutPeople.setValue("已选择" + outpeopleList.size() + "人");
            }else{
                rvOutPeople.setValue("已选择0人");
            }
            //货源广场
            cbSourceSquare.setChecked(resultData.getInteger("orderPlanStatus") == 1 ? true : false );
            // The tag keeps the stored transport mode code, and the loop finds the matching option
            // to show its name; with no match the label is left as it was.
            tcvSendType.getTitlevalueView().setTag(resultData.getInteger("orderCalculateWay"));
            for (BottomListItem item : goodsTypeOptions) {
                if (((Integer) item.getTag()).intValue() == resultData.getInteger("orderCalculateWay").intValue()) {
                    tcvSendType.getTitlevalueView().setText(item.getName());
                }
            }
            // Settlement way is restored the same way: the code goes in the tag and the option
            // name is looked up for the label.
            tcvPlanUnit.getTitlevalueView().setTag(resultData.getInteger("orderSettlementWay"));
            for (BottomListItem item : settlementWayOptions) {
                if (((Integer) item.getTag()).intValue() == resultData.getInteger("orderSettlementWay").intValue()) {
                    tcvPlanUnit.getTitlevalueView().setText(item.getName());
                }
            }

            // The delivery classification tag map holds only the code, which is all that submit
            // reads from it.
            SelfHashMap<String,Object> modelEntity = new SelfHashMap<>();
            modelEntity.put("businessTypeCode",resultData.getInteger("motBusinessTypeCode"));
            businessTypeCode = resultData.getInteger("motBusinessTypeCode");
            tcvSendClassify.getTitlevalueView().setTag(modelEntity);
        }else{
            // In create mode, every optional sub-row starts hidden until its switch or option
            // turns it on.
            rlLosedifferamountPlan.setVisibility(View.GONE);
            rlRisedifferamountPlan.setVisibility(View.GONE);
            llCutOtherPrice.setVisibility(View.GONE);
            rlPayMentCheck.setVisibility(View.GONE);
            rlPayMentClasses.setVisibility(View.GONE);
            tcvPaymentValue.setVisibility(View.GONE);
            tcvNotCount.setVisibility(View.GONE);
        }
        // Both modes fetch the goods type and business type lists, and their callbacks receive
        // this activity.
        new GetRequest("http://freight.example/mot/v1/motGoodsTypeCode/findAll").execute(new GoodsTypeCallback(CreatPlanActivity.this,CreatPlanActivity.this,false));
        new GetRequest("http://freight.example/mot/v1/motBusinessTypeCode/findAll").execute(new BusinessTypeCallback(CreatPlanActivity.this,CreatPlanActivity.this,false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 4567){
            String resultStr = data.getStringExtra("selectaddress");
            SelfHashMap<String,Object> selectAdd = JsonUtil.fromJson(resultStr, orderRuleType);
            if(data.getBooleanExtra("isSend",false)){
                mSendTitle.setText(selectAdd.getAllString("addressContacter"));
                mSendAddress.setText(selectAdd.getAllString("provinceName") + "  " + selectAdd.getAllString("cityName") + "  " + selectAdd.getAllString("areaName") + "\n" + selectAdd.getAllString("addressDetail"));
                mSendAddress.setTag(selectAdd);
            }else{
                mEndTitle.setText(selectAdd.getAllString("addressContacter"));
                mEndAddress.setText(selectAdd.getAllString("provinceName") + "  " + selectAdd.getAllString("cityName") + "  " + selectAdd.getAllString("areaName") + "\n" + selectAdd.getAllString("addressDetail"));
                mEndAddress.setTag(selectAdd);
            }
        }
    }
}
