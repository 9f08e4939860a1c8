/*
 * Holds the state of one live session in a room. It covers the host and room owner, titles and
 * images, start and end times, the deputy host list plus single deputy host fields, mic status,
 * treasure box state, income and audience data. isEnd decides whether the session is over from id
 * and endTime. getFirstDeputyInfo reads the head of the deputy list.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

import java.io.Serializable;
import java.util.List;

public class LiveEntity implements Serializable{
	
	public long id;
	public long roomId;
	public long uid;//主播
	public long roomOwner;
	public String avatarUrl;
	public String nickName;
	public String title;
	public String coverUrl;
	public String imgUrl;
	public String roomTitle;
	public long createTime;
	public long endTime;
	public boolean encrypt;
	public long creater;//创建人
	public long income;//直播间已赚取的钱


	public List<LiveDeputyEntity> deputyHostList;//直播间的副播列表


	public long deputyHost;
	public String deputyHostNickName;
	public String deputyHostAvatarUrl;
	public int hostMicStatus = 1;//0-麦没开 1-麦开了


	public long treasureBoxOpenTime = 0;//宝箱的倒计时
	public boolean showTreasureBox = false;//房间内是否显示宝箱图标

	public int deputyHostLimitCount;//限制副播的个数
	public long hostRecentlyPostId;//主播置顶的话题

	public long audienceCount;
	public List<UserSimpleInfoEntity> audiences;

	/**
	 * For example, id 0 with endTime 0 counts as ended, id 12 with endTime 0 is running, and any
	 * positive endTime marks the session as ended.
	 */
	public boolean isEnd() {
	    return id <= 0 || endTime > 0;
    }

	/**
	 * Returns null for both a null list and an empty list, so callers must null-check the result.
	 */
	public LiveDeputyEntity getFirstDeputyInfo(){
		if(deputyHostList !=null && deputyHostList.size()>0 ){
			return deputyHostList.get(0);
		}
		return null;

	}
	/**
	 * Prints only the size of the deputy list (0 when it is null) and leaves out fields such as
	 * roomOwner and the treasure box state.
	 */
	@Override
	public String toString() {
		return "LiveEntity{" +
				"id=" + id +
				", uid=" + uid +
				", roomId=" + roomId +
				", avatarUrl='" + avatarUrl + '\'' +
				", nickName='" + nickName + '\'' +
				", title='" + title + '\'' +
				", coverUrl='" + coverUrl + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", createTime=" + createTime +
				", endTime=" + endTime +
				", encrypt=" + encrypt +
				", deputyHost=" + deputyHost +
				", deputyHostNickName='" + deputyHostNickName + '\'' +
				", deputyHostAvatarUrl='" + deputyHostAvatarUrl + '\'' +
				", deputyHostList.size=" + (deputyHostList != null ? deputyHostList.size() : 0) +
				", audienceCount=" + audienceCount +
				", income=" + income +
				", audiences=" + audiences +
				'}';
	}
}
