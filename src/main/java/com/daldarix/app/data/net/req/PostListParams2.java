/*
 * Holds the paging and filter values for a post list request, fixed at construction. toMap sends
 * all four keys every time, so an otherUid or postType of 0 goes out as "0" rather than being left
 * out.
 */
package com.daldarix.app.data.net.req;

import java.util.HashMap;
import java.util.Map;

public class PostListParams2 {
    private final int size; // 分页尺寸
    private final long otherUid; // 指定用户ID
    private final String context; // 分页上下文
    private final int postType;

    public PostListParams2(int size, long otherUid, String context, int postType) {
        this.size = size;
        this.otherUid = otherUid;
        this.context = context;
        this.postType = postType;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("size", String.valueOf(size));
        map.put("otherUid", String.valueOf(otherUid));
        map.put("context", String.valueOf(context));
        map.put("postType", String.valueOf(postType));
        return map;
    }
}
