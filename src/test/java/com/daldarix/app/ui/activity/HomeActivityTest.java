/*
 * Drives HomeActivity under Robolectric after a phone login with one pending order message. It
 * checks that the message badge on the bottom bar tracks the order unread count, and that the
 * three tabs swap the toolbar title and the visible fragment. Each tab click is followed by idling
 * the main looper, so the fragment change and the title update have run before anything is
 * asserted.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.ui.fragment.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends TestSupport {

    @Test
    public void homeSwitchesTabsAndItsMessagesBadgeFollowsTheUnreadCounts() throws Exception {
        login("13800000001", "123456");
        // Raised before the activity is built, so the badge already reads 1 when HomeActivity
        // first renders.
        ChatLogic.incOrderUnreadCount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.toolbar_title);
        TextView badge = home.findViewById(R.id.iv_message_remind);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        home.findViewById(R.id.layout_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息", title.getText().toString());
        // The first child of the message list is the header row; its texts are the order header,
        // its count 1 and the audition header.
        ViewGroup headers = (ViewGroup) ((RecyclerView) home.findViewById(R.id.rv_item_list)).getChildAt(0);
        assertEquals("[订单消息, 1, 试音大厅]", shownTexts(headers).toString());
        headers.getChildAt(0).performClick();
        // Opening the order list clears the order unread count, which hides the badge and drops
        // the count from the header row.
        followStarted(home, OrderListActivity.class);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("[订单消息, 试音大厅]", shownTexts(headers).toString());

        home.findViewById(R.id.layout_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的", title.getText().toString());
        // Tab fragments are tagged with the tab view's id turned into a string.
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.layout_tab_mine));
        assertTrue(mine instanceof MyProfileFragment && mine.isVisible());
        home.findViewById(R.id.layout_tab_square).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.title_app), title.getText().toString());
        // The same fragment instance reports not visible once the square tab is shown again.
        assertTrue(!mine.isVisible());
    }
}
