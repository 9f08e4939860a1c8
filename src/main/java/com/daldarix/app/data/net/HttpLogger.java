package com.daldarix.app.data.net;

import j.a.c_2;

/**
 * Receives log lines from the logging interceptor and forwards each one unchanged to c_2.c.
 */
class HttpLogger implements g.b.a_2.b_2 {
    final RestClient restClient;

    HttpLogger(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public void log(String message) {
        c_2.c(message);
    }
}
