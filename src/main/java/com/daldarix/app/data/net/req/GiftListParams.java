/*
 * Builds the gift list query. A type of 0, the default, leaves the type parameter out entirely.
 */
package com.daldarix.app.data.net.req;

import java.util.HashMap;
import java.util.Map;

public class GiftListParams {
    public int type = 0; //礼物分类ID

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (type != 0)
            map.put("type", String.valueOf(type));
        return map;
    }
}
