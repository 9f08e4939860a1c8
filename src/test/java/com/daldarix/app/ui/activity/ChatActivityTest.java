/*
 * Tests the private chat from end to end. Incoming messages arrive as push broadcasts to
 * AliMessageReceiver and update the home badge, the message list and an open chat. History loads
 * ten rows per pull, and sent text or voice reaches the other user's MQTT push topic. Voice rows
 * start and stop playback. deliveredTo keeps its MQTT client in the client field, which the
 * teardown disconnects. The tall screen qualifier lets many list rows be laid out together, so
 * that rows are bound and can be found by position.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.controller.AudioManager;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.message.AliMessageReceiver;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.message.entity.PrivateChatResourceMsg;
import com.daldarix.app.presentation.navigation.Navigator;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@Config(qualifiers = "w360dp-h3000dp")
public class ChatActivityTest extends TestSupport {

    /** A private message as the push service delivers it: a broadcast to the manifest's receiver. */
    static void push(long senderUid, String nickname, String content, long createTime) {
        // The message and push ids are both derived from createTime, for example 1000 gives msgId
        // "m1000" and messageId "p1000", so two pushes need different times. All messages use
        // conversation 7.
        JSONObject msg = new JSONObject();
        msg.put("conversationId", 7);
        msg.put("msgId", "m" + createTime);
        msg.put("senderUid", senderUid);
        msg.put("senderNickname", nickname);
        msg.put("content", content);
        msg.put("createTime", createTime);
        JSONObject item = new JSONObject();
        item.put("baseType", 2);
        item.put("subType", 1);
        item.put("msg", msg);
        // The body is a JSON array of one item, encoded as UTF-8 and then Base64 into the content
        // extra. The looper is idled so the receiver's work is finished when push returns.
        String body = "[" + item.toJSONString() + "]";
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AliMessageReceiver.class).putExtra("messageId", "p" + createTime)
                .putExtra("content", java.util.Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chat with 阿杰 (10002) as the live room opens it, with no conversation id. */
    static ChatActivity openChatWith10002() {
        // A bare activity stands as the caller; the null conversation id makes the chat find its
        // conversation by uid 10002.
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.getInstance().gotoChatActivity(room, null, 10002L, "阿杰", null);
        return followStarted(room, ChatActivity.class);
    }

    private MqttClient client;

    @After
    public void disconnect() throws Exception {
        if (client != null) {
            client.disconnect();
            client.close();
        }
    }

    /** What the backend delivers to uid's devices (its push topic). */
    BlockingQueue<JSONObject> deliveredTo(long uid) throws Exception {
        BlockingQueue<JSONObject> queue = new LinkedBlockingQueue<>();
        // The nanoTime client id keeps each connection distinct on the backend's broker. The
        // subscription to user/<uid> must exist before the send, or the message is missed. Only
        // the first element of each pushed array is queued.
        client = new MqttClient(backend().getMqttUrl(), "test-" + System.nanoTime(), new MemoryPersistence());
        client.connect();
        client.subscribe("user/" + uid, (topic, message) ->
                queue.add(JSON.parseArray(new String(message.getPayload(), StandardCharsets.UTF_8)).getJSONObject(0)));
        return queue;
    }

    @Test
    public void pushedMessageIsStoredCountedListedAndShownInTheOpenChat() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView badge = home.findViewById(R.id.iv_message_remind);
        assertEquals(View.GONE, badge.getVisibility());

        push(10002, "阿杰", "在吗", System.currentTimeMillis());
        // One push gives the home badge the count 1.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        home.findViewById(R.id.layout_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_item_list);
        assertTrue(shownTexts(list).containsAll(Arrays.asList("阿杰", "在吗", "1")));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity chat = followStarted(home, ChatActivity.class);
        Conversation conversation = LogicFactory.getChatLogic(chat).getConversation(0, 10002);
        // The chat is opened with the id of the conversation stored for uid 10002.
        assertEquals((long) conversation.getId(), chat.getIntent().getLongExtra("extra_conversationId", -1));
        assertEquals("阿杰", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shownTexts(chat.rvItemList).contains("在吗"));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the chat marks it read, so the badge hides and the list drops its count.
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(!shownTexts(list).contains("1"));

        // Adding 1 to createTime gives this push different message ids from the first one.
        push(10002, "阿杰", "晚安", System.currentTimeMillis() + 1);
        assertTrue(shownTexts(chat.rvItemList).containsAll(Arrays.asList("在吗", "晚安")));
        conversation = LogicFactory.getChatLogic(chat).getConversation(0, 10002);
        // A message that arrives while the chat is open leaves the unread count at 0 but updates
        // the last message text.
        assertEquals(0, conversation.unreadCount);
        assertEquals("晚安", conversation.lastMsgTips);
    }

    @Test
    public void chatReadsHistoryPageByPageAndSendsText() throws Exception {
        login("13800000001", "123456");
        ChatLogic chatLogic = LogicFactory.getChatLogic(RuntimeEnvironment.getApplication());
        long start = System.currentTimeMillis() - 100000;
        // Twenty-five messages one second apart, so they are ordered from message 1 to message 25.
        for (int i = 1; i <= 25; i++) {
            PrivateChatMsg msg = new PrivateChatMsg();
            msg.conversationId = 7;
            msg.senderUid = 10002;
            msg.senderNickname = "阿杰";
            msg.content = "第" + i + "条";
            msg.createTime = start + i * 1000;
            chatLogic.savePrivateChatMsg(msg);
        }
        ChatActivity chat = openChatWith10002();
        // The chat opens on the newest ten, messages 16 to 25. Each pull adds ten older ones:
        // after the first pull there are 20 rows from message 6. The second pull adds the last
        // five, making 25 rows, and the third finds nothing more and must end refreshing.
        assertEquals(Arrays.asList("第16条", "第17条"), shownTexts(chat.rvItemList).subList(0, 2));
        assertEquals(10, chat.mChatAdapter.getData().size());
        pullToRefresh(chat.swipeRefreshLayout);
        assertEquals("第6条", shownTexts(chat.rvItemList).get(0));
        pullToRefresh(chat.swipeRefreshLayout);
        pullToRefresh(chat.swipeRefreshLayout);
        assertEquals(25, chat.mChatAdapter.getData().size());
        assertEquals("第1条", shownTexts(chat.rvItemList).get(0));
        assertTrue(!chat.swipeRefreshLayout.isRefreshing());

        BlockingQueue<JSONObject> delivered = deliveredTo(10002);
        chat.btnSend.performClick();
        // An empty send is refused with a toast and delivers nothing.
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        chat.etMessage.setText("晚安");
        chat.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful send clears the input and shows the message at once.
        assertEquals("", chat.etMessage.getText().toString());
        assertTrue(shownTexts(chat.rvItemList).contains("晚安"));
        JSONObject sent = delivered.poll(10, TimeUnit.SECONDS);
        assertEquals("晚安", sent.getJSONObject("msg").getString("content"));
        assertEquals(10001L, (long) sent.getJSONObject("msg").getLong("senderUid"));
        // No second delivery within a second, so the text was sent exactly once.
        assertTrue(delivered.poll(1, TimeUnit.SECONDS) == null);
        await("the conversation's last message", () -> "晚安".equals(chatLogic.getConversation(0, 10002).lastMsgTips));
    }

    @Test
    public void chatRecordsSendsAndPlaysAVoiceMessage() throws Exception {
        login("13800000001", "123456");
        ChatActivity chat = openChatWith10002();
        // Switching to voice input shows the record button and hides the text field.
        chat.ivInputType.performClick();
        assertEquals(View.VISIBLE, chat.btnRecord.getVisibility());
        assertEquals(View.GONE, chat.etMessage.getVisibility());

        BlockingQueue<JSONObject> delivered = deliveredTo(10002);
        // the microphone's part: what it records is in the file the recorder writes
        byte[] voice = "recorded voice".getBytes(StandardCharsets.UTF_8);
        // The long click starts the recorder, and the file it writes is filled here.
        chat.btnRecord.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Files.write(Paths.get(AudioManager.getInstance(null).getCurrentFilePath()), voice);
        // Released at once, the recording is too short: no row is added and nothing is delivered.
        release(chat.btnRecord);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chat.mChatAdapter.getData().size());
        assertTrue(delivered.isEmpty());

        chat.btnRecord.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Files.write(Paths.get(AudioManager.getInstance(null).getCurrentFilePath()), voice);
        // Held for 1.2 s, the recording is sent as chatMsgType 4, with its file uploaded to the
        // resource URL.
        Thread.sleep(1200);
        release(chat.btnRecord);
        await("the voice message sent", () -> !delivered.isEmpty());
        JSONObject sent = delivered.poll();
        assertEquals(4, (int) sent.getJSONObject("msg").getInteger("chatMsgType"));
        String url = sent.getJSONObject("msg").getJSONObject("resourceInfo").getString("resourceUrl");
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("recorded voice", new String(readAll(in), StandardCharsets.UTF_8));
        }
        // The 1.2 s recording is listed with a duration of 1".
        await("the voice message", () -> shownTexts(chat.rvItemList).contains("1\""));

        // Every source is given a 5000 ms duration and no preparation delay, so the shadow player
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecyclerView.ViewHolder row = chat.rvItemList.findViewHolderForAdapterPosition(0);
        // The first tap starts playback, and the row's audio image gets an animation background.
        // The second tap stops it. The holder is looked up again after each tap so that each check
        // reads the row as currently bound.
        row.itemView.findViewById(R.id.tv_content_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = chat.rvItemList.findViewHolderForAdapterPosition(0);
        assertTrue(row.itemView.findViewById(R.id.iv_audio_image).getBackground() instanceof AnimationDrawable);
        row.itemView.findViewById(R.id.tv_content_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row = chat.rvItemList.findViewHolderForAdapterPosition(0);
        assertTrue(!(row.itemView.findViewById(R.id.iv_audio_image).getBackground() instanceof AnimationDrawable));
    }

    @Test
    public void aVoiceMessageTappedWhileAnotherPlaysPlays() throws Exception {
        login("13800000001", "123456");
        for (int i = 1; i <= 2; i++) {
            PrivateChatMsg msg = new PrivateChatMsg();
            msg.contentType = PrivateChatMsg.CONTENT_TYPE_AUDIO;
            msg.conversationId = 7;
            msg.senderUid = 10002;
            msg.createTime = System.currentTimeMillis() - 10000 + i;
            msg.resourceInfo = new PrivateChatResourceMsg();
            // Both messages point at the test backend, voice1 and voice2, and their create times
            // order them as rows 0 and 1.
            msg.resourceInfo.resourceUrl = backend().getBaseUrl() + "voice" + i + ".mp3";
            LogicFactory.getChatLogic(RuntimeEnvironment.getApplication()).savePrivateChatMsg(msg);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // as on a device, a call the player's state doesn't allow throws
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ChatActivity chat = openChatWith10002();
        chat.rvItemList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing(chat, 0));

        // Tapping the second row while the first plays must switch playback: row 1 animates and
        // row 0 stops.
        chat.rvItemList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing(chat, 1));
        assertTrue(!playing(chat, 0));
    }

    private static boolean playing(ChatActivity chat, int row) {
        // A row counts as playing when its audio image's background is an AnimationDrawable.
        View image = chat.rvItemList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_audio_image);
        return image.getBackground() instanceof AnimationDrawable;
    }

    private static void release(View button) {
        // performLongClick sends no finger-up, so a lone ACTION_UP at (10, 10) ends the press that
        // the recording runs on. The looper is then idled so the recorder's stop work runs.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until the stream reports its end and returns every byte read.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
