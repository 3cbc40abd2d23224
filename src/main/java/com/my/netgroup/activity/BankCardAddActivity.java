/*
 * Collects bank card details and posts them to bind a card to a user. initView parses the card or
 * driver map passed in as JSON extras. initData prefills the form from whichever map is present
 * and requests the bank list. The bank dialog, the photo picker and the add button then drive the
 * rest. A card photo returns through onActivityResult to uploadBankCardImage, whose response goes
 * to BankCardQueryCallback. clickedViewId and bankCardImagePath are state shared between the click
 * handler and that upload path.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import app.ui.base.BaseActivity;
import app.ui.widget.list.BottomListDialog;
import app.photo.PhotoPickerDialog;
import app.callback.activity.BankCardAddCallback;
import app.callback.activity.BankCardQueryCallback;
import app.callback.activity.BankListCallback;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.PickImage;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.CustomEditText;
import com.my.netgroup.common.view.EditTextPhone;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 添加银行卡
 */
public class BankCardAddActivity extends BaseActivity {

    @BindView(R.id.tv_bank_card_code)
    public TextView         tvBankCardCode;//无用
    @BindView(R.id.et_bank_card_code)
    public EditText         etBankCardCode;//银行卡号
    @BindView(R.id.tv_havecardname_layout)
    public TextView         tvHavecardnameLayout;//无用
    @BindView(R.id.et_havecardname_layout)
    public CustomEditText   etHavecardnameLayout;//持卡人
    @BindView(R.id.tv_personnumber_name)
    public TextView         tvPersonnumberName;//无用
    @BindView(R.id.et_personnumber_layout)
    public EditText         etPersonnumberLayout;//身份证号
    @BindView(R.id.tv_belongbank_layout)
    public TextView         mTvBelongBank;
    @BindView(R.id.tv_bank_card_tel)
    public TextView         tvBankCardTel;
    @BindView(R.id.et_bank_card_tel)
    public EditTextPhone    etBankCardTel;//银行卡手机号
    @BindView(R.id.btn_add)
    public Button           btnAdd;//添加按钮
    @BindView(R.id.ll_all)
    public LinearLayout     llAll;
    /**
     * Parsed in initView from the hashmap and mDriverMap extras. startAddBankCard sets the first
     * extra and startAddBankCardForDriver sets the second.
     */
    public SelfHashMap<String,Object> bankCardInfo;   //传递过来的银行卡信息
    public SelfHashMap<String,Object> driverInfo;     //传递过来的司机信息
    /**
     * Id of the last view handled by onViewClicked. uploadBankCardImage goes ahead only when this
     * is the scan icon.
     */
    public int                              clickedViewId;
    public PhotoPickerDialog                imagePicker;//选择图片
    /**
     * Path of the last chosen card image, passed back to the picker when it reopens.
     * resetImagePath with type 2 empties it.
     */
    public String                           bankCardImagePath;//银行卡图片地址
    public BottomListDialog                 bankDialog;//银行选择对话框

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_add;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initData() {

        // Holder name and ID number cannot be edited here. They only take values from the
        // passed-in card or driver data.
        etHavecardnameLayout.setFocusable(false);
        etHavecardnameLayout.setFocusableInTouchMode(false);
        etPersonnumberLayout.setFocusable(false);
        etPersonnumberLayout.setFocusableInTouchMode(false);
        // Card data takes priority over driver data. With neither, a toast asks the user to log in
        // again, but the screen stays open with those fields empty.
        if (bankCardInfo != null) { //设置银行卡信息
            etBankCardCode.setText(bankCardInfo.getAllString("bindBankAccount"));
            etHavecardnameLayout.setText(bankCardInfo.getAllString("bindBankRealname"));
            etPersonnumberLayout.setText(bankCardInfo.getAllString("bindBankIdcard"));
            etBankCardTel.setText(bankCardInfo.getAllString("bindBankMobile"));
            mTvBelongBank.setText(bankCardInfo.getAllString("bankName"));
            // The tag holds the bank id as an Integer here. The dialog and fillBankInfo store it
            // as a String, and the add button turns either form into text.
            mTvBelongBank.setTag(bankCardInfo.getInteger("bankId"));
        } else if (driverInfo != null) {
            etHavecardnameLayout.setText(driverInfo.getAllString("driverName"));
            etPersonnumberLayout.setText(driverInfo.getAllString("idcardCode"));
        } else {
            showToast("信息有误，请重新登录再试！");
        }


        //获取银行列表
        HttpParams params = new HttpParams();
        // The bank list is requested with empty params. Its result goes to BankListCallback
        // together with this activity.
        GetRequest<String> banksGetRequest = new GetRequest<String>("https://api.example/mot/v1/motBanksCode/findAll").params(params);
        banksGetRequest.execute(new BankListCallback(this, this, false));


    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("添加银行卡");
        // The extras are parsed here and read in initData. If initData ran first, both maps would
        // be null and the error toast would show.
        String bankCardInfoStr = getIntent().getStringExtra("hashmap");
        bankCardInfo = JsonUtil.fromJson(bankCardInfoStr, new TypeToken<SelfHashMap<String, Object>>() {}.getType());
        String driverInfoStr = getIntent().getStringExtra("mDriverMap");
        driverInfo = JsonUtil.fromJson(driverInfoStr, new TypeToken<SelfHashMap<String, Object>>() {}.getType());

        imagePicker = new PhotoPickerDialog(this);

        bankDialog = new BottomListDialog(this);
        bankDialog.dialog.setCanceledOnTouchOutside(false);
        bankDialog.titleView.setText("请选择所属银行");
        bankDialog.selectListener = new BottomListDialog.OnContactSelectedListener() {
            @Override
            public void onSelect(String value, Object data) {
                // Each dialog item's data is a SelfHashMap whose bankId becomes the label's tag.
                // The visible text is the item's label.
                SelfHashMap bank = (SelfHashMap) data;
                mTvBelongBank.setText(value);
                mTvBelongBank.setTag(bank.getAllString("bankId"));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The gallery branch reads data.getData(), so it
        // relies on the returned intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:  //拍照获取图片
                    uploadBankCardImage(Uri.fromFile(new File(PhotoPickerDialog.capturedImagePath)).getPath());
                    break;
                case 100: //本地获取图片
                    uploadBankCardImage(PhotoPickerDialog.getRealPathFromUri(BankCardAddActivity.this, data.getData()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.btn_add, R.id.iv_scan_bank_num, R.id.tv_belongbank_layout})
    public void onViewClicked(View view) {
        // Stored before the switch so that a later onActivityResult can tell whether the scan icon
        // started the photo flow.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.iv_scan_bank_num:
                imagePicker.showDialog(bankCardImagePath);
                break;
            case R.id.btn_add: //添加银行卡按钮
                // A missing userid extra gives 0, which is then sent as userId unchanged.
                int userid = getIntent().getIntExtra("userid", 0);
                //校验
                if (ViewUtil.isNull(etBankCardCode) ||
                        ViewUtil.isNull(etPersonnumberLayout) ||
                        ViewUtil.isNull(etHavecardnameLayout) ||
                        ViewUtil.isNull(mTvBelongBank) ||
                        ViewUtil.isNull(etBankCardTel)) {
                    // Reached when ViewUtil.isNull flags any of the five views, in which case no
                    // request is sent.
                    return;
                }

                HttpParams params = new HttpParams();
                params.put("userId",userid);
                params.put("bankName", ViewUtil.getViewString(mTvBelongBank));
                // String concatenation turns the tag into text whatever its type. An unset tag
                // becomes the string null.
                params.put("bindBankId", mTvBelongBank.getTag() + "");
                params.put("bindBankAccount", ViewUtil.getViewString(etBankCardCode));
                params.put("bindBankMobile", etBankCardTel.getPhoneText());
                params.put("bindBankRealname", ViewUtil.getViewString(etHavecardnameLayout));
                params.put("bindBankIdcard", ViewUtil.getViewString(etPersonnumberLayout));
                PostRequest<String> bindCardRequest = new PostRequest<String>("https://api.example/user/v1/tmsUserBindBanks/saveBindBanks").params(params);
                bindCardRequest.execute(new BankCardAddCallback(this, this, true));
                break;
            case R.id.tv_belongbank_layout:
                bankDialog.dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the remembered image only for type 2, the same type value that the card upload
     * passes.
     */
    public static void resetImagePath(BankCardAddActivity activity, int requestCode) {
        if (requestCode == 2)
            activity.bankCardImagePath = "";
    }

    /**
     * 上传银行图片 返回银行卡信息
     *
     * @param path
     */
    public final void uploadBankCardImage(String path) {
        // Images returned while another view was the last one clicked are dropped without being
        // uploaded.
        if (clickedViewId == R.id.iv_scan_bank_num) {
            bankCardImagePath = path;
            // 上传图片到服务器
            HttpParams params = new HttpParams();
            params.put("type", 2);
            // The file goes through PickImage.compressImage with 500 before sending, rather than
            // being uploaded as picked.
            params.put("file", PickImage.compressImage(path, 500));
            PostRequest<String> postRequestPic = new PostRequest<String>("https://api.example/order/v1/pub/upload/upLoadImg").params(params);
            //传入图片银行卡辨识类型
            postRequestPic.execute(new BankCardQueryCallback(this, this, true, 2));
        }
    }

    //填充银行卡信息
    public static void fillBankInfo(BankCardAddActivity activity, int requestCode, SelfHashMap data) {
        // Writes only the card number and bank. For example, data whose bindBankName is X sets the
        // bank label to X and its tag to bindBankId, while holder name and ID number stay as they
        // were.
        if (requestCode == 2) {
            activity.etBankCardCode.setText(data.getAllString("bindBankAccount"));
            activity.mTvBelongBank.setText(data.getAllString("bindBankName"));
            activity.mTvBelongBank.setTag(data.getAllString("bindBankId"));
        }
    }

    /**
     * 提供新建银行卡模块入口
     *
     * @param context
     * @param bankCardHashMap
     */
    public static void startAddBankCard(Activity context, SelfHashMap<String,Object> bankCardHashMap) {
        // The whole map travels as JSON under the hashmap extra, and initView parses it back into
        // bankCardInfo. userId is also copied to the userid extra that the add button sends.
        Intent intent = new Intent(context, BankCardAddActivity.class);
        intent.putExtra("hashmap", JsonUtil.toJson(bankCardHashMap));
        intent.putExtra("userid", bankCardHashMap.getInteger("userId"));
        context.startActivity(intent);
    }

    /**
     * Same as startAddBankCard but under mDriverMap, so initData prefills only the holder name and
     * ID number.
     */
    public static void startAddBankCardForDriver(Activity context, SelfHashMap<String,Object> mDriverMap) {
        Intent intent = new Intent(context, BankCardAddActivity.class);
        intent.putExtra("mDriverMap", JsonUtil.toJson(mDriverMap));
        intent.putExtra("userid", mDriverMap.getInteger("userId"));
        context.startActivity(intent);
    }
}
