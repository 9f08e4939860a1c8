/*
 * Tests the deputy-host seats of a voice room with backend calls standing in for other users. The
 * helpers start a live as one account and enter it with another, then read the backend's
 * applications, seats, keep-alive times and invites. These are checked against the seat list,
 * menus, popups and toasts the app shows. The host session and live id set by live() are used by
 * the helpers and by the teardown, so each test calls live() first.
 */
package com.daldarix.app.live.ui.controller;

import static com.daldarix.app.live.LiveRoomSupport.confirm;
import static com.daldarix.app.live.LiveRoomSupport.field;
import static com.daldarix.app.live.LiveRoomSupport.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daldarix.app.MyApplication;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.google.gson.JsonArray;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A fixed screen size keeps the seat list, menus and popups laid out the same on every run.
 */
@Config(qualifiers = "w360dp-h760dp")
public class LiveDeputyControllerTest extends TestSupport {

    /**
     * The backend session of the account that started the live. Only live() sets it, and the
     * teardown ends the live with it.
     */
    private Other host;
    private long liveId;
    /**
     * Kept to drive the activity's lifecycle, as the pause in the first test does.
     */
    private ActivityController<LiveVoiceActivity> screen;

    @After
    public void endLive() throws Exception {
        // Undoes the computation scheduler swap from the keep-alive test, so later tests run on
        // real time.
        RxJavaPlugins.reset();
        LiveRoomSupport.closeRoomMessages();
        host.post("live/" + liveId + "/over");
        for (String phone : new String[]{"13800000001", "13800000002", "13800000003"}) {
            // Each test account leaves the room whose id the backend stored for this live, so no
            // seat or membership is left for the next test.
            Other.login(phone).post("room/" + field(backendLive(), "roomId") + "/quit");
        }
    }

    /** hostPhone starts a live in roomId through the backend; the app user phone then enters the room. */
    private LiveVoiceActivity live(String hostPhone, long roomId, String phone) throws Exception {
        host = Other.login(hostPhone);
        // The live id is read from live.id in the answer to the start call.
        liveId = host.post("live", "requestRoomId", String.valueOf(roomId), "pwd", "").getAsJsonObject("live").get("id").getAsLong();
        screen = LiveRoomSupport.enterRoom(phone, roomId);
        return screen.get();
    }

    /**
     * The tests use type 1 for seat applications, 2 after the order menu and 3 after the try menu.
     */
    private JsonArray applies(int type) throws Exception {
        return host.post("live/" + liveId + "/deputyHost/applies", "type", String.valueOf(type)).getAsJsonArray("list");
    }

    private JsonArray seats() throws Exception {
        return host.get("live/" + liveId).getAsJsonObject("live").getAsJsonArray("deputyHostList");
    }

    /**
     * Reads the backend's in-memory live through reflection on its api.lives map, keyed by the
     * live id.
     */
    private Object backendLive() throws Exception {
        return ((Map<?, ?>) field(field(backend(), "api"), "lives")).get(liveId);
    }

    private static View seat(LiveVoiceActivity room, int index) {
        // Throws if the row at that position has no view holder yet, so it is called only after
        // the seats are shown.
        return ((RecyclerView) room.findViewById(R.id.rv_deputy_list)).findViewHolderForAdapterPosition(index).itemView;
    }

