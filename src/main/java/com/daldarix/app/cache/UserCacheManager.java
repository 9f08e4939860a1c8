package com.daldarix.app.cache;

/**
 * 用户相关的内存缓存
 */
public class UserCacheManager {

    private static final UserCacheManager instance = new UserCacheManager();

    /**
     * 微信登录授权进行中. WXAuth 发送授权请求时设置它, 收到响应时清除它, 以便 WXEntryActivity
     * 区分登录响应和分享响应.
     */
    public boolean isWeixinLoginProcessing = false;

    private UserCacheManager() {
    }

    public static UserCacheManager getInstance() {
        return instance;
    }
}
