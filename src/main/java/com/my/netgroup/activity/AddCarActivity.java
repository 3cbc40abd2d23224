/*
 * Shows an add-car screen with two tab pages, XingShiZhengAttestationFragment and
 * YunShuAttestationFragment, in a ViewPager driven by a TabLayout. initView reads an optional JSON
 * car map from the intent. initData then builds the pages and, when that map is present, pushes it
 * into both fragments and retitles the screen as a detail view. The first fragment reports back
 * through ResultListener: success re-sends the returned map to every page, while failure moves the
 * pager and passes the message to the second fragment.
 */
package com.my.netgroup.activity;

import android.app.Activity;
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
import com.my.netgroup.R;
import app.ui.adapter.TabPagerAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.fragment.attestation.XingShiZhengAttestationFragment;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;
import app.callback.listener.DataListener;
import app.callback.listener.ResultListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆
 */

public class AddCarActivity extends BaseActivity implements ResultListener {
    @BindView(R.id.tl_authentication)
    public TabLayout tlAuthentication;
    @BindView(R.id.vp_authentication)
    public ViewPager vpAuthentication;


    public String[] titles;
    public List<BaseFragment> fragmentList;
    public XingShiZhengAttestationFragment xingShiZhengFragment;
    public YunShuAttestationFragment yunShuFragment;
    /**
     * Parsed from the "carmap" extra in initView; when it is non-null in initData, the screen
     * switches to detail mode, so initView must run first.
     */
    public SelfHashMap<String, Object> carMap;


    /**
     * Called back by the first fragment, which is registered through setOnScrollFragmentListener.
     * A non-null map goes to every page with false as the flag, whereas the intent's car map is
     * sent with true.
     */
    @Override
    public void onSuccess(SelfHashMap<String, Object> map) {
        if (map != null) {
            for (Fragment fragment : fragmentList) {
                ((DataListener) fragment).onData(map, false);
            }
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_my_car_add;
    }

    /**
     * Inflates a custom tab view showing titles[position]. titles must already be loaded, so this
     * only works after initData has read the string array.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tabitem_latout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_tab);
        tvTitle.setText(titles[position]);
        return view;
    }

    @Override
    public void initData() {
        titles = getResources().getStringArray(R.array.attestation_car);
        fragmentList = new ArrayList<>();
        xingShiZhengFragment = new XingShiZhengAttestationFragment();
        xingShiZhengFragment.setOnScrollFragmentListener(this);
        fragmentList.add(xingShiZhengFragment);
        yunShuFragment = new YunShuAttestationFragment();
        fragmentList.add(yunShuFragment);
        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpAuthentication.setAdapter(pagerAdapter);
        tlAuthentication.setTabMode(TabLayout.MODE_FIXED);
        tlAuthentication.setupWithViewPager(vpAuthentication);
        // A limit of 3 exceeds the two pages, so both fragments stay alive while the user swipes
        // between them.
        vpAuthentication.setOffscreenPageLimit(3);
        // Only a "page" extra of 1 changes the tab; any other value, or no extra, leaves the first
        // tab selected.
        int position = getIntent().getIntExtra("page", 0);
        if (position == 1) {
            tlAuthentication.getTabAt(position).select();
        }
        // Custom views are set on exactly tabs 0 and 1, matching the two fragments;
        // setupWithViewPager must have created the tabs before this.
        TabLayout.Tab tab = tlAuthentication.getTabAt(0);
        tab.setCustomView(createTabView(0));
        tab = tlAuthentication.getTabAt(1);
        tab.setCustomView(createTabView(1));
        // Detail mode: every page receives the car map as a DataListener with true as the flag,
        // and the add-car title set in initView is replaced.
        if (carMap != null) {
            for (Fragment fragment : fragmentList) {
                ((DataListener) fragment).onData(carMap, true);
            }
            toolbar.setTitle("车辆详情");
        }


    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("添加车辆");
        Intent intent = getIntent();
        carMap = JsonUtil.fromJson(
                intent.getStringExtra("carmap"), new TypeToken<SelfHashMap<String, String>>() {
                }.getType());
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
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    public static void startWithCarMap(Activity context, String carMap) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("carmap", carMap);
        context.startActivity(intent);
    }

    /**
     * Jumps the pager to the reported page, then hands carCode and message to the second fragment
     * if it has been created.
     */
    @Override
    public void onFailure(int page, String carCode, String message) {
        vpAuthentication.setCurrentItem(page);
        if (yunShuFragment != null) {
            yunShuFragment.onMessage(carCode, message);
        }
    }
}
