package com.daldarix.app.live.message.entity;

public class LiveStartMsg extends LiveBaseMsg {
    public long realAudienceCount;

    public long uid;

    /**
     * Hides LiveBaseMsg.pushTime; the base field is a separate value.
     */
    public long pushTime;

    public boolean encrypt;
}
