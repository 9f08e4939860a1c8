package com.daldarix.app.live.message.entity;

public class LiveActStatusMsg extends LiveBaseMsg {
    public long actId;

    public int actStatus;

    /**
     * Hides LiveBaseMsg.pushTime, so the base field is a separate value.
     */
    public long pushTime;

    @Override
    public String toString() {
        return "LiveActStatusMsg{" +
                "roomId=" + roomId +
                ", actId=" + actId +
                ", actStatus=" + actStatus +
                ", pushTime=" + pushTime +
                '}';
    }
}
