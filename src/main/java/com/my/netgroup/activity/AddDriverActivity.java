/*
 * Runs the add-driver screen: three tab pages (ShenFenAttestationFragment,
 * JiaShiAttestationFragment, BankCardFragment) in a ViewPager, plus two dialogs built in initView.
 * With no "drivermap" extra, initData shows the phone dialog. A checked entry stores mobile and
 * asks the server whether it is already registered; confirmDialog, when accepted, posts mobile to
 * bind the driver. With a map, every DataListener page receives it and the title becomes a detail
 * one. The first page drives navigation through onCode and onEvent.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import util.json.JsonUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import app.ui.adapter.TabPagerAdapter;
import app.callback.activity.AddDriverCallback;
import app.callback.activity.AddDriverFailCallback;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.fragment.attestation.BankCardFragment;
import com.my.netgroup.fragment.attestation.JiaShiAttestationFragment;
import com.my.netgroup.fragment.attestation.ShenFenAttestationFragment;
import app.callback.listener.CodeListener;
import app.callback.listener.DataListener;
import app.callback.listener.EventListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.dialog.PhoneInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加驾驶员
 */

public class AddDriverActivity extends BaseActivity implements CodeListener, EventListener {
    @BindView(R.id.tl_authentication)
    public TabLayout tlAuthentication;
    @BindView(R.id.vp_authentication)
    public ViewPager vpAuthentication;


    public String[] titles;
    public ShenFenAttestationFragment shenFenFragment;

    public JiaShiAttestationFragment jiaShiFragment;
    /**
     * Parsed from the "drivermap" extra in initView; null selects add mode in initData.
     */
    public SelfHashMap<String, Object> driverMap;
    public PhoneInputDialog mobileDialog;
    public CommentDialog confirmDialog;
    /**
     * Phone number from the last checked phone dialog; the bind request in confirmDialog sends
     * this value, so it must have been set by a query first.
     */
    public String mobile;

    @Override
    public int getLayoutId() {

        return R.layout.activity_my_car_add;
    }

    public View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tabitem_latout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_tab);
        tvTitle.setText(titles[position]);
        return view;
    }

    @Override
    public void initData() {
        // The attestation_id array must hold at least three titles, because tabs 0 to 2 each index
        // it through createTabView.
        titles = getResources().getStringArray(R.array.attestation_id);
        List<BaseFragment> fragments = new ArrayList<>();
        shenFenFragment = new ShenFenAttestationFragment();
        shenFenFragment.setOnScrollFragmentListener(this);
        shenFenFragment.setOnTransmitListener(this);
        fragments.add(shenFenFragment);
        jiaShiFragment = new JiaShiAttestationFragment();
        fragments.add(jiaShiFragment);
        fragments.add(new BankCardFragment());
        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpAuthentication.setAdapter(pagerAdapter);
        tlAuthentication.setTabMode(TabLayout.MODE_FIXED);
        tlAuthentication.setupWithViewPager(vpAuthentication);
        // A limit of 2 with three pages keeps every page within reach of the current one, so none
        // of them is destroyed while swiping.
        vpAuthentication.setOffscreenPageLimit(2);
        // Only a "page" extra of 1 selects a different tab; any other value leaves the first one.
        int position = getIntent().getIntExtra("page", 0);
        if (position == 1)
            tlAuthentication.getTabAt(position).select();
        TabLayout.Tab tab = tlAuthentication.getTabAt(0);
        tab.setCustomView(createTabView(0));
        tab = tlAuthentication.getTabAt(1);
        tab.setCustomView(createTabView(1));
        tab = tlAuthentication.getTabAt(2);
        tab.setCustomView(createTabView(2));
        // Overrides the "page" extra: if identity is verified but driving is not, the pager lands
        // on page 1. Example: a true/false pair opens the second page; a true/true pair leaves the
        // current page.
        if (Constant.mPreManager.getIsVerifyIdentity() && !Constant.mPreManager.getIsVerifyDriving()) {
            vpAuthentication.setCurrentItem(1);
        }

        // Both driverMap and mobileDialog come from initView, so it must run before this method.
        if (driverMap == null) {
            toolbar.setTitle("添加驾驶员");
            mobileDialog.show();
        } else {
            toolbar.setTitle("驾驶员详情");
            for (Fragment fragment : fragments) {
                // Only pages that implement DataListener receive the map, with true as the flag;
                // any other page is skipped.
                if (fragment instanceof DataListener) {
                    ((DataListener) fragment).onData(driverMap, true);
                }
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        Intent intent = getIntent();
        driverMap = JsonUtil.fromJson(
                intent.getStringExtra("drivermap"), new TypeToken<SelfHashMap<String, Object>>() {
                }.getType());
        // 配置输入司机手机号dialog
        PhoneInputDialog phoneInputDialog = new PhoneInputDialog(this);
        phoneInputDialog.cancelText = "取消";
        phoneInputDialog.confirmText = "查询";
        phoneInputDialog.messageText = "请输入司机手机号！";
        // Unchecked results are ignored. A checked one records the phone and sends it as userName
        // to checkDriverMobile, and AddDriverCallback handles the answer.
        phoneInputDialog.listener = new PhoneInputDialog.OnPhoneInputListener() {
            @Override
            public void onResult(Dialog dialog, String phone, boolean isChecked) {
                if (isChecked) {
                    mobile = phone;
                    HttpParams params = new HttpParams();
                    params.put("userName", phone);
                    GetRequest<String> exists = OkGo.<String>get("http://api.freight.example/user/v1/tmsUserDriver/checkDriverMobile")
                            .params(params);
                    // 用于判断手机号是否已经注册过云端
                    exists.execute(new AddDriverCallback(AddDriverActivity.this, AddDriverActivity.this, true));
                }
            }
        };
        mobileDialog = phoneInputDialog;
        CommentDialog commentDialog = new CommentDialog(this);
        commentDialog.cancelText = "取消";
        commentDialog.confirmText = "确定";
        commentDialog.messageText = "手机号已存在，是否直接添加？";
        // On confirm, posts the stored mobile as userName to mobileBindCompany, and
        // AddDriverFailCallback handles the reply; a cancel does nothing.
        commentDialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean isChecked) {
                if (isChecked) {
                    HttpParams params = new HttpParams();
                    params.put("userName", mobile);
                    PostRequest<String> driver = OkGo.<String>post("http://api.freight.example/user/v1/tmsUserDriver/mobileBindCompany")
                            .params(params);
                    driver.execute(new AddDriverFailCallback(AddDriverActivity.this, AddDriverActivity.this, true));
                }
            }
        };
        confirmDialog = commentDialog;

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initListener() {

    }

    /**
     * Passes the result on to every fragment the manager currently shows, skipping null entries
     * and hidden ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static void startWithPage(Activity context, int page) {
        Intent intent = new Intent(context, AddDriverActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    public static void startWithDriverMap(Activity context, String driverMap) {
        Intent intent = new Intent(context, AddDriverActivity.class);
        intent.putExtra("drivermap", driverMap);
        context.startActivity(intent);
    }

    // 用于获取下一页的code值
    @Override
    public void onCode(int position) {
        vpAuthentication.setCurrentItem(position);
    }

    @Override
    public void onEvent(HttpParams requestParams) {
        jiaShiFragment.requestParams = requestParams;
        vpAuthentication.setCurrentItem(1);
    }
}
