/*
 * Stand-in for com.meituan.android.walle.ChannelInfo of Walle's channel reader
 * (com.meituan.android.walle, not served by any registry): the channel written into an APK.
 */
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
