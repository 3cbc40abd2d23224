/*
 * Hosts the app's bottom-tab home screen. initView gets the support fragment manager and shows the
 * home tab, initListener routes radio-group checks to showTab, and initData requests runtime
 * permissions, runs a version check and uploads crash data. showTab builds one fragment per tab id
 * on first use, caches it in fragments, and attaches it while detaching the others in the frame
 * layout. Main-thread event-bus posts either refresh user info or, for token messages, clear the
 * stored user and return to LoginActivity. Back presses first fall back to the home tab, then need
 * a second press within three seconds to exit.
 */
package com.my.netgroup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.util.ActivitySet;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.CrashUtils;
import com.my.netgroup.common.util.PermissionsUtils;
import com.my.netgroup.common.util.PreManager;
import com.my.netgroup.common.util.ToastUtil;
import com.my.netgroup.common.view.MyRadioButton;
import com.my.netgroup.fragment.FaceDispatchFragment;
import com.my.netgroup.fragment.FaceHomeFragment;
import com.my.netgroup.fragment.FaceMineFragment;
import com.my.netgroup.fragment.FinanceFragment;
import app.callback.PowerCallback;
import app.callback.UserInfoCallback;
import app.callback.listener.Tag;
import app.ui.base.BaseActivity;
import app.ui.callback.ItemSelectable;
import app.update.ActivityHolder;
import app.update.UpdateListenerImpl;
import app.update.UpdateManager;
import app.update.VersionCheckCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity
		implements Tag {

    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R.id.rg_bottom_bar)
    public RadioGroup bottomBarGg;
    @BindView(R.id.tab_dispatch_bill)
    public MyRadioButton mDispatchButton;

    /**
     * Cache of tab fragments keyed by radio-button id; each fragment is created once in showTab
     * and then reused, so its state survives tab switches.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    /**
     * Last tab id handled by the radio-group listener. It starts at 0, and the initial showTab
     * call in initView does not set it, so the first check change always runs showTab.
     */
    public int currentTabId;
    /**
     * Set by the first back press on the home tab and cleared by a background thread after 3000
     * ms; it is volatile because that thread writes it while the main thread reads it.
     */
    public volatile boolean backPressedOnce = false;

    /**
     * Requests the current user's business rule list, filtered with deleteFlag 1; PowerCallback
     * handles the response and receives the activity in both of its first two arguments.
     */
    public static void loadBusinessRules(MainActivity activity) {
        HttpParams params = new HttpParams();
        params.put("userId", Constant.mPreManager.getUserId());
        params.put("deleteFlag", 1);
        OkGo.<String>get("http://api.freight.example/user/v1/tmsGroupBusinessUserRule/list")
                .params(params)
                .execute(new PowerCallback(activity, activity, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void Event(EventMsg message) {
        // Only code 2008 is acted on: it re-fetches the user's app info through UserInfoCallback,
        // and every other code is ignored.
        if (message.getCode() == 2008) {
            OkGo.<String>get("http://api.freight.example/user/v1/tmsUser/appUserInfo")
                    .execute(new UserInfoCallback(this,this,false));
        }

    }

    /**
     * Re-fetches the user's app info on every call, then shows the fragment for tabId, creating
     * and caching it on first use. The fragment manager must already be set.
     */
    public final void showTab(int tabId) {
        OkGo.<String>get("http://api.freight.example/user/v1/tmsUser/appUserInfo")
                .execute(new UserInfoCallback(this,this,false));
        Fragment fragment = fragments.get(tabId);
        if (fragment == null) {
            if (tabId == R.id.tab_home) {
                fragment = new FaceHomeFragment();
                // 设置fragment传值位置
                ((FaceHomeFragment) fragment).setOnSelectIdListener(this);
            } else if (tabId == R.id.tab_dispatch_bill) {
                fragment = new FaceDispatchFragment();
            } else if (tabId == R.id.tab_finance_bill) {
                fragment = new FinanceFragment();
            } else if (tabId == R.id.tab_person) {
                fragment = new FaceMineFragment();
            }
            fragments.put(tabId, fragment);
        }
        currentFragment = fragment;
        // Fragments that implement ItemSelectable have their selection toggled each time their tab
        // is shown.
        if (currentFragment instanceof ItemSelectable) {
            ((ItemSelectable) currentFragment).toggleSelection();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // First showing of this fragment: every other fragment the manager holds is detached, then
        // this one is added to frame_layout. Example: home is shown at start and the person tab is
        // then checked, so home is detached and a new FaceMineFragment is added.
        if (fragmentManager.getFragments() == null || !fragmentManager.getFragments().contains(currentFragment)) {
            if (fragmentManager.getFragments() != null) {
                for (Fragment item : fragmentManager.getFragments()) {
                    if (!currentFragment.equals(item)) {
                        transaction.detach(item);
                    }
                }
            }
            transaction.add(R.id.frame_layout, currentFragment, null);
            transaction.attach(currentFragment);
            transaction.commit();
        } else {
            // Already added: the current fragment is attached and every other cached one is
            // detached. Example: returning to home re-attaches the cached FaceHomeFragment and
            // detaches FaceMineFragment, with no new instance created.
            for (Fragment item : fragments.values()) {
                if (item.equals(currentFragment)) {
                    transaction.attach(item);
                } else {
                    transaction.detach(item);
                }
            }
            transaction.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initData() {
        // 权限集合
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
        //读出文件
        permissions.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
        //写入文件
        permissions.add(PermissionsUtils.ACCESS_FINE_LOCATION);
        //精准定位
        permissions.add(PermissionsUtils.CAMERA);
        //照相机
        permissionGranted = PermissionsUtils.requestPermission(this, permissions);

        // Version check: the holder wraps the update manager's activity, whose package info is
        // read here. The server query sends clientId 4, and VersionCheckCallback reports through a
        // listener built on the same manager.
        UpdateManager manager = UpdateManager.getInstance(this);
        ActivityHolder holder = new ActivityHolder(manager.activity);
        UpdateListenerImpl listener = new UpdateListenerImpl(manager);
        PackageManager packageManager = holder.activity.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(holder.activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        String versionName = packageInfo.versionName;
        OkGo.<String>get("http://api.freight.example/user/v1/appVersion/pub/queryVersion")
                .params("clientId", 4)
                .execute(new VersionCheckCallback(holder, holder.activity, false, listener));
        CrashUtils.upload(this);
    }

    @Override
    public void initView() {
        // Must be assigned before showTab, which builds its transaction from this manager.
        fragmentManager = getSupportFragmentManager();
        showTab(R.id.tab_home);
        Constant.appVersion = "1.2.4";
        setStatusBarTransparent();

    }

    @Override
    public void initListener() {
        bottomBarGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Skips re-showing when the checked id equals the last handled tab, and records
                // the new id only after showTab has run.
                if (currentTabId != checkedId) {
                    showTab(checkedId);
                    currentTabId = checkedId;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the current fragment reports a selection, back does nothing at all.
        if (((ItemSelectable) currentFragment).isSelected()) {
            return;
        }
        // Off the home tab, back checks tab_home instead of leaving, which fires the listener and
        // so calls showTab.
        if (R.id.tab_home != bottomBarGg.getCheckedRadioButtonId()) {
            bottomBarGg.check(R.id.tab_home);
        } else if (!backPressedOnce) {
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            // Clears the flag after 3 s, so a second press exits only inside that window. Example:
            // presses at 0 s and 2 s exit; presses at 0 s and 4 s just show the toast twice.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        // ignored
                    }
                    backPressedOnce = false;
                }
            }.start();
        } else {
            AppExit.exit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true, opting this screen into the base activity's event-bus handling, which the
        // two Event subscribers below rely on.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final TokenEventBus message) {
        // Any token message ends the session: the type only picks the toast text. Every branch
        // then clears the stored user info, opens LoginActivity, finishes this activity and
        // removes all tracked activities.
        int type = message.getMessage();
        if (type == -996) {
            ToastUtil.ToastMessage(this, "", "请登录后再试", -1);
        } else if (type == -998) {
            ToastUtil.ToastMessage(this, "", "您的账号已在其他设备登陆,如果不是您本人所为,请尝试重新登录.",
                    -1);
        } else if (type == -999) {
            ToastUtil.ToastMessage(this, "", "登陆已超时,请重新登陆", -1);
        } else if (type == -99) {
            ToastUtil.ToastMessage(this, "", "退出登录成功", -1);
        } else {
            ToastUtil.ToastMessage(this, "", "登录失效,请重新登录", -1);
        }
        PreManager.instance(MainActivity.this).clearUserInfo();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        MainActivity.this.finish();
        ActivitySet.removeAllActivity();
    }

    /**
     * Launches MainActivity from the given activity without finishing the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
