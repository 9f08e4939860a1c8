/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served by any registry).
 * No share can start on this machine (WeChat is not installed), so there are no share results:
 * onActivityResult has nothing to deliver, and the WeChat handler answers nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.weixin.handler.UmengWXHandler;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private final UmengWXHandler wxHandler = new UmengWXHandler();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** The handler of a platform; WEIXIN is the only one. */
    public UmengWXHandler getHandler(SHARE_MEDIA media) {
        return wxHandler;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
