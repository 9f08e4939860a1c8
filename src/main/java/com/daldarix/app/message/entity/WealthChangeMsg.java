package com.daldarix.app.message.entity;

/**
 * 财富变化消息
 */
public class WealthChangeMsg {

    public long uid; // 用户 id
    public long relatedId; // 其它相关联的 id
    /**
     * Each field is a change, not a balance, and may be negative.
     */
    public long incrBalance; // 余额增量
    public long incrDd; // 戳币增量
    public long incrDy; // 抵用券增量
    public long incrIncome; // 收入增量
    public String bizType; // 场景

}
