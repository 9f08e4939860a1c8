/*
 * Logs each outgoing request's URL, connection and headers, passes the request on unchanged, then
 * logs the response's URL, headers and elapsed time.
 */
package com.daldarix.app.data.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        Timber
                .i("Sending request %s on %s%n%s", request.url(), chain.connection(),
                        request.headers());

        Response response = chain.proceed(request);

        // Dividing the elapsed nanoseconds by 1e6 gives milliseconds; for example, 12,345,678 ns
        // prints as 12.3ms.
        long t2 = System.nanoTime();
        Timber.i(String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }
}
