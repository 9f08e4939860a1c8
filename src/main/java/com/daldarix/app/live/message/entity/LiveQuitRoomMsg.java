package com.daldarix.app.live.message.entity;

public class LiveQuitRoomMsg extends LiveBaseMsg {
    public long uid;

    public long realAudienceCount;

    /**
     * Hides LiveBaseMsg.pushTime; the base field is a separate value.
     */
    public long pushTime;
}
