/*
 * Holds one post or reply from a list, with a few derived views on top of the raw fields. When
 * anonymous is set, the avatar and nickname getters hide the stored author. The parentPostId and
 * rootPostId pair decides how deeply the post is nested. The bit flags in mark and operatedStatus
 * are decoded by the is* methods and getOperatedStatusDesc. getSubVoicePosts filters subPosts once
 * and caches the result, so it does not rebuild the list on later calls.
 */
package com.daldarix.app.data.entity.channel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.daldarix.app.data.entity.live.RoomEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Post or reply shown in a list; getItemType hands the raw type value to MultiItemEntity
 * unchanged.
 */
public class PostEntity implements Serializable, MultiItemEntity {

	private static final long serialVersionUID = -704439819162836689L;

	public static final int AUDIT_STATUS_PROBLEM = -1;// 有问题

	public static final int AUDIT_STATUS_NORMAL = 1;// 正常

	public static final int AUDIT_STATUS_NORMAL_WHITOUT_PUNISH = 0;// 正常(无惩罚)

	public static final int AUDIT_RESULT_NORMAL = 1;

	public static final int REGION_TYPE_USER_AUDIT = 1;

	public static final int REGION_TYPE_OFFICIAL_AUDIT = 2; // 审核

	public static final int REGION_TYPE_OFFICIAL_REPORT = 3;// 举报

	public static final int REGION_TYPE_OFFICIAL_REPORT_REPLY = 4;// 举报回复


	/**
	 * TYPE_VOICE is the only type value getSubVoicePosts keeps when it filters subPosts.
	 */
	public static final int TYPE_VOICE = 3;

	public static final int TYPE_LIVE_VOICE = 101;

	public static final int TYPE_TASK_FINISH_SIMPLE = -100;
	public static final int RESOURCE_TYPE_LIVE_VOICE = 101;

	/**
	 * The two mark values occupy separate bits, so a post can be both recommended and joined (mark
	 * 3). isRecommend and isJoinCollection each test one bit.
	 */
	public static final int POST_MARK_RECOMMEND = 1;		//推荐	mark
	public static final int POST_MARK_JOIN = 2;				//加精	mark


	public static final int TYPE_ALL = 0;
	public static final int TYPE_VIDEO = 1;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_REPLY = 4;
	public static final int TYPE_TEXT = 5;
	public static final int TYPE_PHOTOS = 6;

	public static final int PLAY_STATUS_NORMAL = 0;
	public static final int PLAY_STATUS_PREPARING = 1;
	public static final int PLAY_STATUS_PLAYING = 2;

	public static final int RESOURCE_TYPE_IMAGE = 1;
	public static final int RESOURCE_TYPE_VOICE = 2;
	public static final int RESOURCE_TYPE_VIDEO = 3;

	/**
	 * These are bit flags decoded by getOperatedStatusDesc; operatedStatus 3 means both pinned and
	 * thanked.
	 */
	public static final int OPERATED_STAUTS_TOP = 1;           //置顶
	public static final int OPERATED_STAUTS_THANK = 2;         //作者已感谢过

