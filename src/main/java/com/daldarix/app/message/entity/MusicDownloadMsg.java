package com.daldarix.app.message.entity;

/**
 * 下载音源消息
 */
public class MusicDownloadMsg {

    /**
     * Nothing here checks this uid against the current user.
     */
    public long uid; // 需要下载音源的用户 id
    public String resourceUrl; // 资源地址
    public String name; // 资源名称
    public long size; // 资源大小
    public long pushTime; // 推送时间

}
