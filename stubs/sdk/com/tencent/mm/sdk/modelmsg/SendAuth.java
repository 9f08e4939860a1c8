/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth of the old WeChat SDK (com.tencent.mm.sdk,
 * not served by any registry): the sign-in request and its answer (see WXAPIFactory for when a
 * Req is answered). Resp(Bundle) reads the string extras "_wxapi_sendauth_resp_code",
 * "_wxapi_sendauth_resp_state" and the int extra "_wxapi_baseresp_errcode" (missing: -2,
 * cancelled).
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp(Bundle bundle) {
            code = bundle.getString("_wxapi_sendauth_resp_code");
            state = bundle.getString("_wxapi_sendauth_resp_state");
            errCode = bundle.getInt("_wxapi_baseresp_errcode", -2);
        }

        @Override
        public int getType() {
            return 1;
        }
    }
}
