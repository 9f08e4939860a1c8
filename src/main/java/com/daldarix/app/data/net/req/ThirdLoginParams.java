/*
 * Collects the fields of a third-party login and maps them for the request. code, accessToken and
 * openId are each added only when non-empty, so only the credentials actually supplied are sent.
 * marketChannel and loginType are always put, even when null.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginParams {
    /**
     * Values intended for the loginType field.
     */
    public static final String LOGIN_TYPE_WECHAT = "wechat";
    public static final String LOGIN_TYPE_QQ = "qq";

    public String code;

    public String accessToken;
    public String openId;

    public String loginType;

    public String marketChannel;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(code)) {
            map.put("code", code);
        }
        if (StringUtils.isNotEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }
        if (StringUtils.isNotEmpty(openId)) {
            map.put("openId", openId);
        }
        map.put("marketChannel", marketChannel);
        map.put("loginType", loginType);
        return map;
    }
}
