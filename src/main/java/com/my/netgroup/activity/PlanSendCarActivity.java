/*
 * Drives the plan dispatch screen. It reads a plan passed as JSON in the intent, shows its route,
 * goods table and payment rule, and lets the user pick a car, a driver and a receiving bank
 * account before posting a dispatch request. initView parses planMap and builds the missing-card
 * dialog, initListener keeps the total money and the remark in step with the inputs, and initData
 * fills the views and the options picker. Car and driver come back through onActivityResult
 * (request codes 1918 and 1919) or the picker listener, and each driver choice calls
 * loadBankCards, whose results feed the bank selector that onClickE reads on submit. The boolean
 * tag on mTvSure, set in initData, records whether advance payment makes a bank account mandatory.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.NoDoubleClickUtils;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.common.view.tableview.TitleRowEditView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.callback.activity.DriverListCallback;
import app.callback.activity.PlanSendCarDialogCallback;
import app.callback.activity.CarListCallback;
import app.http.callback.DialogCallback;
import app.ui.widget.common.view.table.TableCell;
import app.ui.widget.list.BottomListItem;
import app.ui.widget.dialog.CommentDialog;
import app.ui.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;

public class PlanSendCarActivity extends BaseActivity {

    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.tv_all_money)
    public TextView tvAllMoney;
    @BindView(R.id.irv_sendweight)
    public MyInputRowView irvSendweight;
    @BindView(R.id.irv_remark)
    public MyInputRowView irvRemark;
    @BindView(R.id.tre_car_select)
    public TitleRowEditView treCarSelect;
    @BindView(R.id.tre_driver_select)
    public TitleRowEditView treDriverSelect;
    @BindView(R.id.rv_payment_detail)
    public TableRowView rvPayMentDetail;
    @BindView(R.id.tcv_bank_select)
    public TableCarCoodView tcvBankSelect;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;
    @BindView(R.id.tv_sure)
    public TextView mTvSure;

    /**
     * The plan parsed from the "planBean" extra in initView; initData, the remark watcher and the
     * submit path check it for null before use.
     */
    public SelfHashMap<String, Object> planMap;
    /**
     * Driver and car rows returned by the manage screens, parsed in onActivityResult from the
     * "driverMap" and "carMap" extras.
     */
    public SelfHashMap<String, Object> driverMap;
    public SelfHashMap<String, Object> carMap;


    /**
     * Holds the header row plus one data row, built in initData only when the plan carries at
     * least one goods entry.
     */
    public List<TableCell> goodsRows = new ArrayList<>();


    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initView() {
        toolbar.setTitle("计划派车");
        // Created here because initData adds the placeholder item to it, so initView has to run
        // first.
        selectItems=new ArrayList<>();

        // The TypeToken keeps the generic type at runtime, so the parse yields a SelfHashMap whose
        // typed getters the rest of the screen relies on.
        Type type=new TypeToken<SelfHashMap<String, Object>>() {}.getType();
        planMap=JsonUtil.fromJson(getIntent().getStringExtra("planBean"),type);

        //dialog
        bankCardDialog=new CommentDialog(this);
        bankCardDialog.cancelText="取消";
        bankCardDialog.confirmText="确定";
        bankCardDialog.messageText="该司机还没有银行卡，或者审核状态未通过，请让司机检查银行卡！";
        // Both buttons are handled the same way and do nothing, so the dialog only informs the
        // user and then closes.
        bankCardDialog.listener=new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
            }
        };

    }

    /**
     * Items shown by the bank selector: one placeholder with a null payload until loadBankCards
     * replaces them with one item per card, each carrying the card map.
     */
    public List<BottomListItem> selectItems;


    public List<SelectBean> pickerOptions=new ArrayList<>();
    public OptionsPickerView pickerView;
    /**
     * Set only by the picker listener; once true, onClickE refuses to open the matching manage
     * screen again.
     */
    public boolean carSelected;
    public boolean driverSelected;

    @Override
    public void initListener() {
        irvSendweight.getValueView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              try{
                  // An empty or non-numeric entry throws here and ends in the catch, which shows
                  // "0" as the total.
                  double weight=Double.valueOf(s.toString());

                  // Total equals the plan unit price times the typed weight, e.g. price 120.5 and
                  // weight 10 give 1205.0 before TextUtil formats it.
                  tvAllMoney.setText(TextUtil.getDouble(planMap.getDouble("orderSettlementUnitprice")*weight+""));
                  //更新goods
                  List<SelfHashMap<String, Object>> goodsList=JsonUtil.fromJson(planMap.getAllString("tmsOrderGoodsList"),new TypeToken<List<SelfHashMap<String, Object>>>() {}.getType());
                  if(goodsList!=null&&goodsList.size()>0){
                      SelfHashMap<String, Object> map=goodsList.get(0);

                      map.put("shippingGoodsSettlementQty",weight);
                  }

              }catch (Exception e){
                  e.printStackTrace();
                  // Covers parse failures and a missing price alike, so the total never keeps a
                  // stale value after bad input.
                  tvAllMoney.setText("0");
              }
            }
        });
        irvRemark.getValueView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置otherAmtDesc
                if(planMap!=null){
                    // The remark is mirrored into the plan map on every edit, apart from the
                    // orderDesc value read again at submit.
                    planMap.put("shippingOtherAmtDesc",s.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Placeholder shown until a driver is chosen; its null payload means nothing is attached
        // as a bank choice yet.
        selectItems.add(new BottomListItem("请先选择驾驶员",null));
        tcvBankSelect.setItems(selectItems,false);


        //picker监听
        OnOptionsSelectListener listener=new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes pickerOptions; each option's tag is the source row, whose
                // "iscar" flag decides below whether it is a car or a driver.
                SelfHashMap<String, Object> map = (SelfHashMap<String, Object>) pickerOptions.get(options1).getTag();
                String optionText="";
                if(pickerOptions.size()>0){
                    optionText=pickerOptions.get(options1).getPickerViewText();
                }
                // Only a TitleRowEditView passed as the clicked view receives the chosen text and
                // id tag; any other view leaves the selection untouched.
                if(v!=null){
                    if(v instanceof TitleRowEditView){


                        //获取车辆或者司机
                        if(map.getBoolean("iscar")){
                            ((TitleRowEditView)v).setValue(optionText);
                            ((TitleRowEditView)v).setTag(map.getInteger("carId"));
                            // Locks the car row so a later tap shows a toast instead of reopening
                            // car management.
                            carSelected=true;

                        }else{
                            ((TitleRowEditView)v).setValue(optionText);
                            ((TitleRowEditView)v).setTag(map.getInteger("userId"));

                            // A driver picked here supplies the phone from "userMobile", locks the
                            // driver row and immediately loads that driver's bank cards.
                            driverTel=map.getAllString("userMobile");
                            driverSelected=true;
                            loadBankCards(map.getInteger("userId"));
                        }
                    }
                }
            }
        };
        PickerOptions param=new PickerOptions(1);
        param.context=this;
        param.optionsSelectListener=listener;
        param.textColorOut=Color.parseColor("#333333");
        param.textColorCenter=Color.parseColor("#4F70C3");
        param.outSideColor=Color.parseColor("#ffffff");
        param.dividerColor=Color.parseColor("#eeeeee");
        param.textSizeContent=16;
        param.isRestoreItem=true;
        pickerView=new OptionsPickerView(param);


        //表格数据
        if(planMap!=null){
            List<SelfHashMap<String,Object>> detials=new ArrayList<>();

            // Each end shows province and city joined by a space, with the detailed address on its
            // own line.
            tvInfoSend.setText(planMap.getAllString("loadProvinceName")+" "+planMap.getAllString("loadCityName"));
            tvAddrSend.setText(planMap.getAllString("orderLoadAddress"));
            tvInfoEnd.setText(planMap.getAllString("unloadProvinceName")+" "+planMap.getAllString("unloadCityName"));
            tvAddrEnd.setText(planMap.getAllString("orderUnloadDetail"));

            srvPlanNo.setValue(planMap.getAllString("orderCode"));
            //表格数据
            String goodJson=planMap.getAllString("tmsOrderGoodsList");
            List<SelfHashMap<String,Object>> goods=JsonUtil.fromJson(goodJson,new TypeToken<List<SelfHashMap<String,Object>>>() {}.getType());
            // The table is skipped entirely when the goods JSON is missing or empty.
            if (goods!=null&&goods.size()>0){
                //表格1
                goodsRows.add(new TableCell("货物名称",true,false,"单位",true,false ,"总数量",true,false ,"待配量",true,false ,"运费单价",true,false));
                // Name and unit price come from the plan itself, while unit, total quantity and
                // waiting quantity come from the first goods entry only.
                goodsRows.add(new TableCell(planMap.getAllString("goodsName"),false,false,goods.get(0).getAllString("goodsSettlementUnit"),false,false ,goods.get(0).getDoubleDecimalString("goodsSettlementQty"),false,false ,goods.get(0).getDoubleDecimalString("goodsWaitQty"),false,false ,planMap.getDoubleDecimalString("orderSettlementUnitprice"),false,false));
                mGoodsMsg.setData(goodsRows);
            }

            //支付方式
            String rule=planMap.getAllString("tmsOrderRule");
            SelfHashMap<String, Object> ruleObj = JsonUtil.fromJson(rule, new TypeToken<SelfHashMap<String, Object>>() {}.getType());
            // payInAdvanceEnable equal to 1 shows the advance amount and makes a bank account
            // required at submit; any other value or a missing rule hides the row and marks the
            // account optional.
            if(ruleObj!=null&&ruleObj.getInteger("payInAdvanceEnable")==1){

                // Read back with a boolean cast in onClickE and in loadBankCards.
                mTvSure.setTag(true);
                rvPayMentDetail.setValue(ruleObj.getDoubleDecimalString("payInAdvanceAmount"));
                tcvBankSelect.getTitlevalueView().setText("请选择");
            }else{

                mTvSure.setTag(false);
                rvPayMentDetail.setVisibility(View.GONE);
                tcvBankSelect.getTitlevalueView().setText("请选择（非必选）");
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_plan_sendcar;
    }



    /**
     * Callers pass the plan as a JSON string, which initView parses into planMap.
     */
    public static void start(Activity context, String planBean) {
        Intent starter = new Intent(context, PlanSendCarActivity.class);
        starter.putExtra("planBean",planBean);
        context.startActivity(starter);
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }


    @OnClick({
            R.id.tre_car_select,
            R.id.tre_driver_select,
            R.id.tv_sure

    })
    public void onClickE(View view){
        // Taps that NoDoubleClickUtils.isClick() rejects are dropped before any branch runs, so a
        // fast double tap cannot post the dispatch twice.
        if (NoDoubleClickUtils.isClick() == false){
            return;
        }
        switch (view.getId()){
            case R.id.tre_car_select:
                if(carSelected){
                    showToast("已经选定车辆");
                    return;
                }
                // Request code 1918 is matched in onActivityResult to read the chosen car.
                CarManageActivity.startCarManageForResult(this,1918);
                break;
            case R.id.tre_driver_select:
                if(driverSelected){
                    showToast("已经选定驾驶员");
                    return;
                }

                // Request code 1919 is matched in onActivityResult to read the chosen driver.
                DriverManageActivity.launchForResult(this,1919);
                break;
            case R.id.tv_sure:
                //发送计划派车
                //校验数据
                if(planMap==null){
                    showToast("计划有误，请退出重试");
                    return;
                }

                // An empty weight ends the submit silently, without a toast.
                if(ViewUtil.isNull(irvSendweight.getValueView())){
                    //空字段不做提交
                    return;
                }
                // Car and driver ids live in the rows' view tags, set either by the picker
                // listener or by onActivityResult.
                if(treCarSelect.getTag()==null){
                    showToast("请选择需要派送的车辆");
                    return;
                }
                if(treDriverSelect.getTag()==null){
                    showToast("请选择驾驶员");
                    return;
                }
                // Only when advance payment is enabled does a missing bank choice block
                // submission.
                if((boolean)(mTvSure.getTag())){
                    if(tcvBankSelect.getTitlevalueView().getTag()==null){
                        showToast("请选择收款账户");
                        return;
                    }
                }
                // The selector's tag is read as the chosen card map; it stays null when no account
                // was picked, and then the payment fields are left out.
                SelfHashMap<String, Object> payInfo = (SelfHashMap<String, Object>) tcvBankSelect.getTitlevalueView().getTag();

                //请求参数
                HashMap<String, Object> param=new SelfHashMap<>();
                param.put("orderId",planMap.getAllString("orderId"));
                param.put("volume",ViewUtil.getViewString(irvSendweight.getValueView()));
                param.put("carId",treCarSelect.getTag());
                param.put("driverId",treDriverSelect.getTag());
                param.put("driverTel",driverTel);
                // The remark is sent as orderDesc only when it is non-empty.
                if(!ViewUtil.getViewString(irvRemark.getValueView()).isEmpty()){
                    param.put("orderDesc",ViewUtil.getViewString(irvRemark.getValueView()));
                }
                //支付参数
                if(payInfo!=null){
                    param.put("shippingPaySource",1);
                    param.put("shippingPayBank",payInfo.getAllString("bindBankAccount"));
                    param.put("shippingPayCardId",payInfo.getAllString("bindId"));
                    param.put("shippingPayUserId",payInfo.getInteger("userId"));
                }

                HttpParams params=new HttpParams();

                // The whole parameter map travels as one JSON string under the single form field
                // "param".
                params.put("param", JsonUtil.toJson(param));

                PostRequest request = new PostRequest("https://server.example/order/v1/order/logisticsSave");
                // The response is handled by PlanSendCarDialogCallback, which receives this
                // activity.
                request.params(params).execute(new PlanSendCarDialogCallback(this, this, true));

                break;

        }
    }
    /**
     * Filled from "userMobile" when the driver comes from the picker and from "userName" when it
     * comes back from driver management; sent as driverTel.
     */
    public String driverTel="";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Type type=new TypeToken<SelfHashMap<String, Object>>() {}.getType();
        // A cancelled pick leaves the fields unchanged.
        if(requestCode==1918&&resultCode==RESULT_OK){
            //carBack
            carMap= JsonUtil.fromJson(data.getStringExtra("carMap"),type);

            treCarSelect.setValue(carMap.getAllString("carCode"));
            // The car id is stored as the row's tag; the submit check only needs a non-null tag.
            treCarSelect.setTag(carMap.getAllString("carId"));
            //拿司机
            final int id =carMap.getInteger("carId");

            HttpParams params=new HttpParams();
            params.put("carId",id);

            // Asks for the drivers bound to the chosen car; DriverListCallback handles the reply
            // with this activity.
            new GetRequest("https://server.example/user/v1/tmsUserCar/selectCarBindDriver").params(params)
                    .execute(new DriverListCallback(this, this,true));
        }else if(requestCode==1919&&resultCode==RESULT_OK){
            driverMap= JsonUtil.fromJson(data.getStringExtra("driverMap"),type);
            treDriverSelect.setValue(driverMap.getAllString("driverName"));
            treDriverSelect.setTag(driverMap.getAllString("userId"));
            driverTel=driverMap.getAllString("userName");
            //拿车辆
            final int id=driverMap.getInteger("userId");

            HttpParams params=new HttpParams();
            params.put("userId",id);

            // Asks for the cars bound to the chosen driver; CarListCallback handles the reply.
            new GetRequest("https://server.example/user/v1/tmsUserDriver/selectDriverBindCar").params(params)
                    .execute(new CarListCallback(this, this,true));

            // The driver's bank cards load in parallel with the car lookup.
            loadBankCards(driverMap.getInteger("userId"));
        }
    }

    /**
     * Queries the bank cards bound to a driver's user id and rebuilds the bank selector from the
     * reply; the picker listener and onActivityResult both call it.
     */
    public final void loadBankCards(int id){

        HttpParams params=new HttpParams();
        params.put("driverUserId",id);

        new GetRequest("https://server.example/user/v1/tmsUserBindBanks/pcFindByUserId")
                .params(params).execute(new DialogCallback<QueryMsg<List<SelfHashMap<String,Object>>>>(this,true){
            // Errors and failures go straight to the base callback, so the selector keeps its
            // previous items.
            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(Response<QueryMsg<List<SelfHashMap<String,Object>>>> data, String msg) {
                List<SelfHashMap<String,Object>> cardList=data.body().getData();
                // An empty or missing list leaves the current items in place and, when advance
                // payment is required, shows bankCardDialog instead.
                if(cardList!=null&&cardList.size()>0){

                    // Clearing drops the placeholder and any earlier driver's cards so the new
                    // list does not accumulate.
                    if(selectItems.size()>0){
                        selectItems.clear();
                    }
                    //如果存在银行卡，添加银行卡数据
                    //装入bottom数据
                    for (int i = 0; i < cardList.size(); i++) {
                        SelfHashMap<String,Object> card=cardList.get(i);

                        String bankCode=card.getAllString("bindBankAccount");
                        // Masks the account to its first and last four digits, e.g.
                        // "1234567890123456" becomes "1234 **** 3456".
                        String bankInfo=bankCode.substring(0,4)+" **** "+bankCode.substring(bankCode.length()-4,bankCode.length());
                        //label
                        String label=card.getAllString("bankName")+" "+bankInfo;
                        selectItems.add(new BottomListItem(label,card));

                    }
                    //set
                    tcvBankSelect.setItems(selectItems,false);

                }else{

                    // Without cards, the dialog appears only when the plan demands advance
                    // payment; for optional payment nothing is shown.
                    if((boolean)(mTvSure.getTag())){


                        //展示弹窗
                        bankCardDialog.show();
                    }
                }
            }
        });
    }
    /**
     * Built once in initView and shown from loadBankCards when the driver has no usable card.
     */
    public CommentDialog bankCardDialog;
    @Override
    public void onResume() {
        super.onResume();
    }
}
