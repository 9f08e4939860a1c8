/*
 * Exercises the live voice room screen against the server API and its MQTT broker. The tests cover
 * entering and leaving rooms, listening and broadcasting with a keep-alive timer, and comments
 * with a failed send retried. They also cover gifts and the balance check, the host mic, a seated
 * deputy's user card, and room disbanding. Other sessions act as other users over HTTP while the
 * screen runs as one logged-in user. Helpers read the current voice channel, a wallet, fields of
 * the backend's live records by reflection, and texts shown in list rows. Every live recorded in
 * started is ended by the @After method.
 */
package com.daldarix.app.live.ui.activity;

import static com.daldarix.app.live.LiveRoomSupport.confirm;
import static com.daldarix.app.live.LiveRoomSupport.field;
import static com.daldarix.app.live.LiveRoomSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldarix.app.MyApplication;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.ui.activity.ChatActivity;
import com.daldarix.app.ui.activity.HomeActivity;
import com.daldarix.app.ui.popup.DialogFragmentComment;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The live room's jobs (LiveVoiceActivity and its controllers), against the backend stand-in and its broker. */
@Config(qualifiers = "w360dp-h760dp")
public class LiveVoiceActivityTest extends TestSupport {

    @After
    public void endLivesAndLeaveRooms() throws Exception {
        // Undoes the computation scheduler swap made by the broadcast test, so later tests run on
        // real timers again.
        RxJavaPlugins.reset();
        LiveRoomSupport.closeRoomMessages();
        // Ends each recorded live using the session of the host that started it.
        for (Map.Entry<Long, Other> live : started.entrySet()) {
            live.getValue().post("live/" + live.getKey() + "/over");
        }
        // Quits these three users from both rooms whether or not the test joined them.
        for (String phone : new String[]{"13800000001", "13800000002", "13800000003"}) {
            Other user = Other.login(phone);
            user.post("room/1001/quit");
            user.post("room/1002/quit");
        }
    }

    /**
     * Maps a live id to its host's session. It is filled by startLive and by tests that start a
     * broadcast from the screen.
     */
    private final Map<Long, Other> started = new HashMap<>();

    static String channel() {
        // Tests compare the result with the room id as text, such as "1002" while in room 1002,
        // and with null once the channel is left.
        return MyApplication.getApplication().getAgoraWorkerThread().eventHandler().getCurrentChannel();
    }

    long startLive(Other host, long roomId) throws Exception {
        // The live is recorded for the @After cleanup before its id is returned, so it gets ended
        // even if the test fails right after.
        long liveId = host.post("live", "requestRoomId", String.valueOf(roomId), "pwd", "").getAsJsonObject("live").get("id").getAsLong();
        started.put(liveId, host);
        return liveId;
    }

    private static boolean inAudience(Other asker, long roomId, long uid) throws Exception {
        // Matches on the raw JSON text of at most 50 audience entries. The trailing comma keeps a
        // search for uid 1000 from matching "uid":10001.
        return asker.post("room/" + roomId + "/audiences", "size", "50").toString().contains("\"uid\":" + uid + ",");
    }

    @Test
    public void enterFromSquareShowsTheRoomAndCloseLeavesIt() throws Exception {
        Other other = Other.login("13800000003");
        other.post("room/1002/join", "isReturn", "0");
        other.post("room/1002/comment", "content", "晚上好", "cmtType", "1", "liveId", "0");
        // The comment is posted before this user enters, so its showing proves the screen loads
        // recent comments on entry.
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000001", 1002).get();
        await("the recent comment", () -> shownTexts(room.findViewById(R.id.rv_comment_list)).contains("晚上好"));
        assertTrue(room.roomStatus.isRoomOnly());
        assertTrue(inAudience(other, 1002, 10001));

        room.findViewById(R.id.btn_close).performClick();
        // With no live running, close finishes the activity at once, without the confirmation the
        // live case below needs.
        assertTrue(room.isFinishing());
        // The quit reaches the server asynchronously, so audience membership is polled.
        await("the quit", () -> !inAudience(other, 1002, 10001));
    }

