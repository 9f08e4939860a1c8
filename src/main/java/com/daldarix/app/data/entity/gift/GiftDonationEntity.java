/*
 * Plain record of one gift donation: the giver's id and profile, the gift's display details, price
 * and quantity, the receiver, and worth and income amounts.
 */
package com.daldarix.app.data.entity.gift;

public class GiftDonationEntity {

    public long id;
    public String nickName;
    public String avatarUrl;
    public long uid;
    public int giftId;

    public String giftName;
    public String giftGifImgUrl;
    public String giftImgUrl;
    public String giftDescription;
    public int giftExpendTime;
    public int price;
    public int num;
    public String bizType;
    public long relatedId;
    public long worth;
    public long worthDy;
    public long receiverUid;
    public long otherIncome;
    
}
