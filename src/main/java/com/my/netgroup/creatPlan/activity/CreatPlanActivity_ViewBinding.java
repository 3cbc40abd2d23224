/*
 * Binds the plan-creation activity's view fields to views found under a root view by resource id,
 * checking each one's type as it goes. It also sends clicks from six views to the activity's
 * single onViewClicked handler through debouncing listeners. Every lookup happens in the
 * constructor, so a view missing from the layout or of the wrong class fails at binding time
 * rather than on first use. The binding keeps the target and the six clickable views in its own
 * fields so that unbind can later clear the activity's fields and detach the listeners. unbind
 * works once only, and a second call throws.
 */
package com.my.netgroup.creatPlan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MyEditText;
import com.my.netgroup.common.view.PersonRowView;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.view.MyLinearLayout;
import com.my.netgroup.view.MyRelativeLayout;

/**
 * Pairs with CreatPlanActivity. The constructor fills the activity's fields, and unbind empties
 * them again.
 */
public class CreatPlanActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and the null is how a repeated unbind is
     * detected.
     */
    public CreatPlanActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their click listeners.
     * These six are the only views that get a listener.
     */
    public View submitView;
    public View outPeopleView;
    public View sendOpenAddressView;
    public View endOpenAddressView;
    public View checkOutPeopleView;
    public View clearOutPeopleView;

    /**
     * source is the root that every id is looked up under. target is captured by the anonymous
     * listeners below, which is why it is declared final.
     */
    public CreatPlanActivity_ViewBinding(final CreatPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not an
        // instance of the given class. The quoted string names the field in that error message.
        target.allGoodTypePlan = Utils.findRequiredViewAsType(source, R.id.all_goodtype_plan, "field 'allGoodTypePlan'", MyLinearLayout.class);
        target.allInputPlan = Utils.findRequiredViewAsType(source, R.id.all_input_plan, "field 'allInputPlan'", MyLinearLayout.class);
        target.mSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_sendaddress_plan, "field 'mSendTitle'", TextView.class);
        target.mSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_contacttype_plan, "field 'mSendAddress'", TextView.class);
        target.mEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_endaddress_plan, "field 'mEndTitle'", TextView.class);
        target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_endcontacttype_plan, "field 'mEndAddress'", TextView.class);
        target.rvGroupnameDetail = Utils.findRequiredViewAsType(source, R.id.rv_groupname_detail, "field 'rvGroupnameDetail'", TableRowView.class);
        target.tcvSendType = Utils.findRequiredViewAsType(source, R.id.tcv_send_type, "field 'tcvSendType'", TableCarCoodView.class);
        target.rvPathName = Utils.findRequiredViewAsType(source, R.id.rv_path_name, "field 'rvPathName'", TableRowView.class);
        target.rvGoodsName = Utils.findRequiredViewAsType(source, R.id.rv_goods_name, "field 'rvGoodsName'", TableRowView.class);
        target.tcvPlanUnit = Utils.findRequiredViewAsType(source, R.id.tcv_plan_unit, "field 'tcvPlanUnit'", TableCarCoodView.class);
        target.rvWeightPlan = Utils.findRequiredViewAsType(source, R.id.tcv_weight_plan, "field 'rvWeightPlan'", TableRowView.class);
        target.tcvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tcv_goods_unit, "field 'tcvGoodsUnit'", TableCarCoodView.class);
        target.rvAddWeightPlan = Utils.findRequiredViewAsType(source, R.id.tcv_addweight_plan, "field 'rvAddWeightPlan'", TableRowView.class);
        target.tcvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tcv_goods_classify, "field 'tcvGoodsClassify'", TableCarCoodView.class);
        target.tcvSendClassify = Utils.findRequiredViewAsType(source, R.id.tcv_send_classify, "field 'tcvSendClassify'", TableCarCoodView.class);
        target.tcvSendUnitprice = Utils.findRequiredViewAsType(source, R.id.tcv_send_unitprice, "field 'tcvSendUnitprice'", TableRowView.class);
        target.tcvSendAllprice = Utils.findRequiredViewAsType(source, R.id.tcv_send_allprice, "field 'tcvSendAllprice'", TableRowView.class);
        target.tcvPlanAllprice = Utils.findRequiredViewAsType(source, R.id.tcv_plan_allprice, "field 'tcvPlanAllprice'", TableRowView.class);
        // This field is looked up without a type check, so it stays a plain View.
        target.mInRuleLayout = Utils.findRequiredView(source, R.id.in_rule_layout, "field 'mInRuleLayout'");
        target.rlCountyRule = Utils.findRequiredViewAsType(source, R.id.rl_county_rule, "field 'rlCountyRule'", MyRelativeLayout.class);
        target.radioCountyRule = Utils.findRequiredViewAsType(source, R.id.radio_county_rule, "field 'radioCountyRule'", RadioGroup.class);
        target.radioCounty1 = Utils.findRequiredViewAsType(source, R.id.radio_county1, "field 'radioCounty1'", RadioButton.class);
        target.radioCounty2 = Utils.findRequiredViewAsType(source, R.id.radio_county2, "field 'radioCounty2'", RadioButton.class);
        target.radioCounty3 = Utils.findRequiredViewAsType(source, R.id.radio_county3, "field 'radioCounty3'", RadioButton.class);
        target.rlLoseRule = Utils.findRequiredViewAsType(source, R.id.rl_lose_rule, "field 'rlLoseRule'", MyRelativeLayout.class);
        target.cbLoseRule = Utils.findRequiredViewAsType(source, R.id.cb_lose_rule, "field 'cbLoseRule'", CheckBox.class);
        target.radioLosevalueService = Utils.findRequiredViewAsType(source, R.id.radio_losevalue_service, "field 'radioLosevalueService'", RadioGroup.class);
        target.radioLosevalue1 = Utils.findRequiredViewAsType(source, R.id.radio_losevalue1, "field 'radioLosevalue1'", RadioButton.class);
        target.radioLosevalue2 = Utils.findRequiredViewAsType(source, R.id.radio_losevalue2, "field 'radioLosevalue2'", RadioButton.class);
        target.rlLosedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.rl_losedifferamount_plan, "field 'rlLosedifferamountPlan'", MyRelativeLayout.class);
        target.etLosedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.et_losedifferamount_plan, "field 'etLosedifferamountPlan'", MyEditText.class);
        target.tvUnitlosedifferCreatplan = Utils.findRequiredViewAsType(source, R.id.tv_unitlosediffer_creatplan, "field 'tvUnitlosedifferCreatplan'", TextView.class);
        target.tvLosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_losegoodsprice_plan, "field 'tvLosegoodspricePlan'", TextView.class);
        target.etLosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.et_losegoodsprice_plan, "field 'etLosegoodspricePlan'", MyEditText.class);
        target.tvUnitlosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_unitlosegoodsprice_plan, "field 'tvUnitlosegoodspricePlan'", TextView.class);
        target.rlRiseRule = Utils.findRequiredViewAsType(source, R.id.rl_rise_rule, "field 'rlRiseRule'", MyRelativeLayout.class);
        target.cbRiseRule = Utils.findRequiredViewAsType(source, R.id.cb_rise_rule, "field 'cbRiseRule'", CheckBox.class);
        target.radioRisevalueService = Utils.findRequiredViewAsType(source, R.id.radio_risevalue_service, "field 'radioRisevalueService'", RadioGroup.class);
        target.radioRisevalue1 = Utils.findRequiredViewAsType(source, R.id.radio_risevalue1, "field 'radioRisevalue1'", RadioButton.class);
        target.radioRisevalue2 = Utils.findRequiredViewAsType(source, R.id.radio_risevalue2, "field 'radioRisevalue2'", RadioButton.class);
        target.rlRisedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.rl_risedifferamount_plan, "field 'rlRisedifferamountPlan'", MyRelativeLayout.class);
        target.etRisedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.et_risedifferamount_plan, "field 'etRisedifferamountPlan'", MyEditText.class);
        target.tvUnitrisedifferCreatplan = Utils.findRequiredViewAsType(source, R.id.tv_unitrisediffer_creatplan, "field 'tvUnitrisedifferCreatplan'", TextView.class);
        target.tvRisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_risegoodsprice_plan, "field 'tvRisegoodspricePlan'", TextView.class);
        target.etRisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.et_risegoodsprice_plan, "field 'etRisegoodspricePlan'", MyEditText.class);
        target.tvUnitrisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_unitrisegoodsprice_plan, "field 'tvUnitrisegoodspricePlan'", TextView.class);
        target.cbCutOtherprice = Utils.findRequiredViewAsType(source, R.id.cb_cut_otherprice, "field 'cbCutOtherprice'", CheckBox.class);
        target.llCutOtherPrice = Utils.findRequiredViewAsType(source, R.id.rl_cut_otherprice, "field 'llCutOtherPrice'", LinearLayout.class);
        target.tcvEnterAccount = Utils.findRequiredViewAsType(source, R.id.tcv_enter_account, "field 'tcvEnterAccount'", TableCarCoodView.class);
        target.radioCutOtherPrice = Utils.findRequiredViewAsType(source, R.id.radio_cut_otherprice, "field 'radioCutOtherPrice'", RadioGroup.class);
        target.tcvCutValue = Utils.findRequiredViewAsType(source, R.id.tcv_cut_value, "field 'tcvCutValue'", TableRowView.class);
        target.rlPayMentRule = Utils.findRequiredViewAsType(source, R.id.rl_payment_rule, "field 'rlPayMentRule'", MyRelativeLayout.class);
        target.cbPaymentRule = Utils.findRequiredViewAsType(source, R.id.cb_payment_rule, "field 'cbPaymentRule'", CheckBox.class);
        target.rlPayMentCheck = Utils.findRequiredViewAsType(source, R.id.rl_payment_check, "field 'rlPayMentCheck'", MyRelativeLayout.class);
        target.cbPaymentCheck = Utils.findRequiredViewAsType(source, R.id.cb_payment_check, "field 'cbPaymentCheck'", CheckBox.class);
        target.rlPayMentClasses = Utils.findRequiredViewAsType(source, R.id.rl_payment_classes, "field 'rlPayMentClasses'", MyRelativeLayout.class);
        target.radioPaymentClass = Utils.findRequiredViewAsType(source, R.id.radio_payment_class, "field 'radioPaymentClass'", RadioGroup.class);
        target.tcvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tcv_payment_value, "field 'tcvPaymentValue'", TableRowView.class);
        target.rlRepeatOrder = Utils.findRequiredViewAsType(source, R.id.rl_repeat_order, "field 'rlRepeatOrder'", MyRelativeLayout.class);
        target.cbRepeatOrder = Utils.findRequiredViewAsType(source, R.id.cb_repeat_order, "field 'cbRepeatOrder'", CheckBox.class);
        target.rlFinanceOrder = Utils.findRequiredViewAsType(source, R.id.rl_finance_check, "field 'rlFinanceOrder'", MyRelativeLayout.class);
        target.cbFinanceCheck = Utils.findRequiredViewAsType(source, R.id.cb_finance_check, "field 'cbFinanceCheck'", CheckBox.class);
        target.rlUpDateNumber = Utils.findRequiredViewAsType(source, R.id.rl_update_ordernumber, "field 'rlUpDateNumber'", MyRelativeLayout.class);
        target.cbUpdateNumber = Utils.findRequiredViewAsType(source, R.id.cb_update_ordernumber, "field 'cbUpdateNumber'", CheckBox.class);
        target.rlNotCount = Utils.findRequiredViewAsType(source, R.id.rl_not_count, "field 'rlNotCount'", MyRelativeLayout.class);
        // This group uses the project's own RadioGroup class. It is written fully qualified
        // because the imported name RadioGroup already refers to android.widget.RadioGroup.
        target.radioNotCount = Utils.findRequiredViewAsType(source, R.id.radio_not_count, "field 'radioNotCount'", com.my.netgroup.view.RadioGroup.class);
        target.radioCountvalue1 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue1, "field 'radioCountvalue1'", RadioButton.class);
        target.radioCountvalue2 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue2, "field 'radioCountvalue2'", RadioButton.class);
        target.radioCountvalue3 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue3, "field 'radioCountvalue3'", RadioButton.class);
        target.radioCountvalue4 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue4, "field 'radioCountvalue4'", RadioButton.class);
        target.radioCountvalue5 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue5, "field 'radioCountvalue5'", RadioButton.class);
        target.tcvNotCount = Utils.findRequiredViewAsType(source, R.id.tcv_not_count, "field 'tcvNotCount'", TableRowView.class);
        target.cbRailRule = Utils.findRequiredViewAsType(source, R.id.cb_rail_rule, "field 'cbRailRule'", CheckBox.class);
        target.cbIsShowMoney = Utils.findRequiredViewAsType(source, R.id.cb_ishow_money, "field 'cbIsShowMoney'", CheckBox.class);
        target.etIntervalTime = Utils.findRequiredViewAsType(source, R.id.et_interval_time, "field 'etIntervalTime'", MyEditText.class);
        target.tvSquareTitle = Utils.findRequiredViewAsType(source, R.id.tv_square_title, "field 'tvSquareTitle'", TextView.class);
        target.cbSourceSquare = Utils.findRequiredViewAsType(source, R.id.cb_source_square, "field 'cbSourceSquare'", CheckBox.class);
        // For a view that is both a field and a click source, the view is found once, cast to the
        // field's type, stored for unbind, and then given a listener. The description names both
        // the field and the method so that a lookup failure reports both.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        // castView throws if the found view is not a Button. The same check applies below for
        // PersonRowView.
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method and pass the clicked view. The activity
                // can tell the sources apart only by that view, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_outpeople, "field 'rvOutPeople' and method 'onViewClicked'");
        target.rvOutPeople = Utils.castView(view, R.id.rv_outpeople, "field 'rvOutPeople'", PersonRowView.class);
        outPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next four views have no field on the activity. They are looked up only to attach a
        // listener, so this binding holds the only reference to each.
        view = Utils.findRequiredView(source, R.id.tv_send_openaddress, "method 'onViewClicked'");
        sendOpenAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_openaddress, "method 'onViewClicked'");
        endOpenAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_outpeople, "method 'onViewClicked'");
        checkOutPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_outpeople, "method 'onViewClicked'");
        clearOutPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears everything the constructor set. The target is copied to a local variable and
     * this.target is nulled first, so the fields can still be reached through the local while any
     * later call fails the null check.
     */
    @Override
    public void unbind() {
        CreatPlanActivity target = this.target;
        // A second unbind, or any unbind after the first has finished, ends here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even while the activity object
        // itself is still alive.
        target.allGoodTypePlan = null;
        target.allInputPlan = null;
        target.mSendTitle = null;
        target.mSendAddress = null;
        target.mEndTitle = null;
        target.mEndAddress = null;
        target.rvGroupnameDetail = null;
        target.tcvSendType = null;
        target.rvPathName = null;
        target.rvGoodsName = null;
        target.tcvPlanUnit = null;
        target.rvWeightPlan = null;
        target.tcvGoodsUnit = null;
        target.rvAddWeightPlan = null;
        target.tcvGoodsClassify = null;
        target.tcvSendClassify = null;
        target.tcvSendUnitprice = null;
        target.tcvSendAllprice = null;
        target.tcvPlanAllprice = null;
        target.mInRuleLayout = null;
        target.rlCountyRule = null;
        target.radioCountyRule = null;
        target.rlLoseRule = null;
        target.cbLoseRule = null;
        target.radioLosevalueService = null;
        target.rlLosedifferamountPlan = null;
        target.etLosedifferamountPlan = null;
        target.tvUnitlosedifferCreatplan = null;
        target.etLosegoodspricePlan = null;
        target.rlRiseRule = null;
        target.cbRiseRule = null;
        target.radioRisevalueService = null;
        target.rlRisedifferamountPlan = null;
        target.etRisedifferamountPlan = null;
        target.tvUnitrisedifferCreatplan = null;
        target.etRisegoodspricePlan = null;
        target.cbCutOtherprice = null;
        target.llCutOtherPrice = null;
        target.tcvEnterAccount = null;
        target.radioCutOtherPrice = null;
        target.tcvCutValue = null;
        target.rlPayMentRule = null;
        target.cbPaymentRule = null;
        target.rlPayMentCheck = null;
        target.cbPaymentCheck = null;
        target.rlPayMentClasses = null;
        target.radioPaymentClass = null;
        target.tcvPaymentValue = null;
        target.rlRepeatOrder = null;
        target.cbRepeatOrder = null;
        target.rlFinanceOrder = null;
        target.cbFinanceCheck = null;
        target.rlUpDateNumber = null;
        target.cbUpdateNumber = null;
        target.rlNotCount = null;
        target.radioNotCount = null;
        target.tcvNotCount = null;
        target.cbRailRule = null;
        target.cbIsShowMoney = null;
        target.etIntervalTime = null;
        target.cbSourceSquare = null;
        target.tvSubmit = null;
        target.rvOutPeople = null;

        // Each listener is an anonymous class that captures the activity. Removing it from the
        // view breaks that link, and the stored reference is then dropped as well.
        submitView.setOnClickListener(null);
        submitView = null;
        outPeopleView.setOnClickListener(null);
        outPeopleView = null;
        sendOpenAddressView.setOnClickListener(null);
        sendOpenAddressView = null;
        endOpenAddressView.setOnClickListener(null);
        endOpenAddressView = null;
        checkOutPeopleView.setOnClickListener(null);
        checkOutPeopleView = null;
        clearOutPeopleView.setOnClickListener(null);
        clearOutPeopleView = null;
    }
}
