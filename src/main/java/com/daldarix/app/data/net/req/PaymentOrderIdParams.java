/*
 * Builds a payment order request map. productId is always put. extOtherUid is added only when
 * above zero, and source whenever it is non-null, so an empty source string is still sent.
 */
package com.daldarix.app.data.net.req;

import java.util.HashMap;
import java.util.Map;

public class PaymentOrderIdParams {
    public String productId; //列表中的productId
    public long extOtherUid; // 额外字段
    public String source;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        if (extOtherUid > 0)
            map.put("extOtherUid", String.valueOf(extOtherUid));
        if (source != null)
            map.put("source", source);
        return map;
    }
}
