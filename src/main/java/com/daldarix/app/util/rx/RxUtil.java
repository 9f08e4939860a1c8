/*
 * Wraps RxJava timers, disposal and click throttling, delivering the timer callbacks on the main
 * thread.
 */
package com.daldarix.app.util.rx;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtil {

    /**
     * 周期任务: consumer 在主线程依次收到 0, 1, 2, ..., 第一个在调用后一个周期时收到.
     */
    public static Disposable createInterval(long period, TimeUnit unit, Consumer<Long> consumer) {
        // Keeps emitting until the returned Disposable is disposed, for example through
        // destroyDisposable.
        return Observable.interval(period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 延时任务: 延时结束后 consumer 在主线程运行一次.
     */
    public static Disposable createTimer(long delay, TimeUnit unit, Consumer<Long> consumer) {
        return Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public static void destroyDisposable(Disposable disposable) {
        // Null and already disposed values are ignored, so repeated calls do no harm.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 防重复点击: 每个时间窗口内只有第一次点击会到达 action.
     *
     * @param windowDuration 时间窗口/秒
     */
    public static void setupClicks(View view, long windowDuration, Consumer<Object> action) {
        // With a 1 s window, clicks at 0, 0.4 and 1.2 s reach action at 0 and 1.2 s, since the
        // window opened at 0 has ended by 1.2.
        Observable.create(new ViewClickOnSubscribe(view))
                .throttleFirst(windowDuration, TimeUnit.SECONDS)
                .subscribe(action);
    }
}
