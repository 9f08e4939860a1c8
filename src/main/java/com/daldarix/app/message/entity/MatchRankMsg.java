/*
 * Holds a user's id and current match rank; toString prints both.
 */
package com.daldarix.app.message.entity;

/**
 * 匹配排位消息
 */
public class MatchRankMsg {

    public long uid; // 用户 id
    public long rank; // 当前排位

    @Override
    public String toString() {
        return "MatchRankMsg{" +
                "uid=" + uid +
                ", rank=" + rank +
                '}';
    }
}
