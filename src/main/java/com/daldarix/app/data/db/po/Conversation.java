/*
 * Holds one chat conversation between a local user and another user: the other user's nickname and
 * avatar, the last message id and its preview text, the unread count and two timestamps. Values
 * are filled either through the all-fields constructor or through the no-argument constructor and
 * the setters. Once __setDaoSession has attached a session, delete, update and refresh hand this
 * object to that session's ConversationDao. Before that, or after a null session is attached,
 * those three methods throw DaoException. toString prints every persisted field except identity
 * and relativeIdentity.
 */
package com.daldarix.app.data.db.po;

import com.daldarix.app.data.db.ConversationDao;
import com.daldarix.app.data.db.DaoSession;

import org.greenrobot.greendao.DaoException;

public class Conversation {
    /**
     * Boxed Long, so it can stay null until assigned, unlike the primitive conversationId, which
     * defaults to 0.
     */
    private Long id;
    /**
     * 对话ID
     */
    public long conversationId;
    /**
     * 本地用户的uid
     */
    public long localUid;
    /**
     * 对方用户uid
     */
    public long otherUid;
    /**
     * 与对方用户的昵称
     */
    public String otherNickname;
    /**
     * 与对方用户的头像
     */
    public String otherAvatarUrl;
    /**
     * 最后一条消息的ID
     */
    public long lastMsgId;
    /**
     * 最后一条消息的提示
     */
    public String lastMsgTips;
    /**
     * 未读消息数量
     */
    public int unreadCount = 0;
    /**
     * 最后一次更新时间戳/毫秒
     */
    public long lastUpdateTime;
    /**
     * 会话创建时间戳
     */
    public long createTime;

    /**
     * Nullable Long, set only through the constructor or setIdentity, and left out of toString.
     */
    public Long identity;

    /**
     * Nullable Long like identity, and also left out of toString.
     */
    public Long relativeIdentity;
    @Override
    public String toString() {
        // Builds a one-line text form of the fields; identity, relativeIdentity and the two
        // transient DAO references are not included.
        return "Conversation{" +
                "id=" + id +
                ", conversationId=" + conversationId +
                ", localUid=" + localUid +
                ", otherUid=" + otherUid +
                ", otherNickname='" + otherNickname + '\'' +
                ", otherAvatarUrl='" + otherAvatarUrl + '\'' +
                ", lastMsgId=" + lastMsgId +
                ", lastMsgTips='" + lastMsgTips + '\'' +
                ", unreadCount=" + unreadCount +
                ", lastUpdateTime=" + lastUpdateTime +
                ", createTime=" + createTime +
                '}';
    }
    /**
     * Arguments are assigned in declaration order; several adjacent long parameters such as
     * lastUpdateTime and createTime would still compile if swapped at a call site, so callers must
     * keep this order.
     */
    public Conversation(Long id, long conversationId, long localUid, long otherUid,
            String otherNickname, String otherAvatarUrl, long lastMsgId, String lastMsgTips,
            int unreadCount, long lastUpdateTime, long createTime, Long identity,
            Long relativeIdentity) {
        this.id = id;
        this.conversationId = conversationId;
        this.localUid = localUid;
        this.otherUid = otherUid;
        this.otherNickname = otherNickname;
        this.otherAvatarUrl = otherAvatarUrl;
        this.lastMsgId = lastMsgId;
        this.lastMsgTips = lastMsgTips;
        this.unreadCount = unreadCount;
        this.lastUpdateTime = lastUpdateTime;
        this.createTime = createTime;
        this.identity = identity;
        this.relativeIdentity = relativeIdentity;
    }
    /**
     * Leaves every primitive field at 0, including unreadCount, and every String and Long field at
     * null.
     */
    public Conversation() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getConversationId() {
        return this.conversationId;
    }
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }
    public long getLocalUid() {
        return this.localUid;
    }
    public void setLocalUid(long localUid) {
        this.localUid = localUid;
    }
    public long getOtherUid() {
        return this.otherUid;
    }
    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }
    public String getOtherNickname() {
        return this.otherNickname;
    }
    public void setOtherNickname(String otherNickname) {
        this.otherNickname = otherNickname;
    }
    public String getOtherAvatarUrl() {
        return this.otherAvatarUrl;
    }
    public void setOtherAvatarUrl(String otherAvatarUrl) {
        this.otherAvatarUrl = otherAvatarUrl;
    }
    public long getLastMsgId() {
        return this.lastMsgId;
    }
    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }
    public String getLastMsgTips() {
        return this.lastMsgTips;
    }
    public void setLastMsgTips(String lastMsgTips) {
        this.lastMsgTips = lastMsgTips;
    }
    public int getUnreadCount() {
        return this.unreadCount;
    }
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public Long getIdentity() {
        return this.identity;
    }
    public void setIdentity(Long identity) {
        this.identity = identity;
    }
    public Long getRelativeIdentity() {
        return this.relativeIdentity;
    }
    public void setRelativeIdentity(Long relativeIdentity) {
        this.relativeIdentity = relativeIdentity;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ConversationDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is stored before the DAO is looked up from it.
        this.daoSession = daoSession;
        // A null session sets myDao to null, which detaches the entity, so later delete, update or
        // refresh calls throw.
        myDao = daoSession != null ? daoSession.getConversationDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Guards against use before a session is attached or after a null one was set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Passes the entity itself to the DAO to remove its stored row.
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the object's current field values through the DAO, so set fields first and call
        // update last.
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // AbstractDao.refresh reloads this object's fields from the database, overwriting any
        // unsaved changes made through the setters.
        myDao.refresh(this);
    }
}
