/*
 * Holds a single total count for the bell prompt.
 */
package com.daldarix.app.message.entity;

/**
 * 总的铃铛提示消息
 */
public class BellMsg {

    public int total; // 总的提示数量

}
