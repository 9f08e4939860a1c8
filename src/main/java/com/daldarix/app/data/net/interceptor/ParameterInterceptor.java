/*
 * Base for interceptors that rewrite a request's parameters. intercept first lets a subclass edit
 * headers through onRequest. It then gathers the existing parameters from the GET query or from a
 * form body into a map, and lets onPrepareParameters add or replace entries. Finally it writes the
 * map back into the query for GET, or into a new form body for other methods. intercept is final,
 * so subclasses change requests only through these two hooks.
 */
package com.daldarix.app.data.net.interceptor;

import com.daldarix.app.common.util.StringUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ParameterInterceptor implements Interceptor {

    protected void onRequest(Request.Builder builder) {

    }

    /**
     * Receives the parameters already on the request. Anything put here overrides an entry with
     * the same name.
     */
    protected abstract void onPrepareParameters(Map<String, String> parameters);

    private void putQueryParameters(HttpUrl url, Map<String, String> parameters) {
        // Pairs are read as the URL encodes them, so a value may hold '&' or '='. Pairs without
        // '=' or with an empty value are dropped, as in "a" or "a=". A repeated key keeps its last value.
        for (int i = 0; i < url.querySize(); i++) {
            final String value = url.queryParameterValue(i);
            if (StringUtils.isNotEmpty(value)) {
                parameters.put(url.queryParameterName(i), value);
            }
        }
    }

    private void putPostParameters(final RequestBody body, Map<String, String> parameters) {
        if (!(body instanceof FormBody)) {
            return;
        }

        final FormBody formBody = (FormBody) body;
        for (int i = 0; i < formBody.size(); i++) {
            // Every form field is copied, empty values included, unlike the query path. A repeated
            // name keeps its last value.
            parameters.put(formBody.encodedName(i), formBody.value(i));
        }
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        onRequest(builder);
        request = builder.build();
        HttpUrl url = request.url();
        // The builder starts from the original URL, so query pairs that were left out of the map,
        // such as empty ones, stay in the URL unchanged.
        HttpUrl.Builder urlBuilder = url.newBuilder().scheme(url.scheme()).host(url.host());
        boolean isGet = request.method().equalsIgnoreCase("get");
        // A HashMap, so parameters are not written back in the request's original order.
        Map<String, String> parameters = new HashMap<String, String>();
        if (isGet) {
            putQueryParameters(url, parameters);
        } else {
            putPostParameters(request.body(), parameters);
        }
        onPrepareParameters(parameters);
        String[] keys = parameters.keySet().toArray(new String[]{});
        RequestBody body = null;
        // GET requests carry the parameters in the query, others in a form body
        if (isGet) {
            for (String key : keys) {
                // setQueryParameter replaces every pair with that name. Example: GET ?a=1&b= with
                // a subclass adding c=2 gives the map {a=1, c=2} and the URL ?a=1&b=&c=2.
                urlBuilder.setQueryParameter(key, parameters.get(key));
            }
            // A GET keeps whatever body it already had.
            body = request.body();
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : keys) {
                formBuilder.add(key, parameters.get(key));
            }
            // For other methods, the form body is rebuilt from the map alone.
            body = formBuilder.build();
        }

        Request newRequest = request.newBuilder()
                .method(request.method(), body)
                .url(urlBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }

}
