/*
 * Holds the page size and paging context for a recommendation request, fixed at construction.
 * toMap always sends size, and adds context only when it is non-empty, so a null or empty context
 * sends size alone.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RecommendParams {
    private final String context;
    private final int size;

    public RecommendParams(int size, String context) {
        this.context = context;
        this.size = size;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(context)) {
            map.put("context", context);
        }
        map.put("size", String.valueOf(size));
        return map;
    }
}
