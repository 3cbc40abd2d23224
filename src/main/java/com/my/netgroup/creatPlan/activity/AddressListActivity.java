/*
 * Shows two tabbed address lists, shipping addresses on tab 0 and receiving addresses on tab 1,
 * with a search box above them, and returns the address the user picks to the caller. start opens
 * the screen for a result with the tab to preselect. initData builds the fragments and pager,
 * initView sets up the search box, and initListener makes a selection in either fragment set
 * RESULT_OK with that fragment's Intent and finish. A keyboard search goes to whichever fragment
 * the pager adapter reports as current.
 */
package com.my.netgroup.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.SearchEditext;
import com.my.netgroup.creatPlan.fragment.EndAddressListFragment;
import com.my.netgroup.creatPlan.fragment.SendAddressListFragment;

import app.ui.adapter.BeanPagerAdapter;
import app.search.listener.SearchListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements SearchEditext.OnKeyBoardClickListener {

    @BindView(R.id.et_search)
    public SearchEditext searchEditext;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.vp_carrydetail)
    public ViewPager vpCarrydetail;
    public BaseFragment sendFragment;
    public BaseFragment endFragment;
    public BeanPagerAdapter pagerAdapter;
    public List<BaseFragment> fragmentList;

    /**
     * page is the tab index to preselect, 0 or 1. code is the request code that comes back to the
     * caller in onActivityResult.
     */
    public static void start(Activity context, int code,int page) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("page",page);
        context.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        sendFragment = new SendAddressListFragment();
        sendFragment.name ="发货地址";
        endFragment = new EndAddressListFragment();
        endFragment.name ="收货地址";
        // The list order fixes the tab order, which both onViewClicked and the page extra depend
        // on.
        fragmentList = new ArrayList<>();
        fragmentList.add(sendFragment);
        fragmentList.add(endFragment);
        pagerAdapter = new BeanPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpCarrydetail.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpCarrydetail);
        // Falls back to the first tab when the extra is missing.
        int page = getIntent().getIntExtra("page",0);
        tabLayout.getTabAt(page).select();
    }


    @Override
    public void initView() {
        searchEditext.setOnKeyBoardClickListener(this);
        searchEditext.getEtSearch().setHint("请输入姓名或电话");
    }

    /**
     * Needs initData to have run first, since it casts and uses the two fragments built there.
     */
    @Override
    public void initListener() {
        ((SendAddressListFragment) sendFragment).setOnMessClick(new SendAddressListFragment.OnAddressSelectListener(){
            @Override
            public void onAddressSelected(Intent data) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        ((EndAddressListFragment)endFragment).setOnMessClick(new EndAddressListFragment.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(Intent data) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_addaddress_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_addaddress_layout:
                // The selected tab decides the flag passed to CreatAddressActivity: false for the
                // first tab, true for the second.
                int position = tabLayout.getSelectedTabPosition();
                switch (position){
                    case 0:
                        CreatAddressActivity.start(this,false);
                        break;
                    case 1:
                        CreatAddressActivity.start(this,true);
                        break;
                }
                break;
        }
    }

    @Override
    public void onKeyBoardClick() {
        String value = ViewUtil.getViewString(searchEditext.getEtSearch());
        // Empty input is ignored, so no search runs for a blank query.
        if (value.isEmpty()) {
            return;
        }
        // The current fragment has to implement SearchListener. It receives the whole search
        // widget, and the text is cleared only after onSearch returns, so the fragment can read it
        // first.
        SearchListener listener = (SearchListener) pagerAdapter.currentFragment;
        listener.onSearch(searchEditext);
        searchEditext.getEtSearch().getText().clear();
    }

}
