/*
 * Shows one order for QR dispatch. It reads the order as JSON from the ordermap extra, then shows
 * its load and unload province and city as a route line, its order code, a QR bitmap and its line
 * name. start is the entry point that supplies that JSON. A scan result returned to
 * onActivityResult is checked for a usable uuid.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.ImageUtil;

import app.ui.base.BaseActivity;

import java.lang.reflect.Type;

public class QRAllotCoodActivity extends BaseActivity {
    @BindView(R.id.iv_qrcood_cood)
    public ImageView mQrView;
    @BindView(R.id.tv_qrhint)
    public TextView tvPlanNo;
    @BindView(R.id.tv_ordernum_son)
    public TextView tvGoodsName;
    @BindView(R.id.tv_hint_name)
    public TextView hintName;
    @BindView(R.id.tv_allot)
    public TextView button;
    public SelfHashMap<String, Object> orderMap;
    public static void start(Activity activity, String orderJson){
        Intent intent = new Intent(activity, QRAllotCoodActivity.class);
        intent.putExtra("ordermap", orderJson);
        activity.startActivity(intent);
    }
    @Override
    public void initData() {
        setStatusBarTransparent();
        Type ordermapjson = new TypeToken<SelfHashMap<String, Object>>(){}.getType();
        try {
            // Parsing and filling the views share one try block. A malformed or missing extra
            // stops the filling at the failing step, and the error is only printed.
            orderMap = JsonUtil.fromJson(getIntent().getStringExtra("ordermap"), ordermapjson);
            // The route text is "loadProvince loadCity-->unloadProvince unloadCity", each part
            // taken from getAllString.
            hintName.setText(orderMap.getAllString("loadProvinceName")+" "+orderMap.getAllString("loadCityName")
                    +"-->"+orderMap.getAllString("unloadProvinceName")+" "+orderMap.getAllString("unloadCityName"));
            tvGoodsName.setText(orderMap.getAllString("orderCode"));
            // The QR content is the fixed prefix QC_PLAN_1_ followed by the order code; orderCode
            // A1 gives QC_PLAN_1_A1.
            mQrView.setImageBitmap(ImageUtil.qr_code("QC_PLAN_1_"+orderMap.getAllString("orderCode")));
            button.setText("线路名称："+orderMap.getAllString("orderName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_cood;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initView() {
        toolbar.setTitle("二维码派车");
    }

    @Override
    public void initListener(){
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
    private static final int requestCode_EC = 2019;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for requestCode_EC is inspected. The uuid must be non-empty and
        // contain TMS_CAR; otherwise the user is asked to scan again.
        if (resultCode== Activity.RESULT_OK && requestCode == requestCode_EC){
            String uuid = data.getStringExtra("uuid");
            if (TextUtils.isEmpty(uuid)||!uuid.contains("TMS_CAR")){
                showToast("请重新扫描");
            }
        }
    }
    @OnClick(R.id.tv_allot)
    public void onViewClicked(View view) {
    }
}
