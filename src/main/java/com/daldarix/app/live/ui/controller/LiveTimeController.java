/*
 * Keeps a running room clock in whole seconds, seeded from the room's creation time, and formats
 * it as hh:mm:ss. startTimer seeds time, records it as the entry point and schedules a
 * TimeUpdateTask every second after a three-second delay. stopTimer cancels that timer and clears
 * the view's timer.
 */
package com.daldarix.app.live.ui.controller;

import android.app.Activity;

import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.log.LogUtil;

import java.text.DecimalFormat;
import java.util.Timer;

public class LiveTimeController {

    private static final String LOG_TAG = "[LiveTimeController] ";
    private static final String TIME_FORMAT = "%s:%s:%s";
    static DecimalFormat TIME_DF = new DecimalFormat("00");
    private static final int DEFAULT_DELAY_IN_SEC = 3;
    // private params
    private Timer mTimer;

    // variable
    int time = 0;
    int seconds = 0;
    int minutes = 0;
    int hours = 0;

    // 进入房间的时间,单位:秒
    private int enterRoomTime = 0;

    private LiveVoiceDataHolder mDataHolder;
    LiveVoiceViewHolder mViewHolder;
    Activity mActivity;

    public LiveTimeController(LiveVoiceViewHolder viewHolder, LiveVoiceDataHolder dataHolder) {
        this.mViewHolder = viewHolder;
        this.mDataHolder = dataHolder;
    }

    public int getInRoomTimeInSeconds() {
        // Absolute difference, so the result stays non-negative even if time falls below the entry
        // value.
        return Math.abs(time - enterRoomTime);
    }

    public String getTimeString() {
        // 秒
        int secs = time % 60;
        // 分
        int mins = time / 60 % 60;
        // 时
        int hrs = time / 3600;

        // Example: time 3725 gives 01:02:05. Hours above 99 print with more than two digits.
        return String.format(TIME_FORMAT, TIME_DF.format(hrs), TIME_DF.format(mins), TIME_DF.format(secs));
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void startTimer() {
        LogUtil.d2(LOG_TAG, "[startTimer]");
        // 计算时间差
        long now = System.currentTimeMillis();
        long createTime = mDataHolder.getCreateTime();
        if (createTime == 0) {
            time = 0;
        }else {
            // Example: a room created 125000 ms ago gives 125, then 128 after the offset. A
            // creation time in the future is clamped to 0.
            time = (int) (Math.max(0, now - createTime) / 1000);
        }
        // 这里加一点偏移量
        time += DEFAULT_DELAY_IN_SEC;
        // 记录下进入房间的时间
        enterRoomTime = time;

        // A running timer is left alone, so calling startTimer twice only reseeds time and the
        // entry point.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimeUpdateTask(this), DEFAULT_DELAY_IN_SEC * 1000L, 1000);
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        mViewHolder.clearTimer();
    }
}
