/*
 * Holds one audition: its skill, content, sex value, the bound room and live, and a status.
 */
package com.daldarix.app.data.entity.lullaby;

public class AuditionEntity {
    public long id;
    public String skillTitle;
    public String skillIcon;
    public String content;
    public int sex;
    public int skillId;
    public int relatedRoomId;
    public int relatedLiveId;
    public String relatedRoomTitle;  // 绑定房间标题
    public int status;
}
