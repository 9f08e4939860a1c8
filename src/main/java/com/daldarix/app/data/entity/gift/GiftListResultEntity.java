/*
 * Response wrapper whose only field is a list of gifts.
 */
package com.daldarix.app.data.entity.gift;

import java.util.List;

public class GiftListResultEntity {

    public List<GiftEntity> list;
}
