/*
 * Holds the registration form and turns it into a name-to-value map whose keys match the field
 * names; only non-empty values are included.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterParams {
    public String mobile;

    public String password; // 已加密的密码

    public String code; // 短信验证码

    public String marketChannel; // 推广渠道

    public String membershipInviteCode; // 邀请码

    /**
     * Builds a new map on each call; with every field null or empty it returns an empty map, never
     * null. A HashMap keeps no key order.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Empty fields are left out, since a form field map cannot carry null values.
        if (StringUtils.isNotEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (StringUtils.isNotEmpty(password)) {
            map.put("password", password);
        }
        if (StringUtils.isNotEmpty(code)) {
            map.put("code", code);
        }
        if (StringUtils.isNotEmpty(marketChannel)) {
            map.put("marketChannel", marketChannel);
        }
        if (StringUtils.isNotEmpty(membershipInviteCode)) {
            map.put("membershipInviteCode", membershipInviteCode);
        }
        return map;
    }
}
