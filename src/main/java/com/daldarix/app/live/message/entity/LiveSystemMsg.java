package com.daldarix.app.live.message.entity;

public class LiveSystemMsg extends LiveBaseMsg {
    public String content;

    /**
     * Hides LiveBaseMsg.pushTime; the base field is a separate value.
     */
    public long pushTime;
}
