/*
 * Singleton that listens on the default EventBus and reports how long a logged-in session stays
 * active. On a LoginEvent, start records the time and schedules an AppKeepAliveTick every 5
 * minutes. Each tick reports the time since the last report and moves lastReportTime forward. On a
 * LogoutEvent, stop cancels the timer, reports what remains and resets the shared localUid and
 * lastReportTime.
 */
package com.daldarix.app.lifecycle;

import android.content.Context;

import com.daldarix.app.MyApplication;
import com.daldarix.app.event.LoginEvent;
import com.daldarix.app.event.LogoutEvent;
import com.daldarix.app.logic.ApiLogic;
import com.daldarix.app.logic.CommonLogic;
import com.daldarix.app.report.ReportPostLogHelper;
import com.daldarix.app.util.rx.RxUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * app 存活检查
 */
public class AppKeepAliveChecker {

    /**
     * Created when the class loads, so the EventBus registration in the constructor runs on first
     * access.
     */
    private static AppKeepAliveChecker instance = new AppKeepAliveChecker();

    public static AppKeepAliveChecker getInstance() {
        return instance;
    }

    //app 存活轮询时间是5mins
    private Disposable mTimer;

    long localUid = 0;
    long lastReportTime = 0;
    ReportPostLogHelper mReportHelper = new ReportPostLogHelper();

    private boolean hasStarted = false;
    private Context mContext = MyApplication.getContext();

    /**
     * 禁止外部实例化
     */
    private AppKeepAliveChecker() {
        // Registration is what routes LoginEvent and LogoutEvent to the onEvent methods; destroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * 暂停检查
     */
    public void destroy() {
        RxUtil.destroyDisposable(mTimer);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功开始轮询
     */
    public void onEvent(LoginEvent event) {
        start();
    }


    /**
     * 开始checker
     */
    public synchronized void start() {
        if (ApiLogic.isApiDebug) {
            // 联调的时候不开启keepAlive
            return;
        }

        // Stops a repeated LoginEvent from starting a second timer.
        if (hasStarted) {
            return;
        }

        // 检查uid
        localUid = CommonLogic.getLocalUid();
        // With no logged-in uid, no timer is started and hasStarted stays false, so a later call
        // can try again.
        if (localUid <= 0) {
            return;
        }

        RxUtil.destroyDisposable(mTimer);
        lastReportTime = System.currentTimeMillis();
        mTimer = RxUtil.createInterval(5, TimeUnit.MINUTES, new AppKeepAliveTick(this));
        hasStarted = true;
    }

    /**
     * 停止checker
     */
    public void stop() {
        RxUtil.destroyDisposable(mTimer);

        if (hasStarted && lastReportTime > 0) {
            long currentTime = System.currentTimeMillis();
            long runTime = currentTime - lastReportTime;
            // For example, stopping 180000 ms after the last tick reports 180000 ms, while a
            // leftover of 8000 ms falls under the 10000 ms floor and is dropped.
            if (runTime > 10_000 && localUid > 0) {
                mReportHelper.asyncUploadAppAlive(localUid, runTime);
            }
        }

        // Resetting these lets the next start begin a new measurement.
        lastReportTime = 0;
        localUid = 0;
        hasStarted = false;
    }

    public void onEvent(LogoutEvent e) {
        // 登出停止所有操作
        stop();
    }
}
