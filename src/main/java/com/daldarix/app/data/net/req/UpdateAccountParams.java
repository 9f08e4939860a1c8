package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateAccountParams {
    public String accountJson; // 要修改的账号信息, json 字符串

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Left out when empty, since a form field map cannot carry null values.
        if (StringUtils.isNotEmpty(accountJson)) {
            map.put("accountJson", accountJson);
        }
        return map;
    }
}
