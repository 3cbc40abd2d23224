/*
 * Base activity that inflates a shared toolbar frame, places the subclass layout in its content
 * area and then runs binding and the init hooks in a fixed order. onCreate registers with
 * EventBus, ButterKnife and ActivitySet, and onDestroy undoes each of these and cancels the OkGo
 * calls tagged with this activity. It also hides the keyboard when a tap lands outside the focused
 * EditText and pins the font scale to 1. It builds status pages through StatusLayoutManager and
 * shows a settings prompt when a permission request is denied.
 */
package app.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.my.netgroup.common.R;
import com.my.netgroup.common.util.ActivitySet;
import com.my.netgroup.common.util.NetUtil;
import com.my.netgroup.common.util.PermissionsUtils;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.widget.CommonToolbar;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import com.lzy.okgo.OkGo;

/**
 * Base for screens built on a shared toolbar layout; subclasses supply the content layout, toolbar
 * choice and EventBus use, and receive status-page clicks through the OnStatusChildClickListener callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnStatusChildClickListener {
    /**
     * Stays null until showStatusView is called; subclasses use it to switch between loading,
     * empty, error and content pages.
     */
    public StatusLayoutManager statusLayoutManager;
    /**
     * Rebuilt from dialogBuilder on each denial. permissionGranted, set true in
     * onRequestPermissionsResult or by PermissionDialogListener, stops it from being shown again.
     */
    public AlertDialog permissionDialog;//权限dialog

    /**
     * 权限是否已获取
     */
    public boolean permissionGranted = false;
    public TextView debugHint;
    /**
     * AppBarLayout
     */
    public AppBarLayout appBarLayout;

    /**
     * 公用Toolbar
     */
    public CommonToolbar toolbar;
    /**
     * ButterKnife解绑
     */
    public Unbinder unbinder;

    /**
     * Set in onCreate, so showStatusView works only after onCreate has run.
     */
    public LayoutInflater layoutInflater;

    /**
     * Created last in onCreate and reused, so each permission failure reconfigures the same
     * builder.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * 显示布局
     *
     * @param statusType 状态类型
     * @param view       需要替换View
     */
    public void showStatusView(BaseActivity.StatusType statusType, View view) {
        // The empty layout is inflated fresh on each call. The two status types differ only in the
        // image shown, and any other value keeps the layout's own image.
        View statusLayoutEmpty = layoutInflater.inflate(R.layout.status_order_empty_layout, null);
        if (statusType == StatusType.NORMAL_STATUS) {
            ImageView ivStatusEmptyImg = statusLayoutEmpty.findViewById(R.id.iv_status_empty_img);
            ivStatusEmptyImg.setImageResource(R.mipmap.status_icon_empty);
        } else if (statusType == StatusType.STATUS_MSG_ENPTY) {
            //无消息布局
            ImageView ivStatusEmptyImg = statusLayoutEmpty.findViewById(R.id.iv_status_empty_img);
            ivStatusEmptyImg.setImageResource(R.mipmap.status_no_im_empty);
        }

        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(view);
        builder.setEmptyLayout(statusLayoutEmpty);
        builder.setErrorLayout(R.layout.status_error_layout);
        // Both the error and empty pages use iv_status_refresh as their click target, and the
        // listener set below routes those clicks back to this activity.
        builder.setErrorClickViewID(R.id.iv_status_refresh);
        builder.setEmptyClickViewID(R.id.iv_status_refresh);
        builder.setDefaultLayoutsBackgroundColor(Color.WHITE);
        builder.setOnStatusChildClickListener(this);// 对所有状态页中指定控件进行事件监听
        // Each call replaces the previous manager bound to another view.
        statusLayoutManager = builder.build(); //绑定View

    }

    public enum StatusType {
        NORMAL_STATUS, STATUS_MSG_ENPTY
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super so normal
        // handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Returns true only when focus is an EditText and the touch lies outside its on-screen
            // rectangle. For example, a field at (0,200) sized 300x50 spans x 0..300 and y
            // 200..250, so a tap at y 260 hides the keyboard. Edges are exclusive, so a tap
            // exactly on the border counts as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 是否启用eventBus
     *
     * @return true or false
     */
    public abstract boolean isEventBusEnabled();

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        // Any system font scale is reset to 1 on the shared Resources, so text sizes ignore the
        // user's setting.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base frame must be set first; the toolbar, debug hint and content container are all
        // looked up in it.
        setContentView(R.layout.activity_base_toobar_layout);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        appBarLayout = findViewById(R.id.rl_toobar_background);
        toolbar = findViewById(R.id.common_toobar);
        // Only the toolbar is hidden; appBarLayout itself stays in the layout.
        if (!hasToolbar()) {
            toolbar.setVisibility(View.GONE);
        }
        debugHint = findViewById(R.id.tv_debug_hint);
        debugHint.setVisibility(View.GONE);
        FrameLayout frameLayout = findViewById(R.id.view_content);

        layoutInflater = LayoutInflater.from(this);
        // The subclass layout is inflated before ButterKnife.bind so bound views exist. initView,
        // initData and initListener then run in that order on the bound views.
        layoutInflater.inflate(getLayoutId(), frameLayout);
        // Registration and unregistration both ask isEventBusEnabled, so it must return the same
        // value for the activity's whole life.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        ActivitySet.addActivity(this, getClass());
        dialogBuilder = new AlertDialog.Builder(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }

        // 取消以本页面为tag的网络请求
        OkGo httpManager = OkGo.getInstance();
        // Queued and running calls are both scanned; only requests whose tag equals this activity
        // are cancelled, and others continue.
        for (Call call : httpManager.getOkHttpClient().dispatcher().queuedCalls()) {
            if (equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : httpManager.getOkHttpClient().dispatcher().runningCalls()) {
            if (equals(call.request().tag())) {
                call.cancel();
            }
        }
        ActivitySet.removeActivity(this);
    }

    @Override
    public void onEmptyChildClick(View emptyChildView) {

    }

    @Override
    public void onErrorChildClick(View errorChildView) {
        // A retry is offered only when the network is connected; otherwise only a toast is shown.
        if (NetUtil.isConnected(this)) {
            onErrorChildViewClick(errorChildView);
        } else {
            showToast("网络不可用");
        }
    }

    /**
     * 错误页重试
     *
     * @param errorChildView view
     */
    public void onErrorChildViewClick(@NonNull View errorChildView) {

    }

    public void onCustomerChildClick(View customerView) {

    }

    public void setStatusBarTransparent() {
        // Without a toolbar, the transparency call is given null instead of the hidden toolbar.
        if (hasToolbar()) {
            StatusBarUtil.setTransparentForImageViewInFragment(this, toolbar);
        } else {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        }
    }

    /**
     * 初始化View
     */
    public void initView() {

    }

    /**
     * @return 是否有Toolbar
     */
    public abstract boolean hasToolbar();

    /**
     * 布局内容
     *
     * @return 布局内容
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public void initListener() {

    }

    public void showToast(String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, message);
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionGranted is only ever set to true here, never back to false.
        PermissionsUtils.onPermissionsResult(requestCode, permissions, grantResults, new PermissionsUtils.PremissionsCall() {
            @Override
            public void onAllPremissionHava(boolean isHavePermission) {
                if (isHavePermission) {
                    permissionGranted = true;
                }
            }

            @Override
            public void onErrorPremissions(ArrayList<String> errorPremissions) {
                // The dialog is built and shown only while permissions are still missing. Close
                // passes the denied list to PermissionDialogListener to ask again, and Settings is
                // handled by PermissionSettingsListener.
                if (!permissionGranted && !(permissionDialog = dialogBuilder
                        .setMessage("当前应用缺少必要权限。\n请点击“设置”-“权限”-“打开所需权限”")
                        .setTitle("帮助")
                        .setCancelable(false)
                        .setNegativeButton("关闭", new PermissionDialogListener(BaseActivity.this, errorPremissions))
                        .setPositiveButton("设置", new PermissionSettingsListener(BaseActivity.this))
                        .create()).isShowing()) {
                    permissionDialog.show();
                }

            }

            @Override
            public void onSuccessPremissions(ArrayList<String> successPremissions) {

            }
        });
    }
}
