/*
 * One page of orders with the contex cursor and a hasMore flag.
 */
package com.daldarix.app.data.entity.lullaby;

import java.util.List;

public class OrderListEntity {
    public List<OrderEntity> list;
    public String contex;
    public boolean hasMore;
}
