package com.daldarix.app.message.entity;

/**
 * 上传日志消息
 */
public class LogUploadMsg {

    /**
     * liveId identifies the live session whose logs are requested.
     */
    public long uid; // 用户 id
    public long liveId; // 直播 id

}
