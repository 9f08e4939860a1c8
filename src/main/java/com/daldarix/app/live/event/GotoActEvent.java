/*
 * Carries a room id, an activity id and two activity type codes. The constructor takes all four as
 * strings and converts them once through MiscUtil, so subscribers read numeric fields. What null
 * or non-numeric text turns into is decided by MiscUtil.parseLong and parseInt.
 */
package com.daldarix.app.live.event;

import com.daldarix.app.util.MiscUtil;

public class GotoActEvent {
    public long roomId;
    public long actId;
    public int actType;
    public int actSubType;
    public GotoActEvent(String roomId,String actId, String actType, String actSubType) {
        this.roomId = MiscUtil.parseLong(roomId);
        this.actId = MiscUtil.parseLong(actId);
        this.actType = MiscUtil.parseInt(actType);
        this.actSubType = MiscUtil.parseInt(actSubType);
    }

    @Override
    public String toString() {
        return "GotoActEvent{" +
                "roomId=" + roomId +
                ", actId=" + actId +
                ", actType=" + actType +
                ", actSubType=" + actSubType +
                '}';
    }
}
