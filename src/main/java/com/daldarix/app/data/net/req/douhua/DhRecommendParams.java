/*
 * Immutable paging request for the recommendation feed, built from a page size and the context
 * string the server returned.
 */
package com.daldarix.app.data.net.req.douhua;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 动态推荐
 */

public class DhRecommendParams {

    private final String context; // 时间上下文，接口返回 postTimestamp_ignoreUids_version
    private final int size; // 分页大小，建议每页20条左右

    public DhRecommendParams(int size, String context) {
        this.context = context;
        this.size = size;
    }

    public Map<String, String> toMap() {
        Map<String, String> ps = new HashMap<>();
        // With a null or empty context, only size is sent; otherwise the server's context string
        // is passed back unchanged.
        if (StringUtils.isNotEmpty(context)) {
            ps.put("context", context);
        }
        ps.put("size", String.valueOf(size));
        return ps;
    }


}
