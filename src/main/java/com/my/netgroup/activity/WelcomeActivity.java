/*
 * Splash screen that counts down and then opens the main screen or the login screen, with a tap on
 * the label skipping the wait. initData shows the starting count and posts message 1 at once. The
 * handler then lowers the count each second and navigates when it reaches zero.
 */
package com.my.netgroup.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.StatusBarUtil;

import app.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_jump)
    public TextView jump;

    /**
     * Remaining seconds shown in the skip label; the handler lowers it once per message.
     */
    public int countdown = 3;//倒计时，3秒
    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Tracing from 3: the first message arrives immediately and shows 2, then 1 after
                // one second, then 0 after another second triggers the jump, about two seconds in
                // total.
                if (countdown >= 1) {
                    countdown--;
                    jump.setText(countdown + "S 点击 跳过");
                }
                if (countdown == 0) {
                    jumpToNext();
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, jump);
    }

    @Override
    public void initData() {
        jump.setText(countdown + "S 点击 跳过");
        // Starts the countdown with no delay; each later tick is rescheduled from inside
        // handleMessage.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_jump)
    public void onClick(View view) {
        // Pending ticks are cancelled first so the countdown cannot call jumpToNext a second time.
        handler.removeMessages(1);
        jumpToNext();
    }

    public void jumpToNext() {
        // Any stored user id other than -1 goes to the main screen; -1 goes to login.
        if (Constant.mPreManager.getUserId() != -1L) {
            MainActivity.start(this);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // Finishing removes the splash screen, so Back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so no label update or navigation happens after the activity is
        // destroyed.
        handler.removeMessages(1);
    }

}
