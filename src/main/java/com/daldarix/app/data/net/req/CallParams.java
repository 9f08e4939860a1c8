/*
 * Builds the map for a call request. Both constructors put toUid and mediaType. The longer one
 * also adds callInviteId, but only when it is above zero, and callTopic, but only when it is
 * non-empty.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;

public class CallParams extends HashMap<String, String> {

    public CallParams(long uid ,String type){
        put("toUid", StringUtils.toString(uid));
        put("mediaType", type);
    }
    public CallParams(long uid, String type, long callInviteId, String callTopic) {
        put("toUid", StringUtils.toString(uid));
        put("mediaType", type);
        if (callInviteId > 0) {
            put("callInviteId", StringUtils.toString(callInviteId));
        }
        if (StringUtils.isNotEmpty(callTopic)) {
            put("callTopic", callTopic);
        }
    }
}
