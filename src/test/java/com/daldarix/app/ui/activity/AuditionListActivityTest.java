/*
 * Tests the audition hall. Opening it clears the audition unread counter and lists the auditions.
 * An open audition's button is enabled and an ended one's is not. A pull-to-refresh replaces the
 * rows rather than appending them, and the option button starts LiveVoiceActivity for room 1001.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.logic.ChatLogic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AuditionListActivityTest extends TestSupport {

    /** The row of audition id, as shown. */
    static View row(AuditionListActivity hall, long id) {
        // Maps an audition id to its adapter position through mAuditionList, which must be in
        // adapter order. It throws an AssertionError when the id is absent.
        for (int i = 0; i < hall.mAuditionList.size(); i++) {
            if (hall.mAuditionList.get(i).id == id) {
                return hall.rvItemList.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no audition " + id);
    }

    @Test
    public void auditionHallListsAuditionsRefreshesAndGoesToTheAuditionsRoom() throws Exception {
        login("13800000004", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // One unread audition is counted before the hall opens; opening the hall must reset the
        // counter to 0.
        ChatLogic.incAuditionUnreadCount();
        AuditionListActivity hall = Robolectric.buildActivity(AuditionListActivity.class).setup().get();
        assertEquals(0, ChatLogic.getAuditionUnreadCount());
        await("the auditions", () -> !hall.mAuditionList.isEmpty());
        assertEquals(Arrays.asList("去试音", "唱歌", "想听一首温柔的歌", "小雨的哄睡电台"), shownTexts(row(hall, 301)));
        assertTrue(row(hall, 301).findViewById(R.id.btn_option).isEnabled());
        assertTrue(shownTexts(row(hall, 303)).contains("已结束"));
        assertTrue(!row(hall, 303).findViewById(R.id.btn_option).isEnabled());

        // After the refresh the texts must equal those from before, and the request text appears
        // once, so the refresh replaced the list instead of adding a copy.
        List<String> shown = shownTexts(hall.rvItemList);
        pullToRefresh(hall.swipeRefreshLayout);
        await("the refresh", () -> !hall.swipeRefreshLayout.isRefreshing());
        assertEquals(shown, shownTexts(hall.rvItemList));
        assertEquals(1, Collections.frequency(shown, "想听一首温柔的歌"));

        row(hall, 301).findViewById(R.id.btn_option).performClick();
        await("the room", () -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent room = shadowOf(hall).getNextStartedActivity();
        assertEquals(LiveVoiceActivity.class.getName(), room.getComponent().getClassName());
        // The room is passed as a serialized LiveVoiceRoomInfoVO extra, whose room id must be
        // 1001.
        assertEquals(1001, ((LiveVoiceRoomInfoVO) room.getSerializableExtra("extra_live_voice_room_info")).getRoomId());
    }
}
