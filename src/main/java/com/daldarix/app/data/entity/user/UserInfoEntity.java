/*
 * Holds a full user profile: identity, contact, sex, text and voice profile fields, counters and
 * relation values. Sex and status are ints checked against the constants declared here. birthday
 * and status are boxed, so either can be null where the other fields default to 0.
 */
package com.daldarix.app.data.entity.user;

public class UserInfoEntity {
    /**
     * Sex values, with -1 for unknown; the sex field itself defaults to 0, the girl value, when
     * never set.
     */
    public static final int SEX_GIRL = 0; // 女
    public static final int SEX_BOY = 1; // 男
    public static final int SEX_UNKNOWN = -1; // 未知

    /**
     * Values for status; status is an Integer, so comparing a null status to these with == unboxes
     * it and throws NullPointerException.
     */
    public static final int STATUS_IMPERFECT = 0; // 用户信息不完善
    public static final int STATUS_NORMAL = 1; // 用户信息完善

    public long uid;
    public long dNo;
    public String userName; // 用户名称
    public String mobile; // 用户的电话号码
    public int sex; // 用户性别，后台的用户性别是text，前台暂时只支持男和女
    public String nickName; // 用户昵称
    public String avatarUrl; // 用户头像url
    public String backgroundImgUrl; // 背景图url
    public String sign; // 个性签名
    public String province; // 省份
    public String city; // 城市
    public int followsCount;  // 关注个数
    public int followersCount; // 被关注个数
    public int likesCount; // 点赞个数
    public int likedCount; // 被点赞个数
    public int postCount;  // 发表post数（动态，专辑，帖子，电台和车店的主次贴的总和）
    public boolean online; // 用户是否在线
    public int replyPostCount;
    public int topicCount;
    public int bragiArticleCount;
    /**
     * Null when no birthday is set, unlike the primitive fields, which would default to 0.
     */
    public Long birthday;   // 生日，毫秒时戳
    public String school; // 学校
    public String wechat;
    public String voiceSignUrl;
    public long voiceSignDuration;
    public Integer status;  //用来标识用户信息是否完善
    public long level; // 被打赏等级
    public int relationship; // 查看用户与指定用户关系
    public int apprenticeCount;
    public int receiveLikeCount;
    public int likeCount;
    public long createTime;
    public long identity;
    public long mercy; //仁慈值

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "uid=" + uid +
                ", dNo=" + dNo +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sex=" + sex +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", sign='" + sign + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
