/*
 * Holds one chat message with the sender's avatar and nickname, and picks the message's row layout
 * from its content type and sender.
 */
package com.daldarix.app.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldarix.app.data.db.po.ChatMessage;
import com.daldarix.app.message.entity.PrivateChatMsg;

/**
 * 聊天界面的一条消息
 */
public class ChatMessageVO implements MultiItemEntity {

    public ChatMessage chatMsg;
    public boolean isShowTime; // 是否显示时间
    public String avatarUrl; // 发送者头像
    public String nickName; // 发送者昵称

    /**
     * ChatAdapter 的视图类型: 3/2 自己/对方的文字, 13/12 自己/对方的语音, 100 系统消息.
     * 文字和语音以外的内容类型都显示为系统消息行, 因为适配器没有它们的布局.
     */
    @Override
    public int getItemType() {
        // A message counts as ours when its sender is the local user, and this splits each content
        // type into two view types.
        boolean isLocal = chatMsg.senderUid == chatMsg.localUid;
        switch (chatMsg.contentType) {
            case PrivateChatMsg.CONTENT_TYPE_TEXT:
                return isLocal ? 3 : 2;
            case PrivateChatMsg.CONTENT_TYPE_AUDIO:
                return isLocal ? 13 : 12;
            default:
                return 100;
        }
    }
}
