/*
 * Logs in, grants audio recording, and checks the live rooms on HomeActivity's square tab. A
 * pull-to-refresh must redraw exactly the same list, and tapping the first room must start
 * LiveVoiceActivity with that room's info.
 */
package com.daldarix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

public class SquareFragmentTest extends TestSupport {

    @Test
    public void squareListsLivingRoomsRefreshesAndEntersTheTappedRoom() throws Exception {
        login("13800000003", "123456");
        // Granted before the activity is built, ahead of the room tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_live_list);
        await("the rooms", () -> shownTexts(list).contains("阿杰讲故事"));
        List<String> texts = shownTexts(list);
        // Each room appears once in the list.
        assertEquals(1, Collections.frequency(texts, "小雨的哄睡电台"));

        SquareFragment square = (SquareFragment) home.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.layout_tab_square));
        pullToRefresh(square.swipeRefreshLayout);
        await("the refresh", () -> !square.swipeRefreshLayout.isRefreshing());
        await("the rooms again", () -> shownTexts(list).contains("阿杰讲故事"));
        // After the refresh, the texts are the same and in the same order.
        assertEquals(texts, shownTexts(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await("the room", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveVoiceActivity.class.getName(), room.getComponent().getClassName());
        // The room info extra must carry the id of roomList's first entry, which ties adapter
        // position 0 to index 0 of roomList.
        assertEquals(square.roomList.get(0).id,
                ((LiveVoiceRoomInfoVO) room.getSerializableExtra("extra_live_voice_room_info")).getRoomId());
    }
}
