package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.data.net.RestClient;

import e.a.C;
import e.a.c.c_2;

public abstract class BaseLogic {
    public static final int DEFAULT_PAGE_SIZE = 20;
    public final Context mContext;
    protected final RestClient mRestClient;
    private e.a.c.b_2 mCompositeDisposable = new e.a.c.b_2();

    protected BaseLogic(Context context) {
        // Only the application context is kept, so no Activity is held past its lifetime.
        this.mContext = context.getApplicationContext();
        this.mRestClient = RestClient.getInstance(mContext);
    }

    protected final void addSubscription(c_2 subscription) {
        mCompositeDisposable.b(subscription);
    }

    public final void unsubscribe() {
        mCompositeDisposable.c();
    }

    /**
     * Success and error both reach the callback through CallbackFinishConsumer and
     * ErrorHandlerConsumer. The result is registered, so unsubscribe covers it.
     */
    protected <T> void addSubscription(final C<T> single, final LogicCallback<T> callback) {
        c_2 subscription = single.c(e.a.l.b_2.b())
                .a(e.a.a.b.b_2.a())
                .b(new CallbackFinishConsumer(this, callback), new ErrorHandlerConsumer(this, callback));
        addSubscription(subscription);
    }
}
