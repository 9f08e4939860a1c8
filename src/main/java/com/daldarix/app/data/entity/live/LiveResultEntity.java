/*
 * Bundles a LiveEntity, its message topic config, the host's accumulated income and a relative
 * identity value.
 */
package com.daldarix.app.data.entity.live;

/**
 * 主播和听众创建与进入直播间的返回entity类
 */
public class LiveResultEntity {
	
	public LiveEntity live;
	public MqConfigEntity subConfig;
	public long hostIncome;//主播的累计收益

	public long relativeIdentity;

}
