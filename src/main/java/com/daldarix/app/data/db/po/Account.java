/*
 * Holds one account's profile and state as a greenDAO entity. It is filled either field by field
 * through the setters, as AccountMapper does, or all at once through the long constructor. delete,
 * refresh and update forward to the AccountDao that __setDaoSession takes from a DaoSession. They
 * work only after that call has been made with a non-null session, and otherwise throw
 * DaoException. Boxed fields can hold null, while primitive fields default to zero or false.
 */
package com.daldarix.app.data.db.po;

import com.daldarix.app.data.db.AccountDao;
import com.daldarix.app.data.db.DaoSession;

import org.greenrobot.greendao.DaoException;

public class Account {

    /**
     * Primitive, so an Account built with the no-argument constructor and never given a uid holds
     * 0 here.
     */
    private long uid;

    /**
     * Boxed, so it stays null until it is set, as do the other Integer, Long, String and Boolean
     * fields without an initializer.
     */
    private Long dNo;

    private String userName;

    private String nickName;
    private String mobile;
    private Integer sex;
    private String avatarUrl;
    private String sign;

    private String province;
    private String city;

    private Long birthday;
    private String wechat;
    /**
     * AccountMapper sets this to the device time of the mapping in milliseconds; it is null on a
     * freshly built Account until set.
     */
    private Long lastUpdatedTime;

    private Integer status;

    private Integer likesCount;
    private Integer likedCount;
    private Integer followsCount;
    private Integer followersCount;

    private Long level;
    private Long identity;
    private Long roomId;

    private String school;

    private Boolean authenticationUser;

    private String backgroundImgUrl;

    private String voiceSignUrl;
    /**
     * Primitive, so a missing voice sign reads as a duration of 0 rather than null.
     */
    private long voiceSignDuration;

    private Integer topicCount;//话题数

    /**
     * Defaults to false on the no-argument path, but the full constructor and the setter both
     * accept null, so callers of the getter must allow for it.
     */
    private Boolean forcePublishCallInvite = false;//强制开放打语音视频权限
    /**
     * mercy and createTime are primitive longs, so they read 0 until they are set.
     */
    private long mercy;//仁慈之心
    private long createTime;
    private Boolean online;//是否在线
    private String offlineTips;//为什么离线的提示
    /**
     * Primitive boolean, so it reads false unless set; its accessor uses the get prefix rather
     * than is.
     */
    private boolean officaial;//是否官方人员

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient AccountDao myDao;

    /**
     * Assigns every non-transient field from its argument in declaration order, with no checks. A
     * null argument is stored as given, including for forcePublishCallInvite, which overrides that
     * field's false default.
     */
    public Account(long uid, Long dNo, String userName, String nickName, String mobile,
                   Integer sex, String avatarUrl, String sign, String province, String city, Long birthday,
                   String wechat, Long lastUpdatedTime, Integer status, Integer likesCount, Integer likedCount,
                   Integer followsCount, Integer followersCount, Long level, Long identity, Long roomId,
                   String school, Boolean authenticationUser, String backgroundImgUrl, String voiceSignUrl,
                   long voiceSignDuration, Integer topicCount, Boolean forcePublishCallInvite, long mercy,
                   long createTime, Boolean online, String offlineTips, boolean officaial) {
        this.uid = uid;
        this.dNo = dNo;
        this.userName = userName;
        this.nickName = nickName;
        this.mobile = mobile;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.sign = sign;
        this.province = province;
        this.city = city;
        this.birthday = birthday;
        this.wechat = wechat;
        this.lastUpdatedTime = lastUpdatedTime;
        this.status = status;
        this.likesCount = likesCount;
        this.likedCount = likedCount;
        this.followsCount = followsCount;
        this.followersCount = followersCount;
        this.level = level;
        this.identity = identity;
        this.roomId = roomId;
        this.school = school;
        this.authenticationUser = authenticationUser;
        this.backgroundImgUrl = backgroundImgUrl;
        this.voiceSignUrl = voiceSignUrl;
        this.voiceSignDuration = voiceSignDuration;
        this.topicCount = topicCount;
        this.forcePublishCallInvite = forcePublishCallInvite;
        this.mercy = mercy;
        this.createTime = createTime;
        this.online = online;
        this.offlineTips = offlineTips;
        this.officaial = officaial;
    }

