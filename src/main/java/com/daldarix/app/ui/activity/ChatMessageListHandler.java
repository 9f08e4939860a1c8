package com.daldarix.app.ui.activity;

import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

import java.util.List;

/**
 * Puts one page of history into the chat list. The page comes newest first, so inserting each
 * message at the top leaves the list in time order.
 */
class ChatMessageListHandler implements LogicCallback<List<ChatMessage>> {
    final ChatActivity activity;

    ChatMessageListHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(List<ChatMessage> chatMessages) {
        for (ChatMessage chatMsg : chatMessages) {
            activity.addChatMessage(chatMsg, true);
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.mChatAdapter.notifyDataSetChanged();
        // The first page opens at the newest message; older pages keep the current position.
        if (activity.pageIndex == 1) {
            activity.gotoRvBottom();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.pageIndex--;
        activity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(errorMessage);
    }
}
