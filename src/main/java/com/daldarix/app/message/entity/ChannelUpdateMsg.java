package com.daldarix.app.message.entity;

/**
 * 通话频道更新消息
 */
public class ChannelUpdateMsg {
}
