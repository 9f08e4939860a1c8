package com.daldarix.app.message.entity;

/**
 * 动态有更新的消息
 */
public class FeedNewMsg {
}