    @Test
    public void listenToARunningLiveWithItsTimerThenLeaveIt() throws Exception {
        startLive(Other.login("13800000002"), 1002);
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
        assertTrue(room.roomStatus.isLive());
        await("the voice channel", () -> "1002".equals(channel()));
        TextView time = room.findViewById(R.id.tv_time);
        // The timer reads hh:mm:ss. Waiting for 4 to 9 seconds shows that it ticks, and the
        // pattern fails once it reaches 10.
        await("the live timer", () -> time.getText().toString().matches("00:00:0[4-9]"));

        room.findViewById(R.id.btn_close).performClick();
        // During a live, close asks for confirmation and then only leaves the voice channel. The
        // activity stays open in room-only state.
        confirm();
        await("leaving the channel", () -> channel() == null);
        assertTrue(room.roomStatus.isRoomOnly());
        assertFalse(room.isFinishing());
    }

    @Test
    public void enteringAnotherRoomLeavesThePreviousOne() throws Exception {
        Other other = Other.login("13800000002");
        startLive(other, 1002);
        startLive(Other.login("13800000001"), 1001);
        HomeActivity home = LiveRoomSupport.home("13800000003");
        LiveRoomSupport.enterRoom(home, 1002);
        await("the voice channel", () -> "1002".equals(channel()));
        // Entering 1001 from the same home screen must switch the voice channel and take this user
        // out of 1002's audience.
        LiveVoiceActivity second = LiveRoomSupport.enterRoom(home, 1001).get();
        await("the channel of the second room", () -> "1001".equals(channel()));
        assertTrue(second.roomStatus.isLive());
        assertFalse(inAudience(other, 1002, 10003));
        assertTrue(inAudience(other, 1001, 10003));
    }

