package com.daldarix.app.live.message.entity;

public class LiveActResultMsg extends LiveBaseMsg {
    public long actId;

    public String actTitle;

    public String actDescription;

    /**
     * Hides LiveBaseMsg.pushTime; a LiveBaseMsg reference reads a separate field.
     */
    public long pushTime;


    @Override
    public String toString() {
        return "LiveActResultMsg{" +
                "actId=" + actId +
                ", actTitle='" + actTitle + '\'' +
                ", actDescription='" + actDescription + '\'' +
                ", pushTime=" + pushTime +
                '}';
    }
}
