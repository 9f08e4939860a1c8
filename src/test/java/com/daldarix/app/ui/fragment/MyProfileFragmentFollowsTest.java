/*
 * Opens the Mine tab for user 10001, follows its followers and follows rows into
 * FollowListActivity, and checks the title and the names listed. rows collects every text under
 * the list's RecyclerView. Each list fills asynchronously, so the test waits for one known name
 * before comparing the whole list.
 */
package com.daldarix.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.ui.activity.FollowListActivity;
import com.daldarix.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class MyProfileFragmentFollowsTest extends TestSupport {

    /** Seed: 10003 and 10004 follow 10001, who follows 10003. */
    @Test
    public void followersAndFollowsRowsOpenTheirLists() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_tab_mine).performClick();
        // Waits for the followers view instead of idling the looper, so the Mine fragment's layout
        // is in place before it is tapped.
        await("the Mine tab", () -> home.findViewById(R.id.wrapper_followers) != null);

        home.findViewById(R.id.wrapper_followers).performClick();
        FollowListActivity followers = followStarted(home, FollowListActivity.class);
        assertEquals("粉丝", ((TextView) followers.findViewById(R.id.toolbar_title)).getText().toString());
        await("the followers", () -> rows(followers).contains("小美"));
        assertEquals(Arrays.asList("小明", "小美", "会唱歌的助眠师"), rows(followers));

        home.findViewById(R.id.wrapper_follows).performClick();
        // HomeActivity is still there after the first list opened, so its follows row can be
        // tapped next.
        FollowListActivity follows = followStarted(home, FollowListActivity.class);
        assertEquals("关注", ((TextView) follows.findViewById(R.id.toolbar_title)).getText().toString());
        await("the follows", () -> rows(follows).contains("小明"));
        assertEquals(Arrays.asList("小明"), rows(follows));
    }

    /**
     * Texts come from the list view of the given activity, in the order shown.
     */
    private static List<String> rows(FollowListActivity activity) {
        return shownTexts(activity.findViewById(R.id.rv_item_list));
    }
}
