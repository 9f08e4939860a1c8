/*
 * Process-wide setup run once when the app starts. onCreate fills the static context fields first,
 * stores the channel and picks a Timber tree. It then initializes storage, API mode, reporting,
 * push and message listening, registers for EventBus, and binds push if a user is already logged
 * in. From then on LoginEvent and LogoutEvent bind or unbind push. The static getters return null
 * until onCreate has run.
 */
package com.daldarix.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import com.daldarix.app.agora.AgoraManager;
import com.daldarix.app.data.db.DbManager;
import com.daldarix.app.event.LoginEvent;
import com.daldarix.app.event.LogoutEvent;
import com.daldarix.app.lifecycle.AppKeepAliveChecker;
import com.daldarix.app.log.CrashReportTree;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.message.AppMessageListener;
import com.daldarix.app.message.CloudMessageHandler;
import com.daldarix.app.message.PushManager;
import com.daldarix.app.preference.PreferenceUtils;
import com.daldarix.app.report.ReportUtil;
import com.daldarix.app.ui.activity.SplashActivity;
import com.daldarix.app.util.ChannelUtil;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

/**
 * 应用入口: 初始化数据库、接口环境、推送、消息监听、统计与存活检查
 */
public class MyApplication extends Application {
    private static final String LOG_TAG = "[MyApplication] ";

    /**
     * Null until onCreate runs; PrefUtil and PreferenceUtils check for that.
     */
    private static Context sContext;
    /**
     * Same object as sContext, typed as MyApplication; null before onCreate.
     */
    private static MyApplication sApplication;

    /**
     * Assigned in onCreate before EventBus registration, so both onEvent handlers find it set.
     */
    private PushManager mPushManager;
    /**
     * Created on first use, so the voice engine is only set up once a room needs it.
     */
    private AgoraManager mAgoraManager;

    public static Context getContext() {
        return sContext;
    }

    public static MyApplication getApplication() {
        return sApplication;
    }

    /**
     * The same ANDROID_ID that CommonInterceptor sends as the deviceId header.
     */
    public static String getDeviceIdentifier() {
        if (sContext == null) {
            return null;
        }
        return Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 重新启动app(如token失效后), 清空任务栈后从启动页进入
     */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK finishes every
        // activity already in that task, so Back does not lead to the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the calls below, and anything they reach through getContext or
        // getApplication, already see this instance.
        sApplication = this;
        sContext = this;

        // 渠道号需在第一次创建RestClient之前写入, CommonInterceptor只读取一次
        String channel = ChannelUtil.getChannel(this);
        PreferenceUtils.putString("cztchannel", channel);

        if (isDebug()) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportTree());
        }

        DbManager.getInstance().init(this);
        LogicFactory.getApiLogic(this).initMode();

        ReportUtil.init(this, channel);

        mPushManager = PushManager.getInstance(this);
        CloudMessageHandler.getInstance().addListener(new AppMessageListener(this));

        // Handlers are found by their onEvent name and event parameter type.
        EventBus.getDefault().register(this);
        // An app start that is already logged in gets no LoginEvent, so bind and start here.
        long uid = CommonLogic.getLocalUid();
        // A uid of 0 or below means no stored login, so nothing is bound.
        if (uid > 0) {
            mPushManager.bind(uid);
        }
        AppKeepAliveChecker.getInstance().start();
        LogUtil.d2(LOG_TAG, "app created, channel=" + channel + ", uid=" + uid);
    }

    public boolean isDebug() {
        // True for builds with android:debuggable set, which picks DebugTree in onCreate.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Synchronized so two threads making the first call cannot create two AgoraManager instances.
     */
    public synchronized AgoraManager getAgoraWorkerThread() {
        if (mAgoraManager == null) {
            mAgoraManager = new AgoraManager(this);
        }
        return mAgoraManager;
    }

    /**
     * 登录后绑定推送账号
     */
    public void onEvent(LoginEvent event) {
        // The uid is read from local storage when the event arrives; nothing in the event itself
        // is used.
        mPushManager.bind(CommonLogic.getLocalUid());
    }

    /**
     * 登出后解绑推送账号
     */
    public void onEvent(LogoutEvent event) {
        mPushManager.unBind();
    }
}
