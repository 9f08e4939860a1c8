package com.daldarix.app.data.net.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.daldarix.app.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuthManagerTest extends TestSupport {

    @Test
    public void loginNeedsTokenAndUidAndOnlyBadTokenCodesClearIt() {
        Context context = RuntimeEnvironment.getApplication();
        AuthManager auth = AuthManager.getInstance(context);
        auth.clearAuthInfo();
        assertFalse(AuthManager.isLogined(context));

        auth.saveAuthInfo("token", 0L);
        assertFalse("a uid of 0 is no login", AuthManager.isLogined(context));

        auth.saveAuthInfo("token", 7L);
        assertTrue(AuthManager.isLogined(context));

        auth.clearAuthIfBadToken(-1);
        assertTrue("other codes keep the login", AuthManager.isLogined(context));

        auth.clearAuthIfBadToken(-1004);
        assertFalse(AuthManager.isLogined(context));
    }
}
