package com.daldarix.app.cache;

/**
 * 用户相关的内存缓存
 */
public class UserCacheManager {

    private static final UserCacheManager instance = new UserCacheManager();

    /**
     * 微信登录授权进行中. WXAuth sets it when it sends the auth request and clears it when the
     * response reaches it, so WXEntryActivity can tell a login response from a share response.
     */
    public boolean isWeixinLoginProcessing = false;

    private UserCacheManager() {
    }

    public static UserCacheManager getInstance() {
        return instance;
    }
}
