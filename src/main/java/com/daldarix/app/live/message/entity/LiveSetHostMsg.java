/*
 * Live message naming a new host with nickname, avatar and income.
 */
package com.daldarix.app.live.message.entity;

public class LiveSetHostMsg extends LiveBaseMsg {
    public long newHost;

    public String newHostNickName;

    public String newHostAvatarUrl;

    public long newHostIncome;

    /**
     * Prints the new host fields and pushTime but neither room nor live id.
     */
    @Override
    public String toString() {
        return "LiveSetHostMsg{" +
                "newHost=" + newHost +
                ", newHostNickName='" + newHostNickName + '\'' +
                ", newHostAvatarUrl='" + newHostAvatarUrl + '\'' +
                ", newHostIncome=" + newHostIncome +
                ", pushTime=" + pushTime +
                '}';
    }
}
