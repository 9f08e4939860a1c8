/*
 * Fills the local chat store with private messages and unread counters, then checks the message
 * list in HomeActivity's message tab and in ChatListActivity. receive builds a PrivateChatMsg
 * whose conversation id and sender share the same uid and saves it through ChatLogic. The main
 * test covers the header row, the first page of 100, loading the rest on scroll, in-place updates
 * when a listed conversation gets a message, and a refresh bringing a conversation to the top.
 */
package com.daldarix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.ui.activity.AuditionListActivity;
import com.daldarix.app.ui.activity.ChatListActivity;
import com.daldarix.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

public class MessageFragmentTest extends TestSupport {

    /** Stores a private message from uid as a push delivers it. */
    static void receive(long uid, String content) {
        PrivateChatMsg msg = new PrivateChatMsg();
        // The conversation id is the sender's uid, so each uid gets its own conversation.
        msg.conversationId = uid;
        msg.senderUid = uid;
        msg.senderNickname = "听众" + uid;
        msg.content = content;
        LogicFactory.getChatLogic(RuntimeEnvironment.getApplication()).savePrivateChatMsg(msg);
    }

    @Test
    public void messagesTabListsStoredConversationsUnderTheHeadersWithPagingRefreshAndLiveUpdates() throws Exception {
        login("13800000001", "123456");
        // 130 conversations, more than the first page of 100, so scrolling has to load the
        // remaining 30.
        for (int uid = 20001; uid <= 20130; uid++) {
            receive(uid, "消息" + uid);
        }
        ChatLogic.incOrderUnreadCount();
        ChatLogic.incOrderUnreadCount();
        ChatLogic.incAuditionUnreadCount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With these counts the badge shows an ellipsis instead of a number.
        assertEquals("...", ((TextView) home.findViewById(R.id.iv_message_remind)).getText().toString());

        home.findViewById(R.id.layout_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        MessageFragment messages = (MessageFragment) home.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.layout_tab_message));
        RecyclerView list = messages.rvItemList;
        // The first eight texts are the two headers with their counts 2 and 1, then the newest
        // conversation's time, sender, unread count and last message.
        assertEquals(Arrays.asList("订单消息", "2", "试音大厅", "1", "刚刚", "听众20130", "1", "消息20130"),
                shownTexts(list).subList(0, 8));
        assertEquals(100, messages.dataList.size());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await("the next page", () -> messages.dataList.size() == 130);
        HashSet<Long> uids = new HashSet<>();
        for (Conversation c : messages.dataList) {
            uids.add(c.otherUid);
        }
        // 130 distinct uids after paging: no conversation is repeated or left out.
        assertEquals(130, uids.size());

        // a new message in a listed conversation updates its row in place
        receive(20130, "再见");
        assertEquals(130, messages.dataList.size());
        assertEquals("再见", messages.dataList.get(0).lastMsgTips);
        // The row keeps its place at index 0, takes the new text and raises its unread count from
        // 1 to 2.
        assertEquals(2, messages.dataList.get(0).unreadCount);

        // 20001 was the oldest conversation; after its new message and a refresh it comes first,
        // at texts 5 to 7, right after the headers and its time.
        receive(20001, "又来了");
        list.scrollToPosition(0);
        pullToRefresh(messages.swipeRefreshLayout);
        // The refresh has already ended here, with no await.
        assertTrue(!messages.swipeRefreshLayout.isRefreshing());
        // The refresh drops the list back to one page of 100.
        assertEquals(100, messages.dataList.size());
        assertEquals(Arrays.asList("听众20001", "2", "又来了"), shownTexts(list).subList(5, 8));
    }

    @Test
    public void chatListShowsTheSameListAndItsAuditionHeaderOpensTheHall() throws Exception {
        login("13800000001", "123456");
        receive(20001, "你好");
        ChatListActivity chatList = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) chatList.findViewById(R.id.rv_item_list);
        // With no unread counters the header row shows no counts, and the single conversation
        // follows it.
        assertEquals(Arrays.asList("订单消息", "试音大厅", "刚刚", "听众20001", "1", "你好"), shownTexts(list));
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        followStarted(chatList, AuditionListActivity.class);
    }
}
