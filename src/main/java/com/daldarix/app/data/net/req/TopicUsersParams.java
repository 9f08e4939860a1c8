/*
 * Holds the topic, paging context and page size for a topic user list. toMap leaves out topic and
 * context when they are empty, but always sends size, so a size of 0 goes out as "0".
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TopicUsersParams {
    public String context;
    public int size;
    public String topic;

    public TopicUsersParams(String topic, String context, int size) {
        this.topic = topic;
        this.context = context;
        this.size = size;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(topic)) {
            map.put("topic", topic);
        }
        if (StringUtils.isNotEmpty(context)) {
            map.put("context", context);
        }
        map.put("size", String.valueOf(size));
        return map;
    }
}
