/*
 * Counts system bell prompts by kind, each starting at zero; toString prints only total.
 */
package com.daldarix.app.message.entity;

// 系统消息铃铛提示消息
public class SysRingMsg {

    public int total = 0;
    public int like = 0;
    public int follow = 0;
    public int cmt = 0;
    public int other = 0;

    @Override
    public String toString() {
        return "SysRingMsg{" +
                "total=" + total +
                '}';
    }
}
