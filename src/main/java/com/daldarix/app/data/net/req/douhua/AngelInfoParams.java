/*
 * Wraps a target user id and a ticket flag as string request parameters; toMap sends both keys on
 * every call.
 */
package com.daldarix.app.data.net.req.douhua;

import java.util.HashMap;
import java.util.Map;

public class AngelInfoParams {

    public long otherUid;

    public int isUseTicket = 0; //1-使用 0-不使用

    /**
     * Leaves isUseTicket at 0, so the ticket is not used.
     */
    public AngelInfoParams(long otherUid) {
        this.otherUid = otherUid;
    }

    public AngelInfoParams(long otherUid, int isUseTicket) {
        this.otherUid = otherUid;
        this.isUseTicket = isUseTicket;
    }

    public Map<String, String> toMap() {
        Map<String, String> ps = new HashMap<>();
        ps.put("otherUid", String.valueOf(otherUid));
        ps.put("isUseTicket", String.valueOf(isUseTicket));
        return ps;
    }
}