	public long postId;
	public long channelId;
	public long gainGroupGivingMoney; // 赞助获取的金额数量
	public int groupGivingSize; // 赞助人数
	public long uid;
	public String avatarUrl;
	public String nickName;
	public String showClassName;//显示的班级名称
	public String showAddress;//显示的地址
	public String content;
	public String title;
	public long createTime;
	public int isRubbish=0;//是否是垃圾内容
	/**
	 * Lazily filled cache of the voice-type entries of subPosts. It stays null until
	 * getSubVoicePosts first runs.
	 */
	private List<PostEntity> subVoicePosts;
	public int operatedStatus=0;//置顶/感谢状态位
	public List<PostEntity> subPosts; // 评论的评论
	public boolean hasLiked = false;
	public long price;
	public boolean unlocked;
	public long articleId;
	/**
	 * isAnonymous() returns this boolean, so it decides whether getAvatarUrl and getNickName mask
	 * the author.
	 */
	public boolean anonymous = false;
	public int isAnonymous=0;
	public RoomEntity roomInfo; // 广播
	public long likedCount;
	public long cmtCount;
	public long forwardedCount;
	public long reportTime;
	public boolean isStickTop;
	public boolean isLock;
	public long mercy;
	/**
	 * Together with rootPostId this drives getLevel. For example, parent 5 and root 5 is a direct
	 * reply (level 2), while parent 7 and root 5 is a comment on a reply (level 3).
	 */
	public long parentPostId; // >0 is sub post
	public  String waveData;
	public long rootPostId; // >0 is sub post
	public String resourceInfo;
	public int resourceType;
	public String resourceUrl;
	public String coverUrl;
	public long resourceDuration;
	public long relatedBGMId;
	public Map<Integer, Integer> voteRetDistribution;
	/**
	 * getItemType returns this value as the adapter item type, so it should match one of the
	 * TYPE_* constants.
	 */
	public int type = 0;
	public int playStatus;
	public boolean needShowClass=false;//是否显示感兴趣的班级图标
	public int isShowLocation=1;//是否展示地址
	public String authorIntroduce;
	public boolean followedPoster = false;//是否是关注的
	public boolean illegal = false;//违规，需灰色处理
	public int mark;
	public long playedCount;
	public boolean hasSetSaw=false;

	/**
	 * When anonymous, returns a fixed placeholder image address instead of avatarUrl; the stored
	 * field itself is left unchanged.
	 */
	public String getAvatarUrl() {
		if (isAnonymous()) {
			return "http://img.app.example/upload/avatar-anonymous.png";
		}
		return avatarUrl;
	}

	@Override
	public int getItemType() {
		return type;
	}

	/**
	 * Checks the deepest case first. A post with parentPostId 0, or a positive parent with root 0,
	 * falls through to level 1.
	 */
	public int getLevel() {
		if (isCommentOnly()) {
			return 3;
		} else if (isReplyOnly()) {
			return 2;
		} else {
			return 1;
		}
	}

	public String getNickName() {
		if(isAnonymous()){
			return "匿名用户";
		}
		return nickName;
	}

	/**
	 * Appends a label with a trailing space for each set bit. Status 3 yields both labels, and 0
	 * yields an empty string.
	 */
	public String getOperatedStatusDesc() {
		StringBuilder builder = new StringBuilder();
		if((operatedStatus & OPERATED_STAUTS_TOP) == OPERATED_STAUTS_TOP){
			builder.append("已置顶 ");
		}
		if ((operatedStatus & OPERATED_STAUTS_THANK) == OPERATED_STAUTS_THANK) {
			builder.append("作者已感谢 ");
		}

		return builder.toString();
	}

	public List<PostEntity> getSubVoicePosts() {
		if(this.subVoicePosts != null) {
			return this.subVoicePosts;
		}
		// The list is assigned before the early return, so an empty list is cached when subPosts
		// is null or empty. subPosts filled in afterwards is then never picked up.
		this.subVoicePosts = new ArrayList<>();
		if(this.subPosts == null || this.subPosts.isEmpty()) {
			return this.subVoicePosts;
		}

		for(PostEntity postEntity : this.subPosts) {
			if(postEntity.type == TYPE_VOICE) {
				this.subVoicePosts.add(postEntity);
			}
		}

		return this.subVoicePosts;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	/**
	 * True only when both ids are positive and differ, meaning the parent is itself a reply under
	 * the root.
	 */
	public boolean isCommentOnly() {
		return parentPostId > 0 && rootPostId > 0 && parentPostId != rootPostId;
	}

	public boolean isJoinCollection() {
		return (mark & POST_MARK_JOIN) == POST_MARK_JOIN;
	}

	public boolean isRecommend() {
		return (mark & POST_MARK_RECOMMEND) == POST_MARK_RECOMMEND;
	}

	/**
	 * Checks only the parent id, so it is true for both level 2 and level 3 posts.
	 */
	public boolean isReply() {
		return parentPostId > 0;
	}

	public boolean isReplyOnly() {
		return parentPostId > 0 && parentPostId == rootPostId;
	}
}
