/*
 * Compile-time string constants holding application IDs and secrets for several external SDK
 * integrations; the class has no behaviour of its own.
 */
package com.daldarix.app.config;

public class AppConstant {
    public static final String UMENG_APPID = "YOUR_UMENG_APP_ID";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    public static final String SHARE_WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    public static final String SHARE_WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String SHARE_QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String SHARE_QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
