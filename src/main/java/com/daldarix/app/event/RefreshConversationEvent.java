/*
 * Wraps one Conversation reference. toString embeds that conversation's own toString, or the word
 * null when no conversation was given.
 */
package com.daldarix.app.event;

import com.daldarix.app.data.db.po.Conversation;

public class RefreshConversationEvent {
    public Conversation conversation;

    public RefreshConversationEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public String toString() {
        return "RefreshConversationEvent{" +
                "conversation=" + conversation +
                '}';
    }
}
