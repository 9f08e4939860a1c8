/*
 * Response that carries a LiveEntity together with an int flag for showing the live icon.
 */
package com.daldarix.app.data.entity.live;

public class RecentlyLiveResultEntity {
    public int isCanOpen;//如果isCanOpen是1，显示直播图标，如果是0，不显示
    public LiveEntity live;
}