    /**
     * Leaves boxed fields null, primitive fields 0 or false, and forcePublishCallInvite false.
     */
    public Account() {
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session. It is also null after
        // Java deserialization, since the field is transient. In that state delete throws
        // DaoException and never reaches the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same detached check as delete; once attached, refresh reloads this object's fields from
        // its row through the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same detached check; once attached, update writes the current field values to this
        // account's row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public String toString() {
        // Prints only nickName, uid, dNo, mobile, sex, avatarUrl, city, province and wechat;
        // string values are quoted, and nulls print as the word null.
        return "Account{" +
                "nickName='" + nickName + '\'' +
                ", uid=" + uid +
                ", dNo=" + dNo +
                ", mobile='" + mobile + '\'' +
                ", sex=" + sex +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", wechat='" + wechat + '\'' +
                '}';
    }

    /**
     * Used to resolve relations
     */
    public void __setDaoSession(DaoSession daoSession) {
        // A non-null session attaches the entity by fetching its AccountDao. Passing null detaches
        // it, after which the active methods above throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAccountDao() : null;
    }

    /**
     * Returns 0 when uid was never set, since the field is primitive.
     */
    public long getUid() {
        return this.uid;
    }

    public Long getDNo() {
        return this.dNo;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public Integer getSex() {
        return this.sex;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getSign() {
        return this.sign;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public Long getBirthday() {
        return this.birthday;
    }

    public String getWechat() {
        return this.wechat;
    }

    /**
     * Returns null until a lastUpdatedTime has been set.
     */
    public Long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getLikesCount() {
        return this.likesCount;
    }

    public Integer getLikedCount() {
        return this.likedCount;
    }

    public Integer getFollowsCount() {
        return this.followsCount;
    }

    public Integer getFollowersCount() {
        return this.followersCount;
    }

    public Long getLevel() {
        return this.level;
    }

    public Long getIdentity() {
        return this.identity;
    }

    public Long getRoomId() {
        return this.roomId;
    }

    public String getSchool() {
        return this.school;
    }

    public Boolean getAuthenticationUser() {
        return this.authenticationUser;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setDNo(Long dNo) {
        this.dNo = dNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setLastUpdatedTime(Long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public void setLikedCount(Integer likedCount) {
        this.likedCount = likedCount;
    }

    public void setFollowsCount(Integer followsCount) {
        this.followsCount = followsCount;
    }

    public void setFollowersCount(Integer followersCount) {
        this.followersCount = followersCount;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setIdentity(Long identity) {
        this.identity = identity;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setAuthenticationUser(Boolean authenticationUser) {
        this.authenticationUser = authenticationUser;
    }

    public String getBackgroundImgUrl() {
        return this.backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public Integer getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(Integer topicCount) {
        this.topicCount = topicCount;
    }

    public String getVoiceSignUrl() {
        return voiceSignUrl;
    }

    public void setVoiceSignUrl(String voiceSignUrl) {
        this.voiceSignUrl = voiceSignUrl;
    }

    /**
     * Returns 0 when no duration was set.
     */
    public long getVoiceSignDuration() {
        return voiceSignDuration;
    }

    public void setVoiceSignDuration(long voiceSignDuration) {
        this.voiceSignDuration = voiceSignDuration;
    }

    /**
     * Returns false on the no-argument path, and returns null only if null was passed to the
     * constructor or the setter.
     */
    public Boolean getForcePublishCallInvite() {
        return forcePublishCallInvite;
    }

    public void setForcePublishCallInvite(Boolean forcePublishCallInvite) {
        this.forcePublishCallInvite = forcePublishCallInvite;
    }

    public long getMercy() {
        return mercy;
    }

    public void setMercy(long mercy) {
        this.mercy = mercy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public String getOfflineTips() {
        return offlineTips;
    }

    public void setOfflineTips(String offlineTips) {
        this.offlineTips = offlineTips;
    }

    /**
     * Returns false unless set, since the field is primitive.
     */
    public boolean getOfficaial() {
        return officaial;
    }

    public void setOfficaial(boolean officaial) {
        this.officaial = officaial;
    }
}
