/*
 * Holds the fields of a channel post request and flattens them into a string map for the network
 * layer. The post type is fixed at construction. The rest is filled through setters or the two
 * public fields, and toMap is then called to build the request parameters. String fields are sent
 * only when non-empty, while numeric fields are sent even at their defaults, so price goes out as
 * "-1" unless a caller sets it.
 */
package com.daldarix.app.data.net.req.channel;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChannelPostParams {

    private long channelId;         //频道id
    private String content;         //正文
    //表情图片地址以英文逗号分隔
    private String photos;          //静态图片列表
    private String resourceInfo;    //视频、音频、直播格式信息：宽*高*帧*码率(例如：640*480*23*300000)
    private String resourceUrl;     //视频、音频、直播流，格式为多个以英文逗号分隔
    private String coverUrl;        //视频封面
    private long resourceDuration;  //视频、音频、直播，时长单位：s
    private int type;               //帖子内容分类：1-普通原创 2-语音秀 3-视频秀 4-转发
    /**
     * Starts at -1 rather than 0, so an unset price is sent as "-1", which the note above maps to
     * the default.
     */
    private long price = -1;        //-1=使用默认值1，其它建议使用默认值1，私密帖金豆价格，非私密忽略该值
    private int resourceType;       //1-图片 2-语音秀 3-视频秀 4-直播 5-视频录播
    private int copyright;          //0-非版权 1-版权

    private boolean isLock; //是否生成密码
    private long referenceCmtId; //转发帖子Id
    private String syncPost2RoomIds; //同步到房间帖子所属房间id，以","分隔，原创帖用，转发帖忽略
    private int syncPost2PersonalPage; //是否同步到个人主页，1-同步，原创帖用，转发帖忽略
    private int choice; //是否精选帖，1-精选帖

    // 是否匿名
    public int isAnonymous = 0;

    /**
     * 表白墙任务id
     * -1 为不在任务中
     */
    public long relatedMissionId;

    /**
     * Only the post type is set here. Other numeric fields start at 0 and strings at null, except
     * price.
     */
    public ChannelPostParams(int postType) {
        this.type = postType;

    }

    public long getChannelId() {
        return channelId;
    }

    public int getChoice() {
        return choice;
    }

    public String getContent() {
        return content;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPhotos() {
        return photos;
    }

    public long getPrice() {
        return price;
    }

    public long getReferenceCmtId() {
        return referenceCmtId;
    }

    public long getResourceDuration() {
        return resourceDuration;
    }

    public String getResourceInfo() {
        return resourceInfo;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getSyncPost2PersonalPage() {
        return syncPost2PersonalPage;
    }

    public String getSyncPost2RoomIds() {
        return syncPost2RoomIds;
    }

    public int getType() {
        return type;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setReferenceCmtId(long referenceCmtId) {
        this.referenceCmtId = referenceCmtId;
    }

    public void setResourceDuration(long resourceDuration) {
        this.resourceDuration = resourceDuration;
    }

    public void setResourceInfo(String resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSyncPost2PersonalPage(int syncPost2PersonalPage) {
        this.syncPost2PersonalPage = syncPost2PersonalPage;
    }

    public void setSyncPost2RoomIds(String syncPost2RoomIds) {
        this.syncPost2RoomIds = syncPost2RoomIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a fresh HashMap on each call. Example: with content "hi", resourceType 1 and nothing
     * else set, the map holds content "hi", resourceType "1", resourceDuration "0", type, price
     * "-1", syncPost2PersonalPage "0", isAnonymous "0" and the syncPost2RoomIds entry. It has no
     * photos, coverUrl, resourceInfo or resourceUrl keys.
     */
    public Map<String, String> toMap() {
        Map<String, String> ps = new HashMap<>();
        if (StringUtils.isNotEmpty(content)) {
            ps.put("content", content);
        }
        if (StringUtils.isNotEmpty(coverUrl)) {
            ps.put("coverUrl", coverUrl);
        }
        if (StringUtils.isNotEmpty(photos)) {
            ps.put("photos", photos);
        }
        if (StringUtils.isNotEmpty(resourceInfo)) {
            ps.put("resourceInfo", resourceInfo);
        }
        if (StringUtils.isNotEmpty(resourceUrl)) {
            ps.put("resourceUrl", resourceUrl);
        }
        // From here on, keys are added whatever their value, so the server receives 0 for any
        // numeric field never set.
        ps.put("resourceType", String.valueOf(resourceType));
        ps.put("resourceDuration", String.valueOf(resourceDuration));
        ps.put("type", String.valueOf(type));
        ps.put("price", String.valueOf(price));
        // Unlike the optional strings above, this key is always present; its value comes from
        // StringUtils.ensureNotEmpty.
        ps.put("syncPost2RoomIds", StringUtils.ensureNotEmpty(syncPost2RoomIds));
        ps.put("syncPost2PersonalPage", String.valueOf(syncPost2PersonalPage));
        if (relatedMissionId > 0) {
            ps.put("relatedMissionId", String.valueOf(relatedMissionId));
        }

        ps.put("isAnonymous", String.valueOf(isAnonymous));

        return ps;
    }
}
