/*
 * Holds one room's data, answers whether it is closed or living, and wraps itself as a PostEntity
 * so it can sit among posts. isClosed reads status and isLiving reads the nested recentlyLive.
 * toPostEntity copies shared fields, prefers the recent live's titles and falls back to the room's
 * own nickname and title.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.channel.PostEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

import java.io.Serializable;
import java.util.List;

public class RoomEntity implements Serializable {
    /**
     * Values for the type field; nothing here checks that type holds one of them.
     */
    public static final int ROOM_TYPE_DEFAULT = 1;
    public static final int ROOM_TYPE_DISPATCH = 2;
    public long id;
    public long uid;
    public String avatarUrl;    // 用户头像
    public String nickName;     // 用户昵称
    public String title;
    public String announcement;    // 房间公告
    public String showAddress;    // 房间地址
    public String coverUrl;
    public String resourceUrl;  ///房间背景图

    public boolean favorite;            ///直播间是否被收藏
    public long realAudienceCount;      // 房间真实观众数
    public long curLivingUser;          ///当前直播人数
    public long createTime;
    public long lastUpdateTime;
    public LiveEntity recentlyLive;
    public int type;        ///房间类型，1:普通房间（默认），2：调度房间
    public int status; ///状态
    public long recentlyLiveId; ///最近直播ID
    public String agreement; ///协议链接地址
    public String notice;  ///房间通知文本
    public long recentlyPostId; ///对应的Post的ID，公频使用
    public String voiceNotice;  //通知语音url
    public long voiceNoticeDuration; //通知语音时长
    public int voiceNoticePlayMode;   //通知语音播放模式
    public List<UserSimpleInfoEntity> deputyHostList;  ///副主播文字列表
    public int actStatus; ///是否处于主播报名参与活动阶段
    public long actId;
    public int pubActAuth; //是否有发布活动的权限
    /**
     * Only status 1 counts as closed, so 0 or any other value reads as open.
     */
    public boolean isClosed() {
        return this.status == 1;
    }

    /**
     * A room is living only when a recent live exists and its endTime is still 0; a null
     * recentlyLive gives false.
     */
    public boolean isLiving() {
        return recentlyLive != null && recentlyLive.endTime == 0;
    }

    public PostEntity toPostEntity() {
        PostEntity entity = new PostEntity();
        // For example, room 42 gets postId 10000042.
        entity.postId = this.id + 10000000L; // 房间id和帖子id冲突，这里给房间的postId加上偏移
        entity.uid = this.uid;
        entity.avatarUrl = this.avatarUrl;
        entity.type = 101;
        entity.coverUrl = this.coverUrl;
        entity.resourceType = 101;
        entity.showAddress = this.showAddress;
        entity.resourceUrl = this.resourceUrl;

        // When a recent live exists, its title fills the post's nickName and its roomTitle fills
        // the post's title, ahead of the room's own values.
        if (recentlyLive != null) {
            entity.nickName = recentlyLive.title;
            entity.title = recentlyLive.roomTitle;
        }
        // An empty nickName falls back to the room's nickname, passed through ensureNotEmpty, with
        // the suffix appended.
        if (StringUtils.isEmpty(entity.nickName)) {
            entity.nickName = StringUtils.ensureNotEmpty(nickName) + "的语音房间";
        }

        // An empty title falls back to the room title, which may itself be null or empty.
        if (StringUtils.isEmpty(entity.title)) {
            entity.title = title;
        }

        // The post holds this same room object, not a copy, so later changes to the room show
        // through the post.
        entity.roomInfo = this;

        return entity;
    }

    @Override
    public String toString() {
        return "RoomEntity{" +
                "id=" + id +
                ", uid=" + uid +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", title='" + title + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", recentlyLive=" + recentlyLive +
                ", realAudienceCount=" + realAudienceCount +
                ", createTime=" + createTime +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
