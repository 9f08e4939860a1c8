/*
 * Collects a report's fields and maps them all to strings. relatedId goes through
 * StringUtils.toString under the key relatiedId. reasonStr and content are put as they are, null
 * included, and reportType and reason always go out as numbers.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportParams {

    public Long relatedId; //  举报关联ID

    public int reportType;

    public int reason; // 投诉的原因

    public String reasonStr; // 用户选中的原因内容

    public String content;

    public Map<String,String> toMap(){
        Map<String,String> map = new HashMap<>();
        map.put("relatiedId", StringUtils.toString(relatedId));
        map.put("reportType", String.valueOf(reportType));
        map.put("reason", String.valueOf(reason));
        map.put("reasonStr", reasonStr);
        map.put("content",content);
        return map;
    }
}
