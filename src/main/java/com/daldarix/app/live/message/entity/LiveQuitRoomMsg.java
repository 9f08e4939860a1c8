/*
 * Live message for a user leaving, with a real audience count.
 */
package com.daldarix.app.live.message.entity;

public class LiveQuitRoomMsg extends LiveBaseMsg {
    public long uid;

    public long realAudienceCount;
}
