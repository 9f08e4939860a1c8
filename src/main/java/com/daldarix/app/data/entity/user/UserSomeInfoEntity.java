package com.daldarix.app.data.entity.user;

/**
 * A profile summary with counts, income and relationship for one uid.
 */
public class UserSomeInfoEntity {
    public long uid;
    public String avatarUrl; // 用户头像url
    public String nickName; // 用户昵称
    public String sign; // 个性签名
    public int sex; // 用户性别，后台的用户性别是text，前台暂时只支持男和女
    public String showAddress; // 展示地址
    public String school; // 学校
    public long followerCount; // 粉丝数
    public long followCount; // 关注数
    public long level;
    public long recentlyPostId; //最近一次发帖信息
    public long historyIncome; //历史收入
    public long identity;  // 身份状态,  bit01
    public int relations;
    public int relationship; // 用户关系 0：未关注  1：关注  2：互相关注
    public int mercy; //仁慈值
    public int intimacyLevel = 0;  // 亲密等级

    /**
     * These values are for relationship, not relations; an unset relationship reads as NOT_FOLLOW.
     */
    public static final int NOT_FOLLOW = 0;     //未关注
    public static final int HAS_FOLLOW = 1;     //已关注
    public static final int FOLLOW_EACHOTHER = 2; ///互相关注
}
