/*
 * Wraps a list of RechargeEntity products; it stays null until assigned.
 */
package com.daldarix.app.data.entity;

import java.util.List;

public class RechargeListEntity {
    public List<RechargeEntity> products;
}
