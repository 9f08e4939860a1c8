/*
 * Base for the logic classes. It holds the application context, the shared RestClient and a
 * CompositeDisposable that collects subscriptions so unsubscribe can dispose of them together.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.data.net.RestClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class BaseLogic {
    public static final int DEFAULT_PAGE_SIZE = 20;
    public final Context mContext;
    protected final RestClient mRestClient;
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    protected BaseLogic(Context context) {
        // Keeping the application context means an Activity passed in is not held.
        this.mContext = context.getApplicationContext();
        this.mRestClient = RestClient.getInstance(mContext);
    }

    protected final void addSubscription(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    public final void unsubscribe() {
        // Once disposed, the composite disposes any later addition immediately, so subscriptions
        // added after unsubscribe do not run.
        mCompositeDisposable.dispose();
    }

    protected <T> void addSubscription(final Observable<T> single, final LogicCallback<T> callback) {
        // The request runs on the io scheduler and results arrive on the main thread, where
        // CallbackFinishConsumer handles success and ErrorHandlerConsumer handles errors.
        Disposable subscription = single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackFinishConsumer(this, callback), new ErrorHandlerConsumer(this, callback));
        addSubscription(subscription);
    }
}
