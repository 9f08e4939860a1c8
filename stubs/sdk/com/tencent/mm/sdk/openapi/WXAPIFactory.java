/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (com.tencent.mm.sdk,
 * not served by any registry), for sign-in and payment. WeChat is not installed on this machine:
 * - isWXAppInstalled() is false, registerApp() and sendReq() answer false (nothing is sent);
 * - handleIntent(intent, handler) answers any intent with a payment response (getType() 5) whose
 *   errCode is -1: nothing was paid. It answers false for a null intent or handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalledApi();
    }

    private static final class NotInstalledApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            handler.onResp(new UnpaidResp());
            return true;
        }
    }

    private static final class UnpaidResp extends BaseResp {
        UnpaidResp() {
            errCode = -1;
        }

        @Override
        public int getType() {
            return 5;
        }
    }
}
