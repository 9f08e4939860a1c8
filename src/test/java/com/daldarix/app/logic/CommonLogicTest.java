/*
 * Checks that a token the backend refuses clears the saved login, sends the app to SplashActivity,
 * and that the splash then continues to LoginActivity.
 */
package com.daldarix.app.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daldarix.app.TestSupport;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.ui.activity.HomeActivity;
import com.daldarix.app.ui.activity.LoginActivity;
import com.daldarix.app.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommonLogicTest extends TestSupport {

    @Test
    public void aBadTokenClearsTheLoginAndRestartsAtLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("13800000003", "123456");
        // Replaces the valid token from the login with one the backend does not know, while
        // keeping uid 10003.
        AuthManager.getInstance(app).saveAuthInfo("no-such-token", 10003L);

        // Home's room list is refused with -1003
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until some activity has been started, since the refusal arrives asynchronously.
        await("the app to restart", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(AuthManager.isLogined(app));

        // The splash is built with the restart intent itself, and with no login it must start
        // LoginActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        followStarted(splash, LoginActivity.class);
    }
}
