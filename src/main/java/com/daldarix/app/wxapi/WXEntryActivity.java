/*
 * Routes intents that WeChat sends back to the app either to the login flow or to the Umeng share
 * handler. onCreate and onNewIntent use the same test: an intent is a login result when its extras
 * hold the auth-response state key or the user cache flags a WeChat login in progress. Login
 * results go to WXAuth.invokeCallback and the activity finishes at once. Other intents fetch and
 * initialise the Umeng WeChat handler, which parses the intent and calls back onResp or onReq
 * here; both forward to the handler's event handler and then finish.
 */
package com.daldarix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import com.daldarix.app.cache.UserCacheManager;
import com.daldarix.app.util.thirdauth.IThirdAuth;
import com.daldarix.app.util.thirdauth.WXAuth;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.weixin.handler.UmengWXHandler;

import timber.log.Timber;

public class WXEntryActivity extends Activity implements
		IWXAPIEventHandler {

	private static final String LOG_TAG = "[WXEntryActivity] ";
	/**
	 * An intent whose extras contain this key is treated as a login result rather than a share
	 * result.
	 */
	private static final String WX_LOGIC_EXTRA_KEY = "_wxapi_sendauth_resp_state";
	private IThirdAuth mAuth;

	protected UmengWXHandler shareHandler = null;

	/**
	 * Needs shareHandler to be set first; handleIntent parses the intent and calls back onResp or
	 * onReq on this activity.
	 */
	protected void handleShareIntent(Intent data) {
		this.shareHandler.getWXApi().handleIntent(data, this);
	}

	// Login callbacks go to WXAuth, everything else is handed to the Umeng share handler.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		Bundle bd = data.getExtras();
		if (bd.containsKey(WX_LOGIC_EXTRA_KEY) || UserCacheManager.getInstance().isWeixinLoginProcessing) {
			Timber.d("[onCreate] wx login callback ...", new Object[0]);
			mAuth = WXAuth.getInstance(this);
			mAuth.invokeCallback(0, 0, getIntent());
			finish();
		} else {
			Timber.d("[onCreate] wx share callback ...", new Object[0]);
			this.shareHandler = ((UmengWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN));
			this.shareHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN));
			handleShareIntent(data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bd = intent.getExtras();
		if (bd.containsKey(WX_LOGIC_EXTRA_KEY) || UserCacheManager.getInstance().isWeixinLoginProcessing) {
			Timber.d("[onCreate] wx login callback ...", new Object[0]);
			mAuth = WXAuth.getInstance(this);
			mAuth.invokeCallback(0, 0, intent);
			finish();
		} else {
			Timber.d("[onCreate] wx share callback ...", new Object[0]);
			// Stores the new intent so that later getIntent calls see this callback rather than
			// the one the activity was created with.
			setIntent(intent);
			this.shareHandler = ((UmengWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN));
			this.shareHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN));
			handleShareIntent(intent);
		}
	}

	@Override
	public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
		// shareHandler stays null on the login path, so responses are dropped there; exceptions
		// from the handler are swallowed so that finish still runs.
		if ((this.shareHandler != null) && (resp != null)) {
			try {
				this.shareHandler.getWXEventHandler().onResp(resp);
			} catch (Exception e) {
			}
		}

		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		// On the login path, where shareHandler was never set, the request is ignored and the
		// activity just closes.
		if (this.shareHandler != null) {
			this.shareHandler.getWXEventHandler().onReq(req);
		}

		finish();
	}
}
