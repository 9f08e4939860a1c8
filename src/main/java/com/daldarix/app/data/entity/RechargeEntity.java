/*
 * Describes one purchasable product; the two constants name the known productType values.
 */
package com.daldarix.app.data.entity;

public class RechargeEntity {
    public static final String PRODUCT_TYPE_RECHARGE = "recharge";
    public static final String PRODUCT_TYPE_GIFTPACK = "giftPack";

    public String productId;
    public String productType;//为空则当成默认类型来处理，还有giftPack表示礼包
    public long totalFee;// 充值的栩栩或是礼物数量
    public String description;// 充值编码描述
    public String imgUrl;
    public String discountTips;//可选字段，显示折扣
    //可选字段,商品的详情
    public String productDetailTips;
    /**
     * Boxed Boolean, so besides true and false it can also be null when left unset.
     */
    public Boolean forNewer; //仅新用户可购买
}
