/*
 * Checks the login store in Constant.mPreManager: clearing it resets the ids to -1 and the texts
 * to empty, passwords reach the stored preferences only as digests, and the user's powers survive
 * storage as JSON.
 */
package com.my.netgroup.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login that PreManager keeps: BdtApplication sets Constant.mPreManager at start, a login is stored
 * in it, and clearUserInfo (logout, expired session) forgets it so the splash screen opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class PreManagerTest {

    @Test
    public void clearUserInfoForgetsTheStoredLogin() {
        PreManager preManager = Constant.mPreManager;
        preManager.setUserId(7);
        preManager.setGroupId(3);
        preManager.setAccess_token("token-7");
        preManager.setUserPwd("secret");
        // Reading values back before the clear shows that the setters took effect, so the later -1
        // and empty results come from clearUserInfo.
        assertEquals(7, preManager.getUserId());
        assertEquals("token-7", preManager.getAccess_token());

        preManager.clearUserInfo();

        assertEquals(-1, preManager.getUserId());
        assertEquals(-1, preManager.getGroupId());
        assertEquals("", preManager.getAccess_token());
        assertEquals("", preManager.getUserPwd());
    }

    @Test
    public void passwordsAreStoredOnlyAsDigests() {
        PreManager preManager = Constant.mPreManager;
        preManager.setUserPwd("secret");
        preManager.setUserPayPwd("131300");

        // No stored preference holds the plain text, and the getter returns the digest, which
        // changes when one letter changes case.
        assertFalse(preManager.mShare.getAll().containsValue("secret"));
        assertFalse(preManager.mShare.getAll().containsValue("131300"));
        assertEquals(preManager.digest("secret"), preManager.getUserPwd());
        assertFalse(preManager.digest("secreT").equals(preManager.getUserPwd()));
    }

    @Test
    public void userPowerRoundTripsThroughItsStoredJson() {
        PreManager preManager = Constant.mPreManager;
        // Clearing first makes sure the true flags after givePower come from that call and not
        // from an earlier test.
        preManager.clearPower();
        assertFalse(preManager.getUserPower().getShippingSendStatus());

        preManager.givePower();

        assertTrue(preManager.getUserPower().getShippingSendStatus());
        assertTrue(preManager.getUserPower().getShippingConfirmStatus());
    }
}
