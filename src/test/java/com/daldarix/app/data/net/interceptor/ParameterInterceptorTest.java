/*
 * Checks that signing a GET request keeps a query value containing & and = intact.
 */
package com.daldarix.app.data.net.interceptor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ParameterInterceptorTest {

    @Test
    public void aGetValueHoldingAmpersandAndEqualsIsSentWhole() throws Exception {
        final AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SigInterceptor())
                .addInterceptor(chain -> {
                    // This interceptor runs after SigInterceptor, so it captures the signed
                    // request and answers with an empty 200 instead of sending it.
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                })
                .build();
        // HttpUrl encodes & and = inside the value, and splitting the query at them would give
        // extra parameters and a shorter q.
        HttpUrl url = HttpUrl.parse("http://localhost/search").newBuilder()
                .addQueryParameter("q", "Tom & Jerry = fun").build();

        client.newCall(new Request.Builder().url(url).build()).execute();

        HttpUrl sentUrl = sent.get().url();
        assertEquals("Tom & Jerry = fun", sentUrl.queryParameter("q"));
        // Any split of q would raise this count above three.
        assertEquals("q, apikey and sig only", 3, sentUrl.querySize());
    }
}
