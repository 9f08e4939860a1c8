/*
 * Live message for a user entering the room; genComment turns it into an arrival comment and
 * toUserSimpleInfoEntity copies it into a user summary, while audienceCount carries the count
 * pushed with it.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.common.util.ObjectCopyUtil;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

public class LiveNewAudienceMsg extends LiveBaseMsg {
    /**
     * Takes only the nickname; nickName "Amy" gives "Amy 来了".
     */
    private static final String CONTENT_FORMAT = "%s 来了";

    public String nickName;

    public String avatarUrl;

    public long audienceCount;

    public long uid;

    // 等级
    public long level;

    public long deputyHostRecentlyPostId;

    public long identity;

    public long relativeIdentity;

    /**
     * Copies sender, level, identities and msgId, marks the entity as not a gift, and builds
     * content from the format rather than from a text field.
     */
    public LiveCommentEntity genComment(Long hostId) {
        LiveCommentEntity entity = new LiveCommentEntity();
        entity.uid = this.uid;
        entity.nickName = this.nickName;
        entity.avatarUrl = this.avatarUrl;
        entity.isHost = (entity.uid == hostId);
        entity.isGiftSend = false;
        entity.content = String.format(CONTENT_FORMAT, StringUtils.ensureNotEmpty(nickName));
        entity.level = this.level;
        entity.identity = this.identity;
        entity.relativeIdentity = this.relativeIdentity;
        entity.msgId = this.msgId;

        return entity;
    }

    @Override
    public String toString() {
        return "LiveNewAudienceMsg{" +
                "nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", liveId=" + liveId +
                ", uid=" + uid +
                ", pushTime=" + pushTime +
                '}';
    }

    /**
     * Delegates to ObjectCopyUtil.copyObject with this message as source, so the result depends on
     * how that utility matches fields onto UserSimpleInfoEntity.
     */
    public UserSimpleInfoEntity toUserSimpleInfoEntity() {
        return ObjectCopyUtil.copyObject(this, UserSimpleInfoEntity.class);
    }
}
