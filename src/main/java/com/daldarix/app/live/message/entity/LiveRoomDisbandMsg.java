package com.daldarix.app.live.message.entity;

public class LiveRoomDisbandMsg extends LiveBaseMsg {
    /**
     * Hides LiveBaseMsg.pushTime; the base field is a separate value.
     */
    public long pushTime;
}
