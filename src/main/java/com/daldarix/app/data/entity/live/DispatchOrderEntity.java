/*
 * Plain record of one dispatch order between a user and a target user for a skill. It is tied to a
 * room and live session and carries content, status and creation time.
 */
package com.daldarix.app.data.entity.live;

public class DispatchOrderEntity {

    public long id;
    public long uid;
    public long targetUid;
    public int skillId;
    public String skillTitle;
    public String skillIcon;
    public int sex;
    public long relatedRoomId;
    public long relatedLiveId;
    public String content;
    public int status;
    public long createTime;

}
