/*
 * Stand-in for com.umeng.weixin.handler.UmengWXHandler of the Umeng share SDK's WeChat part (not
 * served by any registry). It hands out the WeChat stand-in's API (WeChat is not installed here)
 * and an event handler that ignores what it is given, since no share is ever started.
 */
package com.umeng.weixin.handler;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

public class UmengWXHandler {

    private IWXAPI wxApi;

    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
        }
    };

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
        }
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return eventHandler;
    }
}
