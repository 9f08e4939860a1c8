/*
 * Holds one chat message as a greenDAO entity: the conversation it belongs to, the sender and
 * local account ids, the content kind, optional media details and text, plus price, payment and
 * status fields. Every persisted field except conversationId is public, so it can be read or
 * written directly as well as through the accessors. The full constructor sets every non-transient
 * field, while the no-argument one keeps the declared defaults. delete, refresh and update work
 * only after __setDaoSession has been given a non-null session.
 */
package com.daldarix.app.data.db.po;

import com.daldarix.app.data.db.ChatMessageDao;
import com.daldarix.app.data.db.DaoSession;

import org.greenrobot.greendao.DaoException;

public class ChatMessage {

    /**
     * Boxed and null on the no-argument path, unlike the primitive uids and conversationId, which
     * default to 0.
     */
    public Long id;

    private long conversationId;//所属聊天会话

    public String msgId;//服务端指定消息id

    public long senderUid;//发送者uid

    public long localUid;//接收者uid,即登录账号的uid

    public int contentType;//文本/图片/视频/语音 等等类型

    public int resourceType;//内容资源类型

    public String resourceUrl;//视频、音频的url

    public long resourceDuration;//视频、音频的时长

    public String coverUrl;//表示视频、音频封面缩略图

    public int resourceWidth;//视频、图片、音频的宽度

    public int resourceHeight;//视频、图片、音频的高度

    public String resourceName;//视频、音频的文件名称

    public int resourceCount;//图片内容下的总数目

    public String content;//文字内容

    public long createTime;//创建时间戳

    /**
     * Defaults to -1; isLock treats any value of 0 or below as unlocked.
     */
    public int unlockPrice = -1;

    /**
     * randomMsg is false unless set, whether directly, through the setter or through the full
     * constructor.
     */
    public boolean randomMsg = false;

    //发送状态
    public int status = 0;

    /**
     * hasPaid is an int that starts at 0; the code here puts no range on it.
     */
    public int hasPaid = 0;

    /**
     * identity and relativeIdentity are boxed and have no initializer, so they are null unless
     * set.
     */
    public Long identity;
    public Long relativeIdentity;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ChatMessageDao myDao;

    /**
     * Assigns every non-transient field from its argument, so unlockPrice, randomMsg, status and
     * hasPaid take the values passed in rather than the defaults declared above.
     */
    public ChatMessage(Long id, long conversationId, String msgId, long senderUid,
                       long localUid, int contentType, int resourceType, String resourceUrl,
                       long resourceDuration, String coverUrl, int resourceWidth, int resourceHeight,
                       String resourceName, int resourceCount, String content, long createTime,
                       int unlockPrice, boolean randomMsg, int status, int hasPaid,
                       Long identity, Long relativeIdentity) {
        this.id = id;
        this.conversationId = conversationId;
        this.msgId = msgId;
        this.senderUid = senderUid;
        this.localUid = localUid;
        this.contentType = contentType;
        this.resourceType = resourceType;
        this.resourceUrl = resourceUrl;
        this.resourceDuration = resourceDuration;
        this.coverUrl = coverUrl;
        this.resourceWidth = resourceWidth;
        this.resourceHeight = resourceHeight;
        this.resourceName = resourceName;
        this.resourceCount = resourceCount;
        this.content = content;
        this.createTime = createTime;
        this.unlockPrice = unlockPrice;
        this.randomMsg = randomMsg;
        this.status = status;
        this.hasPaid = hasPaid;
        this.identity = identity;
        this.relativeIdentity = relativeIdentity;
    }

    /**
     * Keeps the declared defaults: unlockPrice -1, randomMsg false, status 0, hasPaid 0, null for
     * the boxed fields and 0 for the other numeric fields.
     */
    public ChatMessage() {
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and again after Java
        // deserialization because the field is transient. In either case delete throws
        // DaoException.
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
        // Same detached check as delete; once attached, refresh reloads this message from its row
        // through the DAO.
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
        // message's row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public boolean isLock() {
        // Only a strictly positive price counts as locked: -1 (the default) and 0 both give false,
        // while 5 gives true.
        return unlockPrice > 0;
    }

    /**
     * Used to resolve relations
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears myDao and detaches the message, so the active methods above then
        // throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChatMessageDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * conversationId is private and can only be reached through this getter and its setter, unlike
     * the public fields around it.
     */
    public long getConversationId() {
        return this.conversationId;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public long getSenderUid() {
        return this.senderUid;
    }

    public long getLocalUid() {
        return this.localUid;
    }

    public int getContentType() {
        return this.contentType;
    }

    public int getResourceType() {
        return this.resourceType;
    }

    public String getResourceUrl() {
        return this.resourceUrl;
    }

    public long getResourceDuration() {
        return this.resourceDuration;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public int getResourceWidth() {
        return this.resourceWidth;
    }

    public int getResourceHeight() {
        return this.resourceHeight;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public int getResourceCount() {
        return this.resourceCount;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getUnlockPrice() {
        return this.unlockPrice;
    }

    /**
     * Uses the get prefix rather than is for this primitive boolean.
     */
    public boolean getRandomMsg() {
        return this.randomMsg;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Returns the raw int flag, which is 0 unless set.
     */
    public int getHasPaid() {
        return this.hasPaid;
    }

    public Long getIdentity() {
        return this.identity;
    }

    public Long getRelativeIdentity() {
        return this.relativeIdentity;
    }

    /**
     * Accepts null, which clears the id on an existing object.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public void setLocalUid(long localUid) {
        this.localUid = localUid;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setResourceDuration(long resourceDuration) {
        this.resourceDuration = resourceDuration;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setResourceWidth(int resourceWidth) {
        this.resourceWidth = resourceWidth;
    }

    public void setResourceHeight(int resourceHeight) {
        this.resourceHeight = resourceHeight;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUnlockPrice(int unlockPrice) {
        this.unlockPrice = unlockPrice;
    }

    public void setRandomMsg(boolean randomMsg) {
        this.randomMsg = randomMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHasPaid(int hasPaid) {
        this.hasPaid = hasPaid;
    }

    public void setIdentity(Long identity) {
        this.identity = identity;
    }

    public void setRelativeIdentity(Long relativeIdentity) {
        this.relativeIdentity = relativeIdentity;
    }

}
