/*
 * Plain data holder with a getter and setter per field. It does not implement Serializable, unlike
 * Music, so it cannot be passed as a Serializable extra. daoSession is transient and set only
 * through __setDaoSession.
 */
package com.daldarix.app.data.db.po;

import com.daldarix.app.data.db.DaoSession;

/**
 * 聊天对象的用户信息, 由 UserDao 存储, 以用户的 uid 为键.
 */
public class User {

    /**
     * Primitive, so a User made with the no-argument constructor has uid 0 rather than null.
     */
    private long id; // 用户uid
    private String name; // 昵称
    private String sex;
    private String avatarUrl; // 头像
    private long phoneNumber;
    private long updateTime; // 最后更新时间戳

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Takes values in field order; id, phoneNumber and updateTime are all long, so a mixed-up
     * order still compiles.
     */
    public User(long id, String name, String sex, String avatarUrl, long phoneNumber, long updateTime) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.phoneNumber = phoneNumber;
        this.updateTime = updateTime;
    }

    public User() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(long phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
