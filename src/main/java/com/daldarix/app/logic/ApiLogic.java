/*
 * Holds the API environment and device location logic. setApiDebug persists the test or live flag,
 * rewrites the host constants in Constants, rebuilds the shared Retrofit client and can post
 * ApiChangedEvent. initMode restores the flag at startup, and changeApiMode logs out first when a
 * user is signed in. Location requests ask for runtime permission on API 23 and later, then store
 * the last known and updated coordinates in preferences.
 */
package com.daldarix.app.logic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.daldarix.app.common.Constants;
import com.daldarix.app.config.ClientConfig;
import com.daldarix.app.event.ApiChangedEvent;
import com.daldarix.app.preference.PreferenceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

/**
 * 技术参数配置相关的Logic
 */
public class ApiLogic extends BaseLogic{
    private static final String LOG_TAG = "[ApiLogic] ";
    /**
     * Static, so every ApiLogic instance sees the same mode, although LogicFactory builds a new
     * instance on each call.
     */
    public static boolean isApiDebug = false;
    private static final String KEY_API_DEBUG_MODE = "api_debug_mode";
    /**
     * Static and returned by getClientConfig; loadClientConfig has an empty body, so this keeps
     * its default-constructed state.
     */
    private static ClientConfig clientConfig = new ClientConfig();

    private LocationManager mLocationManager = null;
    private final LocationListener mLocationListener= new LocationChangeListener(this);
    private UserLogic mUserLogic;
    private static HttpDnsService httpdns;

    public ApiLogic(Context context) {
        super(context);
        mUserLogic = LogicFactory.getUserLogic(context);
    }




    /****************************[location]****************************/

    private void getGeoLocation (Activity context) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(context);
            // The permission result goes to GeoLocationConsumer rather than straight into
            // getGeoLocationInternal.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new GeoLocationConsumer(this));

        } else {
            getGeoLocationInternal();
        }
    }
    /**
     * 取得地址位置
     */
    final void getGeoLocationInternal() {
        Timber.d("[getGeoLocationInternal]");
        try {
            // The manager is fetched once and cached, so later calls reuse the instance that
            // mLocationListener was registered with.
            if (mLocationManager == null) {
                mLocationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
            }
            String provider = judgeProvider(mLocationManager);
            if(provider != null) {
                // Returns only when both permissions are denied, so either fine or coarse access
                // is enough to continue.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // A cached fix is recorded at once so coordinates exist before the first update.
                // Updates are then requested at most every 2 * 60 * 1000 = 120000 ms or 10 metres.
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null) {
                    Timber.d("[getGeoLocation] has last known location!");
                    recordLocation(location);
                }

                // Register the listener with the Location Manager to receive location updates
                mLocationManager.requestLocationUpdates(provider, 2 * 60 * 1000, 10, mLocationListener);
            } else {
                Timber.d("[getGeoLocation] no provider!");
            }
        }catch (Throwable e) {
            Timber.d("Fail to get geo location internal! e="+e.getMessage());
        }
    }
    /***
     * 判断可用的位置提供器
     */
    private String judgeProvider(LocationManager locationManager)
    {
        // GPS is preferred over the network provider; null means neither is enabled, and no
        // location is then requested.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            return LocationManager.GPS_PROVIDER ;
        }
        else if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        {
            return LocationManager.NETWORK_PROVIDER;
        }
        else
        {
            return null ;
        }
    }

    final void recordLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        Timber.d("[recordLocation] latitude=" + latitude + ", longitude=" + longitude);

        // Coordinates are stored as decimal strings under header_latitude and header_longitude,
        // overwriting any earlier fix.
        PreferenceUtils.putString("header_latitude", String.valueOf(latitude));
        PreferenceUtils.putString("header_longitude", String.valueOf(longitude));
    }

    /**
     * 初始化应用Mode
     */
    public void initMode () {
        // A stored flag wins; without one the app starts in live mode. Neither path posts
        // ApiChangedEvent.
        if (PreferenceUtils.contains(KEY_API_DEBUG_MODE)) {
            setApiDebug(PreferenceUtils.getBoolean(KEY_API_DEBUG_MODE, false), false);
        } else {
            //默认设置为线上模式
            setApiDebug(false, false);
        }
    }

    /**
     * 是否是处于测试模式
     */
    public boolean isApiDebug () {
        return isApiDebug;
    }

    /**
     * 设置接口请求debug模式与否
     */
    final void setApiDebug(boolean isDebug, boolean needNotify) {
        // The flag is set before setApiEnv reads it, and buildRetrofit follows setApiEnv, so the
        // rebuild happens after the host constants have changed.
        isApiDebug = isDebug;
        PreferenceUtils.putBoolean(KEY_API_DEBUG_MODE, isDebug);
        setApiEnv();
        mRestClient.buildRetrofit();
        loadClientConfig();

        if (needNotify) {
            EventBus.getDefault().post(new ApiChangedEvent());
        }
    }

    /**
     * 设置接口请求类型，开发
     */
    private void setApiEnv () {
        if (isApiDebug) {
            Constants.REMOTE_API_HOST = "https://tests.app-api.example/";
            Constants.REMOTE_API_DOMAIN = "tests.app-api.example";
        } else {
            Constants.REMOTE_API_HOST = "https://apis.app-api.example";
            Constants.REMOTE_API_DOMAIN = "apis.app-api.example";
        }
        // 设置 daldarix.api.host (如 http://127.0.0.1:8080/) 时改用该地址, 例如本机的后端替身
        String host = System.getProperty("daldarix.api.host");
        if (host != null) {
            Constants.REMOTE_API_HOST = host;
            Constants.REMOTE_API_DOMAIN = android.net.Uri.parse(host).getAuthority();
        }
    }

    /**
     * 切换app的接口调用模式(测试与线上)
     */
    public void changeApiMode (final boolean isTestMode, final LogicCallback<Void> callback) {
        // A signed-in user is logged out first and ApiDebugCallback takes over. Otherwise the
        // switch, with notification, and callback.onFinish(null) happen synchronously.
        if (mUserLogic.isLogined()) {
            mUserLogic.logout(new ApiDebugCallback(this, isTestMode, callback));
        } else {
            setApiDebug(isTestMode, true);
            callback.onFinish(null);
        }
    }

    private void loadClientConfig() {
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void getGeoLocationAsync(Activity context) {
        Timber.d("[getGeoLocationAsync]");
        // Any Throwable raised while starting the permission request or location calls is logged
        // and swallowed here instead of reaching the caller.
        try {
            getGeoLocation(context);
        } catch (Throwable e) {
            Timber.d("Fail to get geo location! e="+e.getMessage());
            e.printStackTrace();
        }
    }

}
