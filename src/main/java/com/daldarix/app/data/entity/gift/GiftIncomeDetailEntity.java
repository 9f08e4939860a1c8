/*
 * Pairs one gift with a count and an income total for that gift.
 */
package com.daldarix.app.data.entity.gift;

public class GiftIncomeDetailEntity {

    public GiftEntity gift;
    public long giftCount;
    public long giftIncome;

}
