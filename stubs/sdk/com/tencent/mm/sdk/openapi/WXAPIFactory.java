/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (com.tencent.mm.sdk,
 * not served by any registry), for sign-in and payment.
 * - WeChat counts as installed when the device holds the package com.tencent.mm (under
 *   Robolectric: a PackageInfo of that name installed on the shadow package manager); without it,
 *   isWXAppInstalled() and sendReq() answer false and nothing is sent.
 * - With it, sendReq(SendAuth.Req) does what WeChat does once the user agrees: it starts the calling
 *   app's wxapi.WXEntryActivity with a SendAuth response (errCode 0, the request's state, and a code
 *   that stands for the WeChat account signed in on the device: setting wechat.account, default
 *   wx-openid-10006, the seed's WeChat account). Other requests answer false.
 * - handleIntent(intent, handler) answers any intent with a payment response (getType() 5) whose
 *   errCode is -1: nothing was paid, installed or not. It answers false for a null intent or handler.
 * registerApp() answers whether WeChat is installed.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new DeviceApi(context.getApplicationContext());
    }

    private static final class DeviceApi implements IWXAPI {
        private final Context context;

        DeviceApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled() || !(req instanceof SendAuth.Req)) {
                return false;
            }
            Intent answer = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_baseresp_errcode", 0)
                    .putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state)
                    .putExtra("_wxapi_sendauth_resp_code", System.getProperty("wechat.account", "wx-openid-10006"));
            context.startActivity(answer);
            return true;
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
