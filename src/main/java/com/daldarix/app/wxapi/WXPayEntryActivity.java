/*
 * Receives WeChat payment results. onCreate and onNewIntent hand the incoming intent to an IWXAPI,
 * which calls back onResp on this activity. onResp shows a success or failure toast, posts a
 * PayCallbackEvent and closes the screen.
 */
package com.daldarix.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.daldarix.app.R;
import com.daldarix.app.event.PayCallbackEvent;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class WXPayEntryActivity extends BaseToolbarSwipeBackActivity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay_result);
        
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);

        setTitle("微信支付回调");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
	public void onReq(BaseReq req) {
	}
    
    @Override
	public void onResp(BaseResp resp) {
    	Timber.d("onPayFinish, errCode = " + resp.errCode, new Object[0]);
 
    	// 5: pay response type
    	if (resp.getType() == 5) {
    		if (resp.errCode == 0) {
				ToastUtils.showToast("支付成功");
			} else {
				ToastUtils.showToast("支付失败");
			}

    		// Subscribers on the default EventBus receive true only for errCode 0; any nonzero
    		// code, for example -2, posts false.
    		EventBus.getDefault().post(new PayCallbackEvent(resp.errCode == 0));
		}

    	// Runs for every response type, including ones that post no event.
    	finish();
	}

}
