/*
 * Checks the weekly rank screen of a live room against the server's own billboard lists. The test
 * starts a live, seats a deputy and sends several gifts through HTTP sessions, then opens the rank
 * screen from a voice room. expected turns a server list into the strings each tab should show.
 * awaitShown polls the header slots and list rows until they match. The finally block ends the
 * live and quits the two users who joined room 1002, so later tests do not find them there.
 */
package com.daldarix.app.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LiveRankActivityTest extends TestSupport {
    /**
     * Each pair is one header slot's nickname view and count view, in rank order 1 to 3.
     * awaitShown joins each pair with one space.
     */
    private static final int[][] SLOTS = {{R.id.tv_nickname_1, R.id.tv_count_1}, {R.id.tv_nickname_2, R.id.tv_count_2},
            {R.id.tv_nickname_3, R.id.tv_count_3}};

    /** In a live of 10002 in room 1002, three listeners give 10002 gifts and 10002 gives one to 10005 on a seat. */
    @Test
    public void weeklyRankShowsTheTopThreeAboveTheRestOnBothTabs() throws Exception {
        Other host = Other.login("13800000002");
        // The live id is read before the try because the deputy-host calls and the over call in
        // finally both need it.
        long liveId = host.post("live", "requestRoomId", "1002").getAsJsonObject("live").get("id").getAsLong();
        try {
            Other deputy = Other.login("13800000005");
            deputy.post("room/1002/join", "isReturn", "0");
            // A seat must be applied for before the host can bring that user up with
            // deputyHostUid.
            deputy.post("live/" + liveId + "/deputyHost/apply", "type", "1", "position", "1");
            host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", "10005");
            donate(Other.login("13800000003"), "10002", "3", "1");
            donate(Other.login("13800000001"), "10002", "2", "2");
            donate(Other.login("13800000004"), "10002", "1", "10");
            // This gives four donors and two receivers, which the size checks below rely on: at
            // least two charm entries and at least four present entries.
            donate(host, "10005", "1", "3");

            LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
            room.findViewById(R.id.tv_room_rank).performClick();
            // The click on the room's rank entry starts LiveRankActivity, and followStarted yields
            // that started screen.
            LiveRankActivity rank = followStarted(room, LiveRankActivity.class);
            // The first tab is compared with the weekly charm billboard of room 1002, fetched
            // after the gifts so it already counts them.
            JsonArray charm = host.post("wxLullaby/billboard/week/userLiveCharm", "roomId", "1002").getAsJsonArray("list");
            assertTrue(charm.size() >= 2);
            awaitShown(rank, expected(charm, "魅力值"));

            // Selecting tab 1 switches the screen to the present billboard, and awaitShown waits
            // for its texts to replace the charm ones.
            rank.tlType.getTabAt(1).select();
            JsonArray present = host.post("wxLullaby/billboard/week/userLivePresent", "roomId", "1002").getAsJsonArray("list");
            assertTrue(present.size() >= 4);
            awaitShown(rank, expected(present, "贡献"));
        } finally {
            LiveRoomSupport.closeRoomMessages();
            host.post("live/" + liveId + "/over");
            Other.login("13800000003").post("room/1002/quit");
            Other.login("13800000005").post("room/1002/quit");
        }
    }

    private static void donate(Other donor, String receiver, String giftId, String num) throws Exception {
        donor.post("gift/donationV2", "receiverUidArrayStr", receiver, "giftId", giftId, "num", num,
                "relatedId", "1002", "bizType", "2");
    }

    /** Header slots 1 to 3 as "name count+unit", then the rows as "rank name count unit". */
    private static List<String> expected(JsonArray ranks, String unit) {
        List<String> texts = new ArrayList<>();
        // The loop runs at least three times, so the three header slots are always expected even
        // with fewer ranks. With two ranks, index 2 expects " ", because an empty slot joins an
        // empty nickname and an empty count with one space.
        for (int i = 0; i < Math.max(3, ranks.size()); i++) {
            JsonObject r = i < ranks.size() ? ranks.get(i).getAsJsonObject() : null;
            // The first three use the header form with the unit right after the value. Later rows
            // use "rank name value unit", matching a row's shown texts joined by spaces.
            // get("value") is printed in its JSON form.
            texts.add(r == null ? " " : i < 3 ? r.get("nickName").getAsString() + " " + r.get("value") + unit
                    : r.get("rank") + " " + r.get("nickName").getAsString() + " " + r.get("value") + " " + unit);
        }
        return texts;
    }

    private static void awaitShown(LiveRankActivity rank, List<String> expected) throws Exception {
        List<String> texts = new ArrayList<>();
        // texts is kept outside the lambda so that assertEquals afterwards compares the last list
        // collected, which gives a readable failure.
        await("the ranks " + expected, () -> {
            texts.clear();
            for (int[] slot : SLOTS) {
                texts.add(((TextView) rank.findViewById(slot[0])).getText() + " " + ((TextView) rank.findViewById(slot[1])).getText());
            }
            RecyclerView rows = (RecyclerView) rank.findViewById(R.id.rv_item_list);
            // Child 0 of the list is not compared; rows are taken from child 1 on, after the
            // header entries.
            for (int i = 1; i < rows.getChildCount(); i++) {
                texts.add(String.join(" ", shownTexts(rows.getChildAt(i))));
            }
            return texts.equals(expected);
        });
        assertEquals(expected, texts);
    }
}
