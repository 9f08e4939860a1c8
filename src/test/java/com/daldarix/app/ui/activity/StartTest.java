/*
 * Checks where SplashActivity sends the user at launch. With no saved session it finishes and
 * starts LoginActivity. After a phone login it starts HomeActivity, whose three tab views are
 * visible and whose toolbar shows the app title.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.net.auth.AuthManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends TestSupport {

    @Test
    public void startWithNoOneLoggedInReachesLogin() {
        // Clearing the session selects the login branch.
        AuthManager.getInstance(RuntimeEnvironment.getApplication()).clearAuthInfo();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash has already finished by the end of setup, with no looper idling needed.
        assertTrue(splash.isFinishing());
        followStarted(splash, LoginActivity.class);
    }

    @Test
    public void startLoggedInReachesHomeWithItsThreeTabs() throws Exception {
        login("13800000001", "123456");
        // With a session saved by login, the splash starts HomeActivity instead.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = followStarted(splash, HomeActivity.class);
        for (int tab : new int[]{R.id.layout_tab_square, R.id.layout_tab_message, R.id.layout_tab_mine}) {
            assertEquals(View.VISIBLE, home.findViewById(tab).getVisibility());
        }
        assertEquals(home.getString(R.string.title_app), ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
