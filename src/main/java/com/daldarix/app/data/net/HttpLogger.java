package com.daldarix.app.data.net;

import timber.log.Timber;

/**
 * Receives log lines from the logging interceptor and forwards each one unchanged to Timber.i.
 */
class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    final RestClient restClient;

    HttpLogger(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public void log(String message) {
        Timber.i(message);
    }
}
