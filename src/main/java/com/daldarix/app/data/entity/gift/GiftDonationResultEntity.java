/*
 * Response wrapper that holds only the donation record, under the field name history.
 */
package com.daldarix.app.data.entity.gift;

/**
 * 赠送礼物的回执类
 */
public class GiftDonationResultEntity {
    public GiftDonationEntity history;
}
