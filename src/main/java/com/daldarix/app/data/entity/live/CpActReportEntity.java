/*
 * Report data for two users, each with id, nickname and avatar. It also carries in-room voice
 * time, audience and comment counts, and an intimacy text.
 */
package com.daldarix.app.data.entity.live;

public class CpActReportEntity {

    public int resultTipsType;
    public long uid;
    public String nickName;
    public String avatarUrl;
    public long otherUid;
    public String otherNickName;
    public String otherAvatarUrl;

    public long totalVoiceTimeInRoom;
    public long cpRoomAudienceCount;
    public long cpRoomCmtCount;
    public String cpIntimacyIncrDesc;

}
