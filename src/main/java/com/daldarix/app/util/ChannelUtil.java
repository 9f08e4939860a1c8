package com.daldarix.app.util;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

/**
 * Channel number, read from the channel block that walle writes into the APK signature.
 */
public class ChannelUtil {

    private static String sChannel;

    /**
     * The channel of the installed APK, read once and then kept; null when the APK carries none.
     */
    public static String getChannel(Context context) {
        if (sChannel == null) {
            sChannel = WalleChannelReader.getChannel(context.getApplicationContext());
        }
        return sChannel;
    }
}
