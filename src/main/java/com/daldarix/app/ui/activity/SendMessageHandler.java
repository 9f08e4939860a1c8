package com.daldarix.app.ui.activity;

import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.data.entity.live.MessageResultEntity;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Result of sending one message. On success the message gets the server id and is stored, which
 * gives it the local id that handleAfterSendChatMessageSuccess puts into the conversation.
 */
class SendMessageHandler implements LogicCallback<MessageResultEntity> {
    final ChatActivity activity;
    final ChatMessage chatMsg;

    SendMessageHandler(ChatActivity activity, ChatMessage chatMsg) {
        this.activity = activity;
        this.chatMsg = chatMsg;
    }

    @Override
    public void onFinish(MessageResultEntity result) {
        chatMsg.msgId = result.msgId;
        ChatLogic.saveChatMessage(chatMsg);
        activity.handleAfterSendChatMessageSuccess(chatMsg);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
