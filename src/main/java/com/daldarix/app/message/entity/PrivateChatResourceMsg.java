package com.daldarix.app.message.entity;

/**
 * 私聊通知的多媒体消息
 */
public class PrivateChatResourceMsg {

    public String resourceUrl; // 多媒体资源地址
    public int width; // 宽度
    public int height; // 高度
    public int resourceType; // 多媒体资源类型
    public String coverUrl; // 封面地址
    public String resourceName; // 资源名称
    public int resourceCount; // 资源数量
    /**
     * Holds a time length for media, and the gift income when filled by fromGiftDonateMsg.
     */
    public long resourceDuration; // 时长或收益

}
