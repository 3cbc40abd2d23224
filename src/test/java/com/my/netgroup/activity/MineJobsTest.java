/*
 * Tests for the Mine tab and the screens it opens: comments, settings, phone change, password
 * modes and log out. Each test signs in through LoginFlowTest helpers. It moves on by tapping real
 * views and then building each started activity from its own intent. SMS codes come from
 * target/stub-server.log through smsCode and sendCode. Results are checked through the latest
 * toast, the stored login in Constant.mPreManager, and direct backend queries. Each test uses its
 * own seeded phone number, so the changes one test makes do not affect the data another test
 * relies on.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.loginWith;
import static com.my.netgroup.activity.LoginFlowTest.nextScreen;
import static com.my.netgroup.activity.LoginFlowTest.open;
import static com.my.netgroup.activity.LoginFlowTest.requests;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.LoginFlowTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.creatPlan.activity.AddressListActivity;
import com.my.netgroup.fragment.FaceMineFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab and its settings (phone, password, log out) and comments, against the backend
 * stand-in, each on users and ratings seeded for them (ids 1500 and up).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void noStoredLogin() {
        // Clears the static login store, so each test starts signed out and signs in itself.
        Constant.mPreManager.clearUserInfo();
    }

    /** The SMS code the stand-in last sent to the number, as its log file shows it. */
    static String smsCode(String mobile) throws Exception {
        // Searches the whole log. The loop keeps the last match, which is the most recent code,
        // and returns null if no code was ever logged for the number.
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(
                Files.readString(Path.of("target/stub-server.log"), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    static void tap(View view) {
        // Idles before and after the click, and lets 100 ms of uptime pass, so that pending UI
        // work and the click's own handlers have run by the time this returns.
        ShadowLooper.idleMainLooper();
        SystemClock.sleep(100);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a Mine-tab entry of the signed-in main screen and opens the screen it starts. */
    static <T extends Activity> T fromMine(MainActivity main, int entry, Class<T> screen) throws Exception {
        // Idling after the tab switch attaches the Mine fragment before its views are looked up.
        main.bottomBarGg.check(R.id.tab_person);
        ShadowLooper.idleMainLooper();
        // Drops earlier intents, so the wait below matches the screen opened by this tap.
        while (nextScreen(main) != null) {
        }
        tap(main.currentFragment.getView().findViewById(entry));
        return Robolectric.buildActivity(screen, waitForScreen(main, screen)).setup().get();
    }

    static void toastIs(String text) throws Exception {
        // Only the latest toast is compared, so older toasts with the same text do not end the
        // wait early.
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends the SMS code to the number and waits until the stand-in has logged it. */
    static String sendCode(View button, String mobile) throws Exception {
        // The previous code is remembered so the wait tells a new send from an old log line for
        // the same number.
        String before = smsCode(mobile);
        tap(button);
        runUntil(() -> {
            try {
                String now = smsCode(mobile);
                return now != null && !now.equals(before);
            } catch (Exception e) {
                return false;
            }
        });
        return smsCode(mobile);
    }

    @Test
    public void mineTabShowsTheLoginAndOpensEachEntry() throws Exception {
        MainActivity main = signedIn("13815000005");
        main.bottomBarGg.check(R.id.tab_person);
        FaceMineFragment mine = (FaceMineFragment) main.currentFragment;
        // The role name is filled from a server reply. Waiting for it means the other profile
        // fields have loaded too.
        runUntil(() -> "管理员".contentEquals(mine.mRoleName.getText()));
        assertEquals("顺达物流有限公司", mine.mGroupName.getText().toString());
        assertEquals("测试退出", mine.mName.getText().toString());

        int[] entries = {R.id.tv_message_person, R.id.tv_driver_person, R.id.tv_car_person,
                R.id.tv_unusual_person, R.id.tv_setting_person, R.id.tv_address_person};
        Class<?>[] screens = {MyCommentActivity.class, DriverManageActivity.class, CarManageActivity.class,
                UnusualOrderActivity.class, SettingActivity.class, AddressListActivity.class};
        // Drains queued intents, so each nextScreen below returns the screen opened by its own
        // tap.
        while (nextScreen(main) != null) {
        }
        // Entries and screens are paired by index. Only the started intent is checked, so none of
        // these screens is built.
        for (int i = 0; i < entries.length; i++) {
            tap(mine.getView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextScreen(main).getComponent().getClassName());
        }
    }

    @Test
    public void changePhoneChecksBothNumbersThenLogsOutToTheNewNumber() throws Exception {
        String old = "13815000000";
        String next = "13815000099";
        SettingActivity settings = fromMine(signedIn(old), R.id.tv_setting_person, SettingActivity.class);
        tap(settings.tvPhonePerson);
        CurrentPhoneActivity current = open(settings, CurrentPhoneActivity.class);
        assertEquals("你的手机号：" + old, current.tvPhoneNumber.getText().toString());
        tap(current.tvNext);
        SettingPhoneActivity step = open(current, SettingPhoneActivity.class);
        // The first step shows the current number before any code is sent.
        assertEquals(old, step.etSettingPhone.getPhoneText());
        step.etSettingVerify.setText(sendCode(step.tvSettingPhoneVerify, old));
        tap(step.btnNext);
        // After the old number's code is accepted, the app sets intentType 1 on this screen's
        // intent. The wait watches for that change.
        runUntil(() -> step.getIntent().getIntExtra("intentType", 0) == 1);
        // the screen is made again for the new number
        SettingPhoneActivity step2 = Robolectric.buildActivity(SettingPhoneActivity.class, step.getIntent()).setup().get();
        // The second stage is recognised by its button label.
        assertEquals("确定", step2.btnNext.getText().toString());
        step2.etSettingPhone.setText(next);
        step2.etSettingVerify.setText(sendCode(step2.tvSettingPhoneVerify, next));
        tap(step2.btnNext);

        CurrentPhoneActivity done = open(step2, CurrentPhoneActivity.class);
        assertEquals("更换成功！", done.tvPhoneNumber.getText().toString());
        // Both the local store and the backend's user record hold the new number.
        assertEquals(next, Constant.mPreManager.getUserTel());
        assertEquals(next, standIn("https://api.example/user/v1/tmsUser/appUserInfo")
                .getAsJsonObject("data").getAsJsonObject("tmsUser").get("userMobile").getAsString());
        // The final "next" logs out: the screen finishes and the stored user id goes back to -1.
        tap(done.tvNext);
        runUntil(done::isFinishing);
        assertEquals(-1, Constant.mPreManager.getUserId());

        // The seeded password now works with the new number, and the old number is refused.
        waitForScreen(loginWith(next, "123456"), MainActivity.class);
        loginWith(old, "123456");
        toastIs("用户名或密码错误");
    }

    @Test
    public void phoneChangeReportsAnEmptyOrWrongCode() throws Exception {
        SettingActivity settings = fromMine(signedIn("13815000005"), R.id.tv_setting_person, SettingActivity.class);
        tap(settings.tvPhonePerson);
        CurrentPhoneActivity current = open(settings, CurrentPhoneActivity.class);
        tap(current.tvNext);
        SettingPhoneActivity step = open(current, SettingPhoneActivity.class);
        // With no code typed, the check fails before any request is made.
        tap(step.btnNext);
        toastIs("请输入验证码");
        step.etSettingVerify.setText("000000");
        tap(step.btnNext);
        toastIs("验证码错误或已过期");
        // intentType is still 0, so the screen never moved on to the second stage.
        assertEquals(0, step.getIntent().getIntExtra("intentType", 0));
    }

    @Test
    public void passwordResetBySmsFromSettingsTakesTheNewPassword() throws Exception {
        String mobile = "13815000001";
        SettingActivity settings = fromMine(signedIn(mobile), R.id.tv_setting_person, SettingActivity.class);
        tap(settings.tvLoginpassPerson);
        SettingPassWordActivity screen = open(settings, SettingPassWordActivity.class);
        // Opened from settings, the password screen uses mode 2, a reset by SMS code while signed
        // in.
        assertEquals(2, screen.settingType);
        // Counts before and after, so the test proves exactly one call reached the code-based
        // reset endpoint.
        long byCode = requests("POST https://api.example/user/v1/tmsUser/updateUserLoginPwdByCode");
        resetByCode(screen, mobile, "654321");
        assertEquals(byCode + 1, requests("POST https://api.example/user/v1/tmsUser/updateUserLoginPwdByCode"));
    }

    /** Resets the password with an SMS code on the screen: then the old one is refused and the new one logs in. */
    static void resetByCode(SettingPassWordActivity screen, String mobile, String password) throws Exception {
        screen.etResettingPhone.setText(mobile);
        screen.etResettingVerify.setText(sendCode(screen.tvResettingPhoneVerify, mobile));
        screen.etSettingNewPwd.setText(password);
        screen.etSettingNewPwdAg.setText(password);
        tap(screen.btnSure);
        // The screen finishes only after the reset succeeds.
        runUntil(screen::isFinishing);

        // The old seeded password 123456 must now be refused.
        loginWith(mobile, "123456");
        toastIs("用户名或密码错误");
        waitForScreen(loginWith(mobile, password), MainActivity.class);
    }

    /** Types 0 (first password), 1 (old password) and 3 (SMS code, no login) that the screen's code offers. */
    @Test
    public void passwordSetChangedOrResetByCodeTakesTheNewPassword() throws Exception {
        String none = "13815000004";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to SMS-code login, because this seeded user is logged in
        // without a password.
        tap(login.tvLoginSwitch);
        login.etLoginPhone.setText(none);
        login.etLoginCode.setText(sendCode(login.tvLoginSendCode, none));
        tap(login.btnLogin);
        waitForScreen(login, MainActivity.class);
        // The settingType extra picks the mode. Mode 0 sets a first password without asking for an
        // old one.
        SettingPassWordActivity set = Robolectric.buildActivity(SettingPassWordActivity.class,
                new Intent().putExtra("settingType", 0)).setup().get();
        set.etSettingNewPwd.setText("111111");
        set.etSettingNewPwdAg.setText("111111");
        tap(set.btnSure);
        runUntil(set::isFinishing);
        waitForScreen(loginWith(none, "111111"), MainActivity.class);

        // Signs out, so signedIn starts again from the login screen.
        Constant.mPreManager.clearUserInfo();
        signedIn("13815000002");
        SettingPassWordActivity change = Robolectric.buildActivity(SettingPassWordActivity.class,
                new Intent().putExtra("settingType", 1)).setup().get();
        // Mode 1 needs the current password, here the seeded 123456.
        change.etSettingCorPwd.setText("123456");
        change.etSettingNewPwd.setText("222222");
        change.etSettingNewPwdAg.setText("222222");
        tap(change.btnSure);
        runUntil(change::isFinishing);
        waitForScreen(loginWith("13815000002", "222222"), MainActivity.class);

        Constant.mPreManager.clearUserInfo();
        String mobile = "13815000003";
        SettingPassWordActivity reset = Robolectric.buildActivity(SettingPassWordActivity.class,
                new Intent().putExtra("settingType", 3)).setup().get();
        resetByCode(reset, mobile, "333333");
    }

    @Test
    public void passwordScreenReportsWhatItChecks() throws Exception {
        signedIn("13815000005");
        SettingPassWordActivity reset = Robolectric.buildActivity(SettingPassWordActivity.class,
                new Intent().putExtra("settingType", 2)).setup().get();
        // On an empty form the phone number is the first thing checked.
        tap(reset.btnSure);
        toastIs("请输入手机号");
        reset.etResettingPhone.setText("13815000005");
        reset.etResettingVerify.setText("123456");
        reset.etSettingNewPwd.setText("111111");
        reset.etSettingNewPwdAg.setText("111112");
        // A password mismatch is reported before the code is checked. Only with matching passwords
        // is the code 123456 refused.
        tap(reset.btnSure);
        toastIs("两次输入密码不匹配");
        reset.etSettingNewPwdAg.setText("111111");
        tap(reset.btnSure);
        toastIs("验证码错误或已过期");

        SettingPassWordActivity change = Robolectric.buildActivity(SettingPassWordActivity.class,
                new Intent().putExtra("settingType", 1)).setup().get();
        change.etSettingCorPwd.setText("999999");
        // A wrong current password is refused, and the screen stays open.
        tap(change.btnSure);
        toastIs("原登录密码输入错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void logOutAfterConfirmingOpensTheLoginScreenWithNoStoredLogin() throws Exception {
        MainActivity main = signedIn("13815000005");
        SettingActivity settings = fromMine(main, R.id.tv_setting_person, SettingActivity.class);
        tap(settings.tvExit);
        // The log-out only happens after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_sure_dialog_comment).performClick();
        waitForScreen(main, LoginActivity.class);
        assertEquals(-1, Constant.mPreManager.getUserId());
        assertTrue(Constant.mPreManager.getAccess_token().isEmpty());
    }

    @Test
    public void commentsListAndPageThenDetailShowsAndDeletes() throws Exception {
        MyCommentActivity comments = fromMine(signedIn("13815000006"), R.id.tv_message_person, MyCommentActivity.class);
        // The first page holds 10 of the 11 seeded received ratings.
        runUntil(() -> comments.comments.size() == 10);
        assertEquals("收到的评价1500", comments.comments.get(0).getAppraisalGroupDesc());
        // Pulling up at the end of the list loads page two, which has the one remaining row.
        pull(comments, -600);
        runUntil(() -> comments.comments.size() == 11);
        assertEquals(11, comments.adapter.getItemCount());
        // A further pull finds no more rows. Only the toast changes, and the count stays at 11.
        pull(comments, -600);
        runUntil(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, comments.comments.size());
        tap(PlanJobsTest.row(comments.mRecyclerView, 0).findViewById(R.id.details));
        MyCommentDetailsActivity received = open(comments, MyCommentDetailsActivity.class);
        runUntil(() -> received.etComment.getText().length() > 0);
        assertEquals("收到的评价1500", received.etComment.getText().toString());
        // starMark is read as an int so it can be compared with the seeded four stars.
        assertEquals(4, (int) received.sbSatisfiedStar.starMark);
        received.finish();

        comments.tabLayout.getTabAt(1).select();
        // The size and a non-null driver description together show that the second tab's rows have
        // replaced the first tab's.
        runUntil(() -> comments.comments.size() == 2 && comments.comments.get(0).getAppraisalDriverDesc() != null);
        while (nextScreen(comments) != null) {
        }
        // getChildAt(0) is the first laid-out row view.
        tap(comments.mRecyclerView.getChildAt(0).findViewById(R.id.details));
        MyCommentDetailsActivity detail = open(comments, MyCommentDetailsActivity.class);
        runUntil(() -> detail.etComment.getText().length() > 0);
        // Detail fields carry a ": " prefix, and the route is shown as start→end.
        assertEquals("山西省太原市小店区1500号→河北省唐山市曹妃甸港", detail.location.getText().toString());
        assertEquals(": 测试评价", detail.commentUser.getText().toString());
        assertEquals(": 2025-03-17 10:00:00", detail.commentTime.getText().toString());
        assertEquals(": JH2025031500", detail.commentOrderNo.getText().toString());
        assertEquals(": YD1500", detail.commentBillNo.getText().toString());
        assertEquals("发布的评价1500", detail.etComment.getText().toString());
        assertEquals(4, (int) detail.sbSatisfiedStar.starMark);
        assertEquals(2, detail.imageList.size());

        // The toolbar's right button asks for confirmation and deletes the rating.
        tap(detail.toolbar.getBtnRight());
        ShadowDialog.getLatestDialog().findViewById(R.id.but_sure_dialog_comment).performClick();
        runUntil(detail::isFinishing);
        // Queries the backend directly: after the delete only shipping 1501 is left for this user.
        List<JsonElement> left = standIn("http://freight.example/order/api/v1/tmsDriverAppraisal/list?flag=1&page=1&rows=10")
                .getAsJsonObject("data").getAsJsonArray("list").asList();
        assertEquals(1, left.size());
        assertEquals(1501, left.get(0).getAsJsonObject().get("shippingId").getAsInt());
        // Pulling down at the top reloads the list, which then matches the backend.
        pull(comments, 600);
        runUntil(() -> comments.comments.size() == 1);
        assertEquals(1501, comments.comments.get(0).getShippingId());
    }

    /** A drag on the list's refresh layout at its top or end: down refreshes, up loads the next page. */
    static void pull(MyCommentActivity screen, float dy) {
        // Down drags need the first row in view to refresh, and up drags need the last row in view
        // to load more.
        screen.mRecyclerView.scrollToPosition(dy > 0 ? 0 : screen.comments.size() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        View layout = screen.mRefreshLayout;
        // The touch moves in two steps with events 10 ms apart. For dy -600 the y position goes
        // 800, then 650, then 200, and the finger is released at 200.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 800 + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 800 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
    }
}
