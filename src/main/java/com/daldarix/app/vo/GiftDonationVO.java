package com.daldarix.app.vo;

/**
 * 直播间礼物彩带的显示数据
 */
public class GiftDonationVO {
    public long donatorUid; // 赠送人uid
    public String donatorNickName; // 赠送人昵称
    public String receiverNickName; // 接收人昵称
    public String giftImgUrl; // 礼物图片
    public int giftExpendTime; // 计时礼物的时长(毫秒), 0 表示非计时礼物
    public String giftName; // 礼物名称
    public int num; // 赠送数量
}
