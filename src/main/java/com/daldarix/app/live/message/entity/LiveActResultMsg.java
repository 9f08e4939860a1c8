/*
 * Live message carrying the result of an act: its id, title and description on top of the shared
 * live fields.
 */
package com.daldarix.app.live.message.entity;

public class LiveActResultMsg extends LiveBaseMsg {
    public long actId;

    public String actTitle;

    public String actDescription;


    /**
     * Prints only these three fields and pushTime; roomId, liveId and msgId are left out.
     */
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
