/*
 * Live chat comment message; genComment converts it into a LiveCommentEntity for display, marking
 * whether the sender is the host and that it is not a gift.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.data.entity.live.LiveCommentResourceEntity;
import com.daldarix.app.data.entity.user.UserExpDescEntity;

public class LiveCommentMsg extends LiveBaseMsg {
    public long uid;

    public String nickName;

    public String avatarUrl;

    public String content;
    public String contentColor;

    // 等级
    public long level;

    public long identity;

    public long relativeIdentity;

    public LiveCommentResourceEntity resourceInfo;

    public int cmtType;

    public boolean fromSys;

    public UserExpDescEntity expDesc;

    /**
     * Builds a new entity on each call, copying sender, content, level, identities, msgId,
     * resource, type, system flag, colour and exp description; resourceInfo and expDesc are shared
     * references, not copies.
     */
    public LiveCommentEntity genComment(Long hostId) {
        LiveCommentEntity entity = new LiveCommentEntity();
        entity.uid = this.uid;
        entity.nickName = this.nickName;
        entity.avatarUrl = this.avatarUrl;
        // True when the sender's uid equals hostId, e.g. uid 42 with hostId 42 gives true and uid
        // 42 with hostId 7 gives false.
        entity.isHost = (entity.uid == hostId);
        entity.isGiftSend = false;
        entity.content = this.content;
        entity.level = this.level;
        entity.identity = this.identity;
        entity.relativeIdentity = this.relativeIdentity;
        entity.msgId = this.msgId;
        entity.resourceInfo = this.resourceInfo;
        entity.cmtType = this.cmtType;
        entity.fromSys = this.fromSys;
        entity.contentColor = this.contentColor;
        entity.expDesc = this.expDesc;

        return entity;
    }
}
