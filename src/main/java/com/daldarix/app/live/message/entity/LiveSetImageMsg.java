package com.daldarix.app.live.message.entity;

public class LiveSetImageMsg extends LiveBaseMsg {
    public String imgUrl;

    /**
     * Hides LiveBaseMsg.pushTime; the base field is a separate value.
     */
    public long pushTime;
}
