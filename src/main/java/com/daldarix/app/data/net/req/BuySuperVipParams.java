/*
 * Holds the fields of a super VIP purchase request and turns them into a parameter map. type is
 * always put, even when null. sourceRelatedUid is added only when above zero, and sourcePage only
 * when non-empty, so a 0 uid or an empty page sends nothing for that key.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BuySuperVipParams {
    private final String type; // 类型
    private final String sourcePage; // 来源页面
    private final long sourceRelatedUid; // 来源相关UID

    public BuySuperVipParams(String type, long sourceRelatedUid, String sourcePage) {
        this.type = type;
        this.sourcePage = sourcePage;
        this.sourceRelatedUid = sourceRelatedUid;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (sourceRelatedUid > 0) {
            map.put("sourceRelatedUid", String.valueOf(sourceRelatedUid));
        }
        if (StringUtils.isNotEmpty(sourcePage)) {
            map.put("sourcePage", sourcePage);
        }
        return map;
    }
}
