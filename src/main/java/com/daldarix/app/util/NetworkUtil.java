/*
 * Reads the active network from the system connectivity service and reduces it to a single type
 * code.
 */
package com.daldarix.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Current network type: a ConnectivityManager.TYPE_* value, or -1 when there is no
     * connection.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting counts as no connection too.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
