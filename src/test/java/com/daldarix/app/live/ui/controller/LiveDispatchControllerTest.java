/*
 * Robolectric tests of the dispatch features in a live voice room: the host publishes an order for
 * the boss seat, and closes an open order from the order manager. Both tests share the host's
 * login and the live id, which startLive sets. seatBoss and the teardown read them, so startLive
 * must run before seatBoss. The backend is driven directly through Other logins for setup and
 * checks, and the app is driven through taps on the popups the room shows. After each test,
 * endLiveAndLeave ends the live and takes both accounts out of room 1001.
 */
package com.daldarix.app.live.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Room 1001 is a dispatch room of 10001; 10003 takes its boss seat (seat 0). */
public class LiveDispatchControllerTest extends TestSupport {
    /**
     * Set only by startLive, so it stays null when a test fails before the live opens, and the
     * teardown then skips every backend call.
     */
    private Other host;
    /**
     * Taken from live.id in the response that opens the live, and used in every live/<id>/ path
     * and in the order query.
     */
    private long liveId;

    @Test
    public void hostPublishesAnOrderForTheBossOnceEveryChoiceIsMade() throws Exception {
        startLive();
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000001", 1001).get();
        room.findViewById(R.id.vg_menu_dispatch).performClick();
        View popup = shownPopup();
        View publish = popup.findViewById(R.id.btn_publish);
        // With nobody on seat 0, publish stops at the boss check, which the first toast shows.
        publish.performClick();
        assertEquals("没有老板", ShadowToast.getTextOfLatestToast());

        seatBoss(); // the room learns it from the room's messages
        await("the boss on seat 0", () -> shownTexts(room.findViewById(R.id.rv_deputy_list)).contains("小明"));
        Thread.sleep(2100); // publish takes one tap per 2 s
        publish.performClick();
        assertEquals("请选择技能", ShadowToast.getTextOfLatestToast());

        // Picks the skill chip by its label; after this the next publish fails on the requirement
        // check instead.
        clickText(popup, "唱歌");
        Thread.sleep(2100);
        publish.performClick();
        assertEquals("请填写要求", ShadowToast.getTextOfLatestToast());

        // Picks the sex option; the published order carries sex 0, as the final assertion shows.
        clickText(popup, "女");
        ((EditText) popup.findViewById(R.id.et_require)).setText("来一首摇篮曲");
        Thread.sleep(2100);
        publish.performClick();
        await("the order to be published", () -> "派单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish dismisses the dispatch popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        JsonArray orders = orders();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // sex and targetUid go through JsonElement.toString, so numbers appear unquoted, for
        // example 0 and 10003.
        assertEquals("唱歌 0 来一首摇篮曲 10003", order.get("skillTitle").getAsString() + " " + order.get("sex")
                + " " + order.get("content").getAsString() + " " + order.get("targetUid"));
    }

    @Test
    public void hostClosesAnOpenOrderInTheOrderManager() throws Exception {
        LiveVoiceActivity room = enterAsHostWithBoss();
        // The order is created on the backend, not through the UI, so the manager must list an
        // order that the app did not publish.
        host.post("room/1001/order", "liveId", "" + liveId, "targetUid", "10003", "content", "讲个故事",
                "sex", "1", "skillId", "3", "skillTitle", "讲故事");
        room.findViewById(R.id.tv_dispatch_mgr).performClick();
        View popup = shownPopup();
        assertEquals("讲故事 讲个故事 关单", text(popup, R.id.tv_skill_title) + " " + text(popup, R.id.tv_content)
                + " " + text(popup, R.id.btn_action));

        popup.findViewById(R.id.btn_action).performClick();
        await("the order to close", () -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        // Closing changes the row's action label and sets the order's status to 0 on the backend.
        assertEquals("已结束", text(popup, R.id.btn_action));
        assertEquals(0, orders().get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A live of 10001 in room 1001 with 10003 seated on the boss seat; 10001 enters it. */
    private LiveVoiceActivity enterAsHostWithBoss() throws Exception {
        startLive();
        seatBoss();
        return LiveRoomSupport.enterRoom("13800000001", 1001).get();
    }

    private void startLive() throws Exception {
        host = Other.login("13800000001");
        // requestRoomId 1001 opens the host's live in room 1001.
        liveId = host.post("live", "requestRoomId", "1001").getAsJsonObject("live").get("id").getAsLong();
    }

    private void seatBoss() throws Exception {
        Other boss = Other.login("13800000003");
        // The boss must be in the room before applying; the apply (type 2, position 0) must come
        // before the host's up call, which puts uid 10003 on the seat.
        boss.post("room/1001/join", "isReturn", "0");
        boss.post("live/" + liveId + "/deputyHost/apply", "type", "2", "position", "0");
        host.post("live/" + liveId + "/deputyHost/up", "deputyHostUid", "10003");
    }

    @After
    public void endLiveAndLeave() throws Exception {
        // Room messages are closed before the backend teardown calls.
        LiveRoomSupport.closeRoomMessages();
        if (host != null) {
            host.post("live/" + liveId + "/over");
            host.post("room/1001/quit");
            // Runs even when seatBoss never ran; the quit is then just sent for an account that
            // did not join.
            Other.login("13800000003").post("room/1001/quit");
        }
    }

    private JsonArray orders() throws Exception {
        return host.post("room/1001/orders", "liveId", "" + liveId).getAsJsonArray("list");
    }

    private static View shownPopup() throws Exception {
        // Polls until the most recent popup window is showing, then hands back its content view.
        await("a popup", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first walk that clicks every TextView whose whole text equals the label. When
     * nothing matches, it clicks nothing and reports nothing.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
