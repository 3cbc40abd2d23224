/*
 * Sign-in tests drive LoginActivity and MainActivity under Robolectric against a live HTTP
 * backend, and check the stored session, the home tab and the return to the login screen. Replies
 * arrive in real time, so every wait polls through runUntil. loginWith and waitForScreen move
 * between screens, and standIn and requests query the backend and its log directly. MineJobsTest
 * imports these helpers statically. Constant.mPreManager is static state shared by all tests, so
 * it is cleared before each one.
 */
package com.my.netgroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.fragment.FaceHomeFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in against the backend stand-in that `mvn test` starts: the login screen, the session it
 * stores, the main screen's home tab, and the way back to the login screen when a session is not valid.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /** Lets the main looper run, and real time pass for the network, until the condition holds. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds with a 50 ms sleep each give about 15 s before failing. The condition is
        // checked after idling, so callbacks posted by replies have run first.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Idling alone does not let wall-clock time pass, and the network threads need that
            // time to deliver replies.
            Thread.sleep(50);
        }
        fail("the app did not get there in time");
    }

    /** The next screen of the app that was started, skipping system requests such as permissions. */
    static Intent nextScreen(Activity activity) {
        Intent next;
        // The empty body only consumes intents. Each getNextStartedActivity call removes an intent
        // from the queue, and intents with no component are dropped. The result is null once the
        // queue is empty.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        return next;
    }

    static Intent waitForScreen(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array holds the result, because the lambda may only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        runUntil(() -> {
            Intent next = nextScreen(activity);
            // Intents for other screens are consumed here and not put back, so later calls never
            // see them.
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Before
    public void noStoredLogin() {
        // The preference store outlives each test's activities. Clearing it makes every test start
        // signed out, which the tests read as user id -1 and an empty token.
        Constant.mPreManager.clearUserInfo();
    }

    /** Builds the screen that the activity started, as the system opens it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        // The screen is built from the exact intent the caller started, so the extras set by that
        // caller reach it.
        return Robolectric.buildActivity(screen, waitForScreen(from, screen)).setup().get();
    }

    /** Signs in on the login screen with the seeded password and opens the main screen it leads to. */
    static MainActivity signedIn(String phone) throws InterruptedException {
        LoginActivity login = loginWith(phone, "123456");
        return Robolectric.buildActivity(MainActivity.class, waitForScreen(login, MainActivity.class)).setup().get();
    }

    /** What the backend stand-in answers for a GET with the stored login, as JSON: reads its store. */
    static JsonObject standIn(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The stored token goes with the request, so the backend answers for the user who is
        // signed in.
        connection.setRequestProperty("Authorization", "Bearer" + Constant.mPreManager.getAccess_token());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** How many times the backend stand-in has logged this request ("POST https://host/path"). */
    static long requests(String request) throws IOException {
        return Files.readAllLines(Path.of("target/stub-server.log"), StandardCharsets.UTF_8).stream()
                .filter(line -> line.contains("] " + request + " -> ")).count();
    }

    static LoginActivity loginWith(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains intents started during setup, such as permission requests, so that later waits
        // only see screens started by the click.
        while (nextScreen(login) != null) {
        }
        login.etLoginPhone.setText(phone);
        login.etLoginPassword.setText(password);
        // The login runs asynchronously. This returns at once and leaves callers to wait for the
        // screen or the toast they expect.
        login.btnLogin.performClick();
        return login;
    }

    @Test
    public void passwordLoginOpensMainScreenWithTheSeededPlans() throws Exception {
        LoginActivity login = loginWith("13800000001", "123456");

        Intent main = waitForScreen(login, MainActivity.class);
        // The seeded user 13800000001 has id 1.
        assertEquals(1, Constant.mPreManager.getUserId());
        assertFalse(Constant.mPreManager.getAccess_token().isEmpty());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Right after setup the current fragment is the home tab.
        FaceHomeFragment home = (FaceHomeFragment) activity.currentFragment;
        // Plans load asynchronously. The wait ensures the loop below checks at least one plan.
        runUntil(() -> !home.planList.isEmpty());
        for (SelfHashMap<String, Object> plan : home.planList) {
            assertEquals(2, plan.getInteger("orderStatus").intValue());
        }
    }

    @Test
    public void backReturnsToTheHomeTabThenTwiceExits() throws Exception {
        MainActivity activity = signedIn("13800000001");
        // Moving off the home tab makes the first back press return to home instead of counting
        // toward exit.
        activity.bottomBarGg.check(R.id.tab_finance_bill);
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.tab_home, activity.bottomBarGg.getCheckedRadioButtonId());
        assertTrue(activity.currentFragment instanceof FaceHomeFragment);
        // On the home tab the first back press only shows a toast, and the second one finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordIsReportedAndKeepsTheLoginScreen() throws Exception {
        LoginActivity login = loginWith("13800000001", "wrong-password");

        // Any toast means the server has replied.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));
        assertEquals(-1, Constant.mPreManager.getUserId());
        assertTrue(Constant.mPreManager.getAccess_token().isEmpty());
    }

    @Test
    public void requestWithoutValidTokenEndsOnTheLoginScreen() throws Exception {
        // Stores a session with a token the server rejects. Opening MainActivity must then lead
        // back to the login screen and clear the user id.
        Constant.mPreManager.setUserId(1);
        Constant.mPreManager.setAccess_token("not-a-token");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitForScreen(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(-1, Constant.mPreManager.getUserId());
    }
}
