/*
 * Builds the phone-binding request map. mobile, code and password are each added only when
 * non-empty, so a blank argument leaves its key out instead of sending it empty.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;

public class BindPhoneParams extends HashMap<String, String> {

    public BindPhoneParams(String mobile, String code, String password) {
        if (StringUtils.isNotEmpty(mobile)) {
            put("mobile", mobile);
        }
        if (StringUtils.isNotEmpty(code)) {
            put("code", code);
        }

        if (StringUtils.isNotEmpty(password)) {
            put("password", password);
        }
    }

    public String mobile;
    public String code;
}
