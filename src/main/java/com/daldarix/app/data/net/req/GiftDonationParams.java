/*
 * Collects the fields of a gift donation, and toMap turns each into a string. All five keys are
 * sent every time, so unset numeric fields go out as "0".
 */
package com.daldarix.app.data.net.req;

import java.util.HashMap;
import java.util.Map;

public class GiftDonationParams {
    public long receiverUid; //赠送的接收者ID
    public long giftId; //礼物ID
    public int num; //礼物数量
    public long relatedId; //相关的ID
    public int bizType = 0; //业务类型

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // The single receiverUid is sent under the key receiverUidArrayStr.
        map.put("receiverUidArrayStr", String.valueOf(receiverUid));
        map.put("giftId", String.valueOf(giftId));
        map.put("num", String.valueOf(num));
        map.put("relatedId", String.valueOf(relatedId));
        map.put("bizType", String.valueOf(bizType));
        return map;
    }


}
