/*
 * Response wrapper holding the market channel name as a string.
 */
package com.daldarix.app.data.entity.live;

// 当前的市场渠道
public class MarketChannelResultEntity {

    public String marketChannel;
}
