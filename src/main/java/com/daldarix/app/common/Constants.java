package com.daldarix.app.common;

/**
 * 接口地址. ApiLogic.setApiEnv 按测试/线上模式改写这两个值, RestClient.buildRetrofit 和
 * CommonInterceptor 每次使用时重新读取.
 */
public class Constants {

    /**
     * Retrofit 的 baseUrl. 初始为线上主机, 线上是 ApiLogic.initMode 默认使用的模式, 因为
     * RestClient 在 initMode 运行之前就构建了一次 Retrofit.
     */
    public static String REMOTE_API_HOST = "https://apis.app-api.example";

    /**
     * 请求头 Host 的值, 与 REMOTE_API_HOST 的主机名一致
     */
    public static String REMOTE_API_DOMAIN = "apis.app-api.example";
}
