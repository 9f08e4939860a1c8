/*
 * Plain public-field holder for one gift's catalog data and per-user state, with no behavior or
 * validation; callers read and write the fields directly.
 */
package com.daldarix.app.live.ui.vo;

public class GiftVO {
    public int id;
    public String name;
    public int price;
    public long createTime;
    public long lastUpdateTime;
    public int unit;
    public int type;
    public int subType;
    public String description;
    public String imgUrl;
    public int status;
    /**
     * 背包中此礼物剩余数量
     */
    public int myCount;
    /**
     * 礼物连送有效时间
     */
    public int giftExpendTime;
    /**
     * 动态礼物图URL
     */
    public String imgGifUrl;
}
