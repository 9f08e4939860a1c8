/*
 * Stamps each request with device and client headers, and adds client type, a timestamp and a
 * default version to its parameters. The device id, app version, market channel and package name
 * live in static fields. The first constructor fills them and every later instance reuses them, so
 * changes after that point are not picked up. Latitude and longitude are also static: they are
 * read from the default preferences on each request until both are found, and from then on the
 * cached values are sent.
 */
package com.daldarix.app.data.net.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.daldarix.app.common.Constants;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.utils.VersionUtils;

import okhttp3.Request;

import java.util.Map;

public class CommonInterceptor extends ParameterInterceptor {
    private Context mContext;

    private static final String CLIENT_TYPE = "2";

    private static String mDeviceId = null;
    private static String mLatitude = null;
    private static String mLongitude = null;
    private static String mAppVersion = null;
    private static String mDeviceInfo = null;
    private static String mMarketChannel = null;
    private static String mPackageName = null;

    /**
     * mContext is kept as given, not reduced to the application context.
     */
    public CommonInterceptor(Context context) {
        mContext = context;
        if (mDeviceId == null)
            mDeviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (mAppVersion == null)
            mAppVersion = VersionUtils.getAppVersionName(context);
        if (mMarketChannel == null)
            mMarketChannel = getChannelBySharedPreferences(context);
        if (mPackageName == null)
            mPackageName = VersionUtils.getAppPackageName(mContext);
    }

    // Returns true when the location is cached or has been loaded from the preferences
    private boolean checkLocationInfo() {
        if (mLatitude == null || mLongitude == null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            String latitude = pref.getString("header_latitude", "");
            String longitude = pref.getString("header_longitude", "");
            // Both values must be non-empty. If only one is stored, nothing is cached and the
            // method returns false.
            if (StringUtils.isNotEmpty(latitude) && StringUtils.isNotEmpty(longitude)) {
                mLatitude = latitude;
                mLongitude = longitude;
                return true;
            }
        }
        return mLatitude != null && mLongitude != null;
    }

    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to an empty channel when the key is absent, and that empty value then stays
        // cached for the process.
        return pref.getString("cztchannel", "");
    }

    @Override
    protected void onRequest(Request.Builder builder) {
        // The Host header is taken from Constants.REMOTE_API_DOMAIN, not from the request URL.
        builder.addHeader("deviceId", mDeviceId)
                .addHeader("clientVersion", mAppVersion)
                .addHeader("clientType", CLIENT_TYPE)
                .addHeader("marketChannel", mMarketChannel)
                .addHeader("packageName", mPackageName)
                .addHeader("Host", Constants.REMOTE_API_DOMAIN);

        // Location is added on every request once it has been loaded and the cached fields
        // are set.
        boolean valid = checkLocationInfo();
        if (valid) {
            builder.addHeader("longitude", mLongitude);
            builder.addHeader("latitude", mLatitude);
        }
    }

    @Override
    protected void onPrepareParameters(Map<String, String> parameters) {
        // clientType is sent both as a header in onRequest and as a parameter here.
        parameters.put("clientType", CLIENT_TYPE);
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // A version set by the caller wins. For GET, an empty version was already dropped when the
        // query was read, so "1.0" is used in its place.
        if (!parameters.containsKey("version"))
            parameters.put("version", "1.0");
    }

}
