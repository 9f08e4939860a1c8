/*
 * Live start message with uid, real audience count and an encrypt flag.
 */
package com.daldarix.app.live.message.entity;

public class LiveStartMsg extends LiveBaseMsg {
    public long realAudienceCount;

    public long uid;

    public boolean encrypt;
}
