/*
 * Live message for a gift sent to a receiver in the room; genComment renders it as a gift comment
 * whose text names the receiver, gift and count, while toString dumps the sender and gift details.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveCommentEntity;

public class LiveGiftDonateMsg extends LiveBaseMsg {
    /**
     * Arguments are receiver nickname, gift name and count; receiver "Amy", gift "Rose" and count
     * 3 give "给 Amy 送了RoseX3", with no space around the X.
     */
    private static final String CONTENT_FORMAT = "给 %s 送了%sX%d";

    public long uid;

    public String nickName;

    public String avatarUrl;

    public long receiverUid;

    public String receiverNickName;

    // 其他收益
    public long otherIncome;

    public String giftId;

    public String giftName;

    public String giftImgUrl;

    public long giftCount;

    // 等级
    public long level;

    public long identity;

    public long relativeIdentity;

    /**
     * Marks the entity as a gift and builds its content from the format instead of copying a
     * content field, since this message has none.
     */
    public LiveCommentEntity genComment(Long hostId) {
        LiveCommentEntity entity = new LiveCommentEntity();
        entity.uid = this.uid;
        entity.nickName = this.nickName;
        entity.avatarUrl = this.avatarUrl;
        entity.isHost = (entity.uid == hostId);
        entity.isGiftSend = true;
        // receiverNickName passes through StringUtils.ensureNotEmpty first; a null giftName prints
        // as "null" through String.format.
        entity.content = String.format(CONTENT_FORMAT, StringUtils.ensureNotEmpty(receiverNickName), giftName, giftCount);
        entity.level = this.level;
        entity.identity = this.identity;
        entity.relativeIdentity = this.relativeIdentity;
        entity.msgId = this.msgId;

        return entity;
    }

    @Override
    public String toString() {
        return "LiveGiftDonateMsg{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", liveId=" + liveId +
                ", receiverUid=" + receiverUid +
                ", receiverNickName=" + receiverNickName +
                ", otherIncome=" + otherIncome +
                ", giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftImgUrl='" + giftImgUrl + '\'' +
                ", giftCount=" + giftCount +
                ", pushTime=" + pushTime +
                '}';
    }
}
