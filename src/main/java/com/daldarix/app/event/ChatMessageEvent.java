/*
 * Pairs the uid of the other side of a chat with one ChatMessage, both held as public fields.
 */
package com.daldarix.app.event;

import com.daldarix.app.data.db.po.ChatMessage;

public class ChatMessageEvent {

    public long otherUid = 0;
    public ChatMessage chatMsg;
    public ChatMessageEvent(long otherUid, ChatMessage msg){
        this.otherUid = otherUid;
        this.chatMsg = msg;
    }
}
