/*
 * Rx error consumer that logs each Throwable with Timber and turns it into a LogicCallback error
 * code and message. Logging happens even when callback is null.
 */
package com.daldarix.app.logic;

import retrofit2.HttpException;
import com.daldarix.app.R;
import com.daldarix.app.data.exception.HttpApiException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

class ErrorHandlerConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final BaseLogic logic;
    final LogicCallback callback;

    ErrorHandlerConsumer(BaseLogic logic, LogicCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        timber.log.Timber.e(e);
        // Connection, unknown host, socket and Retrofit HTTP failures all map to code -1 with the
        // localized no-network message, so the caller cannot tell them apart.
        if (e instanceof ConnectException ||
                e instanceof UnknownHostException ||
                e instanceof SocketException ||
                e instanceof HttpException) {
            if (callback != null) {
                callback.onError(-1, logic.mContext.getString(R.string.net_warn_no_network));
            }
        } else if (e instanceof HttpApiException) {
            int apiStatus = ((HttpApiException) e).getApiStatus();
            // -1003 and -1004 mean the login token is no longer valid: CommonLogic posts
            // TokenInvalidEvent and restarts the app, even when the callback is null.
            CommonLogic.checkAndHandleApiException(logic.mContext, (HttpApiException) e);
            if (callback != null) {
                callback.onError(apiStatus, e.toString());
            }
        } else {
            // Any other Throwable reports -1 with its toString.
            if (callback != null) {
                callback.onError(-1, e.toString());
            }
        }
    }
}
