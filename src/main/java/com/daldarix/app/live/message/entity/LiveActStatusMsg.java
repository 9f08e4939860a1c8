/*
 * Live message reporting an act's numeric status by act id; toString also prints roomId and
 * pushTime from the base class.
 */
package com.daldarix.app.live.message.entity;

public class LiveActStatusMsg extends LiveBaseMsg {
    public long actId;

    public int actStatus;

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
