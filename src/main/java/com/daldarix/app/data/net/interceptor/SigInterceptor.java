/*
 * Adds an apikey parameter, then hands the whole parameter map to SignUtils.genSig.
 */
package com.daldarix.app.data.net.interceptor;

import com.daldarix.app.data.utils.SignUtils;

import java.util.Map;

public class SigInterceptor extends ParameterInterceptor {

    @Override
    protected void onPrepareParameters(Map<String, String> parameters) {
        parameters.put("apikey", "YOUR_API_KEY");
        // Runs after apikey is put, so the key is part of the map genSig receives.
        SignUtils.genSig(parameters);
    }
}
