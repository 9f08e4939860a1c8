/*
 * Tests two room popups in the live voice room: the audience list, which must page through every
 * audience member without repeats, and the room notice. For paging, 21 WeChat accounts join room
 * 1002 through the app's own LiveLogic. The wechatAudience flag records this so that the teardown
 * makes them quit again. The teardown also closes room messages and removes uid 10003 from the
 * room.
 */
package com.daldarix.app.live.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.logic.LogicFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveProcessControllerTest extends TestSupport {

    @Test
    public void audienceListLoadsPageAfterPageToTheLastAudience() throws Exception {
        wechatAudience(true); // 21 more in room 1002, so its audience takes three pages of 10
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
        // Size 50 fetches the whole audience in one backend page, giving the count that the paged
        // list must reach.
        int audience = Other.login("13800000003").post("room/1002/audiences", "size", "50").getAsJsonArray("list").size();

        // Tapping the top bar opens the audience popup.
        room.findViewById(R.id.vg_top_bar).performClick();
        RecyclerView list = shownPopup().findViewById(R.id.rv_item_list);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Each poll scrolls to the last row, which triggers the next page load, until the
        // adapter's data holds as many users as the backend reported.
        await("every page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shown.size() == audience;
        });
        // A set of uids with the same size as the count proves that no user was loaded on two
        // pages.
        Set<Long> uids = new HashSet<>();
        for (Object user : shown) {
            uids.add(((UserSimpleInfoEntity) user).uid);
        }
        assertEquals(audience, uids.size());
        assertEquals(audience, list.getAdapter().getItemCount()); // no more: the load row is gone
    }

    @Test
    public void roomNoticeShowsTheAnnouncement() throws Exception {
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
        room.findViewById(R.id.tv_room_notice).performClick();
        assertEquals("睡前故事时间", ((TextView) shownPopup().findViewById(R.id.tv_content)).getText().toString());
    }

    @After
    public void leave() throws Exception {
        LiveRoomSupport.closeRoomMessages();
        Other.login("13800000003").post("room/1002/quit");
        if (wechatAudience) {
            wechatAudience(false);
        }
    }

    /**
     * Set by wechatAudience and read by the teardown to decide whether the 21 accounts must quit.
     */
    private boolean wechatAudience;

    /** 21 WeChat users (new accounts on their first login) join or quit room 1002 through the app's logic. */
    private void wechatAudience(boolean join) throws Exception {
        // Set before the loop, so a failure partway still leads the teardown to run the quit pass
        // for every account.
        wechatAudience = true;
        LiveLogic logic = new LiveLogic(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 21; i++) {
            Result<AccountDataEntity> login = new Result<>();
            LogicFactory.getUserLogic(RuntimeEnvironment.getApplication()).loginByWechat("audience-" + i, "t", login);
            // Each call is awaited before the next one starts, so the 21 logins and joins run
            // strictly one after another.
            login.await();
            if (join) {
                Result<RoomResultEntity> joined = new Result<>();
                logic.joinRoom(1002, 0, joined);
                joined.await();
            } else {
                Result<EmptyDataEntity> quit = new Result<>();
                logic.quitRoom(1002, 0, quit);
                quit.await();
            }
        }
    }

    private static View shownPopup() throws Exception {
        await("a popup", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