    /**
     * Searches depth first, root included, and returns the first view of the given type, or null.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown row of the comment list holding text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        List<?> comments = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < comments.size(); i++) {
            if (text.equals(((LiveCommentEntity) comments.get(i)).content)) {
                // Scrolls to the data index plus one and idles the main looper so the row is laid
                // out before the search below. When several comments match, the last one decides
                // the scroll.
                list.scrollToPosition(i + 1);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Only attached children are searched, so null means the row is still off screen or
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> rowTexts(RecyclerView list, String text) {
        View row = row(list, text);
        // Returns an empty list instead of null, so callers can compare the result inside await
        // directly.
        return row == null ? new ArrayList<>() : shownTexts(row);
    }

    static long liveState(long liveId, String name) throws Exception {
        // Reads the backend's api object by reflection. Its lives map holds, per live id, a record
        // whose named field is a Long, such as lastKeepalive or endTime.
        Object lives = field(field(backend(), "api"), "lives");
        return (Long) field(((Map<?, ?>) lives).get(liveId), name);
    }

    @Test
    public void startABroadcastKeepItAliveEveryMinuteAndStopIt() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Computation timers now run on the TestScheduler, so the keep-alive interval fires only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000002", 1002).get();
        room.findViewById(R.id.iv_host_avatar).performClick();
        confirm();
        await("the broadcast", () -> room.roomStatus.isLive() && "1002".equals(channel()));
        long liveId = room.mDataHolder.getLiveId();
        // Recorded so that @After ends this live even if the test fails before closing it.
        started.put(liveId, Other.login("13800000002"));
        long begun = liveState(liveId, "lastKeepalive");
        // The short sleep lets a new lastKeepalive differ from begun.
        Thread.sleep(5);
        // One minute of virtual time fires one keep-alive tick.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        await("the keep-alive", () -> liveState(liveId, "lastKeepalive") > begun);

        room.findViewById(R.id.btn_close).performClick();
        confirm();
        await("the end of the live", () -> room.roomStatus.isRoomOnly() && channel() == null && liveState(liveId, "endTime") > 0);
        // Ending the live must dispose the keep-alive timer, which is read by reflection.
        assertTrue(((Disposable) field(room, "mKeepaliveTimer")).isDisposed());
    }

    @Test
    public void commentEmptyRefusedFailedOneRetriedOthersArrive() throws Exception {
        Other other = Other.login("13800000003");
        other.post("room/1002/join", "isReturn", "0");
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000001", 1002).get();
        room.findViewById(R.id.vg_menu_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragmentComment input = (DialogFragmentComment) room.getFragmentManager().findFragmentByTag("Comment");
        // Sending an empty field is refused on the device, with a toast and no server call.
        input.getView().findViewById(R.id.btn_send).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        Other me = Other.login("13800000001");
        // Quitting on the server while the screen still shows the room makes the next send come
        // back refused.
        me.post("room/1002/quit");
        input.editTextComment.setText("大家好");
        shadowOf(Looper.getMainLooper()).idle();
        input.getView().findViewById(R.id.btn_send).performClick();
        RecyclerView list = room.findViewById(R.id.rv_comment_list);
        await("the refusal", () -> "请先进入房间".equals(ShadowToast.getTextOfLatestToast()));
        // The failed row keeps the comment and shows an error marker, so rowTexts yields the
        // nickname, the content and the marker.
        assertEquals(Arrays.asList("小雨", "大家好", "!"), rowTexts(list, "大家好"));
        me.post("room/1002/join", "isReturn", "0");
        await("my return", () -> shownTexts(list).contains("小雨 来了"));
        // After rejoining, tapping the row's error icon sends the same comment again.
        row(list, "大家好").findViewById(R.id.iv_error).performClick();
        await("the sent comment", () -> other.post("room/1002/comment/recently").toString().contains("大家好"));
        await("the row sent", () -> rowTexts(list, "大家好").equals(Arrays.asList("小雨", "大家好")));

        other.post("room/1002/comment", "content", "欢迎欢迎", "cmtType", "1", "liveId", "0");
        await("the other's comment", () -> shownTexts(list).contains("欢迎欢迎"));
    }

    static long wallet(Other user, String name) throws Exception {
        return user.post("wallet/detail").get(name).getAsLong();
    }

    @Test
    public void donateAGiftTooLittleBalanceRefused() throws Exception {
        Other host = Other.login("13800000002");
        startLive(host, 1002);
        Other me = Other.login("13800000003");
        // The assertions below expect the gift at grid position 1, sent once, to cost 10 coins and
        // to add 10 to the host's money.
        long coin = wallet(me, "coin");
        long hostMoney = wallet(host, "money");
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
        room.findViewById(R.id.vg_menu_gift).performClick();
        View dialog = popup();
        TextView balance = dialog.findViewById(R.id.tv_coin);
        await("the balance and the gifts", () -> balance.getText().toString().equals(String.valueOf(coin))
                && find(dialog, GridView.class) != null);
        GridView gifts = find(dialog, GridView.class);
        gifts.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.btn_donate).performClick();
        await("the balance to drop", () -> balance.getText().toString().equals(String.valueOf(coin - 10)));
        assertEquals(hostMoney + 10, wallet(host, "money"));
        TextView donor = room.findViewById(R.id.rl_gift_show_1).findViewById(R.id.tv_notify_donator);
        await("the banner and the comment line", () -> "小明".equals(donor.getText().toString())
                && shownTexts(room.findViewById(R.id.rv_comment_list)).contains("给 阿杰 送了玫瑰X1"));

        // Gift 4 with count entry 6 totals more than the remaining balance. The refusal toast is
        // checked right after the click with no wait, and the coins stay at coin - 10.
        gifts.performItemClick(null, 4, 4);
        ((ListView) dialog.findViewById(R.id.lv_count_list)).performItemClick(null, 6, 6);
        dialog.findViewById(R.id.btn_donate).performClick();
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(coin - 10, wallet(me, "coin"));
    }

    @Test
    public void turnOwnMicOffAndOn() throws Exception {
        Other host = Other.login("13800000002");
        long liveId = startLive(host, 1002);
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000002", 1002).get();
        assertTrue(room.mDataHolder.isHost());
        room.findViewById(R.id.vg_menu_mic).performClick();
        // The first tap mutes the host: a toast, a local audio mute, and hostMicStatus 0 on the
        // server. The second tap sets it back to 1.
        assertEquals("麦克风已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.getApplication().getAgoraWorkerThread().isLocalAudioMuted());
        await("the mic closed", () -> host.get("live/" + liveId).getAsJsonObject("live").get("hostMicStatus").getAsInt() == 0);
        room.findViewById(R.id.vg_menu_mic).performClick();
        assertEquals("麦克风已打开", ShadowToast.getTextOfLatestToast());
        await("the mic open", () -> host.get("live/" + liveId).getAsJsonObject("live").get("hostMicStatus").getAsInt() == 1);
    }

    static View seat(LiveVoiceActivity room, int index) {
        RecyclerView seats = room.findViewById(R.id.rv_deputy_list);
        // index is an adapter position, so index 2 is the third seat. The seat must be laid out,
        // or no view holder is found.
        return seats.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void userCardChatGiftMuteAndTakeOffTheMic() throws Exception {
        Other host = Other.login("13800000002");
        long liveId = startLive(host, 1002);
        Other deputy = Other.login("13800000003");
        deputy.post("room/1002/join", "isReturn", "0");
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000002", 1002).get();
        // Position 2 puts the deputy in the third seat, which seat(room, 2) reads.
        deputy.post("live/" + liveId + "/deputyHost/apply", "type", "1", "position", "2");
        host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", "10003");
        await("the deputy on seat 3", () -> shownTexts(seat(room, 2)).contains("小明"));

        seat(room, 2).performClick();
        await("the user card", () -> shownTexts(popup()).contains("小明"));
        View card = popup();
        card.findViewById(R.id.tv_mute).performClick();
        // Muting from the card shows a toast and the seat's mic-closed icon, and sets the deputy's
        // micStatus on the server to 0.
        await("the mute", () -> "已禁言".equals(ShadowToast.getTextOfLatestToast())
                && seat(room, 2).findViewById(R.id.iv_mic_closed).getVisibility() == View.VISIBLE);
        assertEquals(0, host.get("live/" + liveId).getAsJsonObject("live").getAsJsonArray("deputyHostList")
                .get(0).getAsJsonObject().get("micStatus").getAsInt());

        card.findViewById(R.id.tv_chat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        long money = wallet(deputy, "money");
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.tv_gift).performClick();
        View gifts = popup();
        // The gift dialog opened from the card is addressed to the deputy's seat. Sending with no
        // gift chosen adds 1 to the deputy's money.
        await("the gift dialog for the deputy", () -> shownTexts(gifts).contains("送给 2号麦") && find(gifts, GridView.class) != null);
        gifts.findViewById(R.id.btn_donate).performClick();
        await("the gift received", () -> wallet(deputy, "money") == money + 1);

        seat(room, 2).performClick();
        // Clicking the seat again shows the same popup view as before, so the card reference stays
        // valid.
        await("the user card again", () -> popup() == card && card.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.tv_mic_down).performClick();
        confirm();
        // After confirming mic-down, the seat loses the deputy's name and the server's deputy list
        // becomes empty.
        await("the seat freed", () -> !shownTexts(seat(room, 2)).contains("小明"));
        assertEquals(0, host.get("live/" + liveId).getAsJsonObject("live").getAsJsonArray("deputyHostList").size());
    }

    @Test
    public void aLiveStartedAndClosedByItsHostThenTheRoomDisbanded() throws Exception {
        Other host = Other.login("13800000002");
        // The viewer enters before the live starts, so the screen must pick up the live and its
        // channel from the server's push.
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000003", 1002).get();
        long liveId = startLive(host, 1002);
        await("following the live", () -> room.roomStatus.isLive() && "1002".equals(channel()));
        // When the host ends the live elsewhere, the screen returns to room-only and leaves the
        // channel.
        host.post("live/" + liveId + "/over");
        await("the live closed", () -> room.roomStatus.isRoomOnly() && channel() == null);
        try {
            // Closing the room pushes a disband dialog, and confirming it finishes the screen. The
            // room is reopened in finally for later tests.
            host.post("room/1002/close");
            await("the disband notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("房间已解散"));
            confirm();
            assertTrue(room.isFinishing());
        } finally {
            host.post("room/1002/open");
        }
    }

    @Test
    public void aRoomDisbandedDuringTheHostsLiveIsQuitOnceTheLiveEnds() throws Exception {
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000002", 1002).get();
        room.findViewById(R.id.iv_host_avatar).performClick();
        confirm();
        await("the broadcast", () -> room.roomStatus.isLive());
        started.put(room.mDataHolder.getLiveId(), Other.login("13800000002"));
        // Synchronized because the MQTT callback thread adds messages while the test thread reads
        // them.
        List<String> roomMessages = Collections.synchronizedList(new ArrayList<>());
        // A separate client on the room topic captures the quit message the screen sends after the
        // disband is confirmed, a subType 4 carrying this host's uid.
        MqttClient listener = new MqttClient(System.getProperty("daldarix.mqtt.broker"), "room-listener", new MemoryPersistence());
        listener.connect();
        listener.subscribe("live/room_1002", (topic, message) -> roomMessages.add(new String(message.getPayload(), "UTF-8")));
        try {
            Other.login("13800000002").post("room/1002/close");
            await("the disband notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("房间已解散"));
            confirm();
            await("the room quit", () -> roomMessages.toString().contains("\"subType\":4,\"roomId\":1002"));
            assertTrue(roomMessages.toString().contains("\"uid\":10002,"));
            assertTrue(room.isFinishing());
        } finally {
            // The listener is disconnected and closed, and the room reopened, even when an
            // assertion fails.
            listener.disconnect();
            listener.close();
            Other.login("13800000002").post("room/1002/open");
        }
    }
}
