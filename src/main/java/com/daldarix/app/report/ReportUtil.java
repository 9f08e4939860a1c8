/*
 * Wraps third-party analytics SDKs behind static calls. Page timing and most events go to
 * TalkingData, valued events go to Umeng, and caught exceptions go to Bugly, plus Umeng for the
 * two-argument overload. init sets up TalkingData only, using the application context. The
 * single-label and source overloads put their pair into a map and pass it on to the map-based
 * reportEvent.
 */
package com.daldarix.app.report;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据报告提交工具类
 *
 **/

public class ReportUtil {
    private static final String LOG_TAG = "[" + ReportUtil.class.getSimpleName() + "] ";
    private static final boolean IsDebug = false;

    public static void init(final Context context, String channel){
        // Passes the application context so the SDK does not keep a reference to a short-lived
        // Activity context.
        initTalkingData(context.getApplicationContext(), channel);
    }

    /**
     * onPause and onResume map to page end and start, so both need the same pageName for
     * TalkingData to pair them.
     */
    public static void onPause(Context context, String pageName){
        onPageEnd(context, pageName);
    }

    public static void onResume(Context context, String pageName){
        onPageStart(context, pageName);
    }

    public static void onPageStart(Context context, String pageName){
        TCAgent.onPageStart(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName){
        TCAgent.onPageEnd(context, pageName);
    }

    public static void reportEvent(Context context, String eventId){
        TCAgent.onEvent(context, eventId);
    }

    /**
     * Wraps one key/value pair into a map for the map-based overload.
     */
    public static void reportEvent(Context context, String eventId, String labelKey, String labelValue){
        HashMap labels = new HashMap();
        labels.put(labelKey, labelValue);
        reportEvent(context, eventId, labels);
    }

    /**
     * Always uses the label key "source".
     */
    public static void reportEventAndSrc(Context context, String eventId, String fromSource){
        HashMap labels = new HashMap();
        labels.put("source", fromSource);
        reportEvent(context, eventId, labels);
    }

    public static void reportEvent(Context context, String eventId, HashMap labels) {
        // The event id is also passed as the event label.
        TCAgent.onEvent(context, eventId, eventId, labels);
    }

    public static void reportEventValue(Context context, String eventId, Map<String, String> kvs, int value){
        // Goes to Umeng rather than TalkingData, with a numeric value attached.
        MobclickAgent.onEventValue(context, eventId, kvs, value);
    }

    /**
     * Reports to Bugly and also to MobclickAgent.reportError. The one-argument overload below reaches Bugly only.
     */
    public static void reportThrowable(Context context, Throwable throwable){
        CrashReport.postCatchedException(throwable);
        MobclickAgent.reportError(context, throwable);
    }

    public static void reportThrowable(Throwable throwable){
        CrashReport.postCatchedException(throwable);
    }

    private static void initCrashEye(Context context, String channel){
    }

    public static void reportRegister(String type, long userId, String nickName){
    }

    private static void initBuglyCrashSetting(Context context, String channel){
        Beta.autoInit = true;

        /**
         * true表示开启自动检查升级功能；
         * false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置升级检查周期为60s，60s内SDK不重复向后台请求策略;
         */
        Beta.upgradeCheckPeriod = 60 * 1000;

        /**
         * 设置启动延时为1s，APP启动1s后初始化SDK，避免影响APP启动速度;
         */
        Beta.initDelay = 1 * 1000;

            BuglyStrategy strategy = new BuglyStrategy();
            strategy.setAppChannel(channel);//设置渠道
            // A fixed version string, not read from the installed package.
            strategy.setAppVersion("1.3.0");      //App的版本
            strategy.setAppReportDelay(5000);                            //设置SDK处理延时，毫秒
            // The false argument turns off Bugly's debug mode.
            Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy);

    }


    private static void initTalkingData(final Context context, String channel){
        // Enables the SDK's own logging.
        TCAgent.LOG_ON = true;
        TCAgent.init(context, "YOUR_TALKINGDATA_APP_ID", channel);
        // Lets TalkingData also report uncaught exceptions.
        TCAgent.setReportUncaughtExceptions(true);
    }

    /** 初始化友盟统计SDK. */
    private static void initUmengAnalytics(final Context context, String channel) {
        UMengUtils.init(context, channel);
    }

    /**
     * Matches exact lowercase strings; any other channel, including null, maps to REGISTERED.
     */
    private static TDAccount.AccountType getTDAccountType(String channel){
        if ("qq".equals(channel)){
            return TDAccount.AccountType.QQ;
        } else if ("wechat".equals(channel)) {
            return TDAccount.AccountType.WEIXIN;
        } else {
            return TDAccount.AccountType.REGISTERED;
        }
    }
}
