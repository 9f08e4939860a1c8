/*
 * A parameter map holding mobile and password, each put as given even when null or empty.
 */
package com.daldarix.app.data.net.req;

import java.util.HashMap;

public class LoginParams extends HashMap<String, String> {

    public LoginParams(String mobile, String password) {
        put("mobile", mobile);
        put("password", password);
    }
}
