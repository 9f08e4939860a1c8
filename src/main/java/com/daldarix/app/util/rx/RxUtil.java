package com.daldarix.app.util.rx;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtil {

    /**
     * 周期任务: consumer gets 0, 1, 2, ... on the main thread, the first one period after the call.
     */
    public static Disposable createInterval(long period, TimeUnit unit, Consumer<Long> consumer) {
        return Observable.interval(period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 延时任务: consumer runs once on the main thread after the delay.
     */
    public static Disposable createTimer(long delay, TimeUnit unit, Consumer<Long> consumer) {
        return Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public static void destroyDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 防重复点击: only the first click in each window reaches the action.
     *
     * @param windowDuration 时间窗口/秒
     */
    public static void setupClicks(View view, long windowDuration, Consumer<Object> action) {
        Observable.create(new ViewClickOnSubscribe(view))
                .throttleFirst(windowDuration, TimeUnit.SECONDS)
                .subscribe(action);
    }
}
