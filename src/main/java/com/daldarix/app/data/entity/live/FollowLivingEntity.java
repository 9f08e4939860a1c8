/*
 * Entry for one followed user who is live: profile fields plus their room id.
 */
package com.daldarix.app.data.entity.live;

/**
 * 首页：关注者的直播信息
 */
public class FollowLivingEntity {

    public String avatarUrl;
    public String nickName;
    public long uid;
    public long roomId; //直播室id

}
