/*
 * Live message sent when a user follows the host; genComment turns it into a LiveCommentEntity
 * flagged as a follow so it can appear among the comments.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.entity.live.LiveCommentEntity;

public class LiveFollowHostMsg extends LiveBaseMsg {
    public long uid;

    public String nickName;

    public String avatarUrl;

    public String content;

    public String contentColor;

    // 等级
    public long level;

    public long identity;

    public long relativeIdentity;


    /**
     * Copies sender, content, colour, level, identities and msgId; unlike the other genComment
     * methods it sets isFollow and leaves isGiftSend untouched.
     */
    public LiveCommentEntity genComment(long hostId) {
        LiveCommentEntity entity = new LiveCommentEntity();
        entity.uid = this.uid;
        entity.nickName = this.nickName;
        entity.avatarUrl = this.avatarUrl;
        entity.isHost = (entity.uid == hostId);
        entity.isFollow = true;
        entity.content = this.content;
        entity.contentColor = this.contentColor;
        entity.level = this.level;
        entity.identity = this.identity;
        entity.relativeIdentity = this.relativeIdentity;
        entity.msgId = this.msgId;

        return entity;
    }
}
