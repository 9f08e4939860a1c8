/*
 * Plain gift record that combines catalog fields (name, images, price, unit, type codes, status,
 * timestamps) with the current user's owned count.
 */
package com.daldarix.app.data.entity.gift;

public class GiftEntity {


    public int id;
    public int type;
    public String name;
    public String imgUrl;
    public String imgGifUrl;
    public String description;
    public int price;
    public int unit;
    public int subType;
    public int giftExpendTime;//礼物有效时间
    public int myCount;//我拥有礼物的数量
    public int status;
    public long createTime;
    public long lastUpdateTime;
    
}
