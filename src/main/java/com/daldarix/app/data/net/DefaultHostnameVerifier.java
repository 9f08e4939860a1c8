/*
 * Checks a TLS session against the requested hostname by handing each call to HttpsURLConnection's
 * default verifier; verify never uses the stored RestClient.
 */
package com.daldarix.app.data.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DefaultHostnameVerifier implements HostnameVerifier {
    final RestClient restClient;

    DefaultHostnameVerifier(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
