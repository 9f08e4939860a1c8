/*
 * Describes an incoming call prompt from a caller. Its private fields sit behind plain getters and
 * setters, and one method tests for expiry.
 */
package com.daldarix.app.message.entity;

/**
 * 通话呼入提示消息
 */
public class CallInviteMsg {

    private long uid; // 主叫用户 id
    private String nickName; // 主叫用户昵称
    private String avatarUrl; // 主叫用户头像
    private String content; // 提示
    private long expireTime; // 过期时间

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }

    public boolean isExpire() {
        // expireTime is compared with the epoch-millisecond clock and counts as expired when equal
        // or past; an unset value of 0 is always expired.
        return expireTime - System.currentTimeMillis() <= 0;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
