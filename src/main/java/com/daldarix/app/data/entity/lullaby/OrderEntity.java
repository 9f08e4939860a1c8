/*
 * Holds one order between a user and a cv user: count, money, status, payment type, linked
 * channel, times and a refund flag.
 */
package com.daldarix.app.data.entity.lullaby;

public class OrderEntity {
    public int id;
    public long uid;
    public long cvUid;
    public String userAvatarUrl;
    public String cvAvatarUrl;
    public long num;
    public long money;
    public String remark;
    public int status;
    public long wxPayType;
    public long relatedChannelId;
    public String relatedChannelTitle;
    public long startTime;
    public long autoCompleteTime;
    public long createTime;
    public long lastUpdateTime;
    public long targetRefundTime;
    public boolean refundRequired;
}
