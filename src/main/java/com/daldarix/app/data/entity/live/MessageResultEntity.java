/*
 * Message result holding the message id, its conversation id and a tips text.
 */
package com.daldarix.app.data.entity.live;

public class MessageResultEntity {

    public String msgId;
    public long conversationId;
    public String tips;
}
