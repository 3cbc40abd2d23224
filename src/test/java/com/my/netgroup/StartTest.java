/*
 * Runs the app's start from the launcher that the manifest declares. With stored user info
 * cleared, the launch activity is found through the package manager and built, and the main looper
 * clock is then advanced to see when it starts the next screen. That screen is built from the
 * started intent to check the login layout.
 */
package com.my.netgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.common.util.Constant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher activity that the manifest declares counts down, and with no stored login
 * the login screen opens with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginWhenNoLoginIsStored() throws Exception {
        // Clears user info a previous test may have stored, so the start sees no login.
        Constant.mPreManager.clearUserInfo();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.my.netgroup");
        assertNotNull(launch);
        // The launcher class is read from the launch intent rather than named, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // One second in, nothing has been started; after three more seconds, four in all, the
        // login intent is there.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_phone).getVisibility());
    }
}
