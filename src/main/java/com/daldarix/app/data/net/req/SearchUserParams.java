/*
 * Holds a user search query, page size and paging context, fixed at construction. toMap always
 * sends size, and adds query and context only when each is non-empty, so an empty query leaves out
 * the query key.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchUserParams {
    private final String query;
    private final String context;
    private final int size;

    public SearchUserParams(String query, int size, String context) {
        this.context = context;
        this.size = size;
        this.query = query;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(context)) {
            map.put("context", context);
        }
        if (StringUtils.isNotEmpty(query)) {
            map.put("query", query);
        }
        map.put("size", String.valueOf(size));
        return map;
    }
}