    private static void click(View view) {
        // Idles before the click, not after, so pending main-looper work runs first and the seat
        // list or menu is up to date when clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Another user in the room applies and the host seats them, both through the backend. */
    private void seatOther(String phone, long roomId) throws Exception {
        Other other = Other.login(phone);
        other.post("room/" + roomId + "/join", "isReturn", "0");
        // Every application here is type 1 at position 1.
        other.post("live/" + liveId + "/deputyHost/apply", "type", "1", "position", "1");
        host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", String.valueOf(other.uid));
    }

    @Test
    public void applyForAnEmptySeatOfANormalRoomAndCancelOnLeavingTheScreen() throws Exception {
        LiveVoiceActivity room = live("13800000002", 1002, "13800000003");
        // Seat index 2 gives an application at position 2.
        click(seat(room, 2));
        await("the apply", () -> applies(1).size() == 1 && "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, applies(1).get(0).getAsJsonObject().get("position").getAsInt());
        // A second seat while an application is pending adds no second application.
        click(seat(room, 3));
        assertEquals(1, applies(1).size());

        // Pausing the screen cancels the pending application on the backend.
        screen.pause();
        await("the apply cancelled", () -> applies(1).size() == 0);
    }

    @Test
    public void applyForTheOrderThenTheTrySeatOfADispatchRoom() throws Exception {
        LiveVoiceActivity room = live("13800000001", 1001, "13800000003");
        click(room.findViewById(R.id.vg_menu_order));
        await("the order apply", () -> applies(2).size() == 1 && "老板位申请已发送".equals(ShadowToast.getTextOfLatestToast())
                && "1".equals(((TextView) room.findViewById(R.id.tv_menu_order_num)).getText().toString()));
        // The order seat is position 0; the try seat later is position 1.
        assertEquals(0, applies(2).get(0).getAsJsonObject().get("position").getAsInt());

        // The cancel comes through the backend as the applicant's own account, and the menu shows
        // its text again once the app hears about it.
        Other.login("13800000003").post("live/" + liveId + "/deputyHost/cancelApply", "otherUid", "10003");
        await("the cancel", () -> room.findViewById(R.id.tv_menu_order_text).getVisibility() == View.VISIBLE);
        click(room.findViewById(R.id.vg_menu_try));
        await("the try apply", () -> applies(3).size() == 1);
        assertEquals(1, applies(3).get(0).getAsJsonObject().get("position").getAsInt());
    }

    @Test
    public void hostListsTheRequestsApprovesOneAndTurnsOneDown() throws Exception {
        LiveVoiceActivity room = live("13800000002", 1002, "13800000002");
        for (String phone : new String[]{"13800000003", "13800000001"}) {
            Other other = Other.login(phone);
            other.post("room/1002/join", "isReturn", "0");
            other.post("live/" + liveId + "/deputyHost/apply", "type", "1", "position", "1");
        }
        await("the new-apply tip", () -> room.findViewById(R.id.view_menu_line_tips).getVisibility() == View.VISIBLE);
        click(room.findViewById(R.id.vg_menu_line));
        await("the request list", () -> shownTexts(popup()).contains("1. 小明"));
        ListView rows = popup().findViewById(R.id.lv_item_list);
        // Each request row shows a numbered name followed by its cancel button text.
        assertEquals("[1. 小明, 取消, 2. 小雨, 取消]", shownTexts(rows).toString());

        // Tapping a row approves that applicant, who takes seat 1.
        rows.getChildAt(0).performClick();
        await("the deputy seated", () -> shownTexts(seat(room, 1)).contains("小明") && seats().size() == 1);
        // Child 1 of a row is its cancel button, which turns that applicant down. Afterwards no
        // application is left and neither row shows a cancel button.
        click(((ViewGroup) rows.getChildAt(1)).getChildAt(1));
        await("the other turned down", () -> applies(1).size() == 0 && "[1. 小明, 2. 小雨]".equals(shownTexts(rows).toString()));
    }

    @Test
    public void deputyKeepsAliveEveryMinuteIsMutedByTheHostAndGetsOffTheMic() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The keep-alive interval runs on the computation scheduler, so the test clock moves it
        // one minute at will.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        LiveVoiceActivity room = live("13800000002", 1002, "13800000003");
        click(seat(room, 1));
        await("the apply", () -> applies(1).size() == 1);
        host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", "10003");
        await("my seat", () -> shownTexts(seat(room, 1)).contains("小明") && room.findViewById(R.id.vg_menu_mic).isShown());
        Object seat = ((Object[]) field(backendLive(), "seats"))[1];
        // The backend's keep-alive time for seat 1, read when the user sat down.
        long seated = (Long) field(seat, "lastKeepalive");
        // A short sleep so the next keep-alive cannot carry the same millisecond value and the
        // greater-than check holds.
        Thread.sleep(5);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        await("the deputy keep-alive", () -> (Long) field(seat, "lastKeepalive") > seated);

        // Status 0 from the host makes the app mute its own Agora audio.
        host.post("live/" + liveId + "/setMicStatus", "otherUid", "10003", "status", "0");
        await("muted by the host", () -> MyApplication.getApplication().getAgoraWorkerThread().isLocalAudioMuted());

        click(seat(room, 1));
        // Clicking the user's own seat asks to leave, and confirming takes them off the mic,
        // freeing the seat on the backend too.
        confirm();
        await("off the mic", () -> !shownTexts(seat(room, 1)).contains("小明") && !room.findViewById(R.id.vg_menu_mic).isShown());
        assertEquals(0, seats().size());
    }

    @Test
    public void deputyLeavingTheLiveGetsOffTheMic() throws Exception {
        LiveVoiceActivity room = live("13800000002", 1002, "13800000003");
        click(seat(room, 1));
        await("the apply", () -> applies(1).size() == 1);
        host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", "10003");
        await("my seat", () -> shownTexts(seat(room, 1)).contains("小明"));
        click(room.findViewById(R.id.btn_close));
        // Closing the room as a seated deputy frees the seat and leaves the room open with no
        // live.
        confirm();
        await("off the mic and out of the live", () -> seats().size() == 0 && room.roomStatus.isRoomOnly());
    }

    @Test
    public void hostTakesOffADeputyWhoDroppedOffTheVoiceChannel() throws Exception {
        LiveVoiceActivity room = live("13800000002", 1002, "13800000002");
        seatOther("13800000003", 1002);
        await("the deputy seated", () -> shownTexts(seat(room, 1)).contains("小明"));
        // The Agora event handler is read through reflection so the test can raise an SDK callback
        // directly.
        IRtcEngineEventHandler engine = (IRtcEngineEventHandler) field(
                MyApplication.getApplication().getAgoraWorkerThread().eventHandler(), "mRtcEventHandler");
        // Called from another thread, and joined before waiting, to check that the app handles the
        // callback off the main thread.
        Thread sdk = new Thread(() -> engine.onUserOffline(10003, 0));
        sdk.start();
        sdk.join();
        await("the seat freed", () -> seats().size() == 0 && !shownTexts(seat(room, 1)).contains("小明"));
    }

    @Test
    public void hostInvitesAListenerToTheMic() throws Exception {
        LiveVoiceActivity room = live("13800000002", 1002, "13800000002");
        Other.login("13800000003").post("room/1002/join", "isReturn", "0");
        ((LiveProcessController) field(room, "mProcessController")).doInvite(10003, "小明");
        await("the invite", () -> "已邀请小明上麦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[10003]", field(backendLive(), "invites").toString());
    }
}
