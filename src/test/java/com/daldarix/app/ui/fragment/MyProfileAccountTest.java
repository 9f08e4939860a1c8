/*
 * Checks the Mine tab of HomeActivity for seeded accounts: what it shows, signing out, and opening
 * the host's room settings. mineTab logs a phone in, builds a new HomeActivity into the home field
 * and returns the Mine fragment's view. Each call therefore replaces the activity that the
 * started-intent checks read. The sign-out test also shows that the backend refuses the old token
 * afterwards.
 */
package com.daldarix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.entity.live.RoomIdEntity;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.ui.activity.LiveRoomSettingActivity;
import com.daldarix.app.ui.activity.HomeActivity;
import com.daldarix.app.ui.activity.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** MyProfileFragment (the Mine tab): the local account, signing out and the host's room settings. */
public class MyProfileAccountTest extends TestSupport {

    /**
     * Set by each mineTab call; the started-activity checks read the latest one.
     */
    private HomeActivity home;

    /** Logs phone in, opens Home and taps the Mine tab; answers the tab's view. */
    private View mineTab(String phone) throws Exception {
        login(phone, "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tab view's id turned into a string tag.
        return home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.layout_tab_mine)).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLocalAccountAndSignsOut() throws Exception {
        View mine = mineTab("13800000001");
        assertEquals("小雨", text(mine, R.id.tv_nickname));
        assertEquals("晚安，好梦", text(mine, R.id.tv_sign));
        assertEquals("2", text(mine, R.id.tv_followers));
        assertEquals("1", text(mine, R.id.tv_follows));
        assertEquals("版本号: 1.0", text(mine, R.id.tv_version));
        // The URI that ImageLoader is loading for the avatar view is checked by prefix only.
        String avatar = ImageLoader.getInstance().getLoadingUriForView((ImageView) mine.findViewById(R.id.iv_avatar));
        assertTrue(avatar, avatar.startsWith("https://res.example/avatar/10001.png"));

        // Kept so the test can show below that signing out also ended the session on the backend.
        String token = AuthManager.getToken(home);
        // Tapping ll_sys_msg logs the user out and starts LoginActivity.
        mine.findViewById(R.id.ll_sys_msg).performClick();
        await("login to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        followStarted(home, LoginActivity.class);
        assertFalse(AuthManager.isLogined(home));

        // the backend dropped the session: the old token is refused
        AuthManager.getInstance(home).saveAuthInfo(token, 10001L);
        Result<RoomIdEntity> refused = new Result<>();
        new LiveLogic(home).getRoomId(refused);
        // The request comes back with errorCode -1003 instead of a room id.
        assertEquals(-1003, refused.await().errorCode);
    }

    @Test
    public void roomSettingsOpenForAHostOnly() throws Exception {
        View mine = mineTab("13800000001");
        mine.findViewById(R.id.ll_room_mgr).performClick();
        await("room settings to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveRoomSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The room id 1001 of user 13800000001 travels as extra_room_id.
        assertEquals(1001L, intent.getLongExtra("extra_room_id", 0));

        // A second call logs in another phone and replaces home; this user gets no room id.
        mine = mineTab("13800000003");
        mine.findViewById(R.id.ll_room_mgr).performClick();
        await("the toast", () -> "无法获取房间ID".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast appears; no activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
