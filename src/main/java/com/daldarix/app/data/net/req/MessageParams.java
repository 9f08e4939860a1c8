/*
 * Carries a chat message's fields and converts them into a parameter map in which all six keys are
 * always present. content and resourceJson pass through StringUtils.ensureNotEmpty, and the
 * numeric fields are turned into strings as they are.
 */
package com.daldarix.app.data.net.req;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageParams {
    public long toUid;

    public String content;

    public int   chatMsgType; //  聊天消息类型

    /**
     * If left unset, this is sent as "-1".
     */
    public int   unlockPrice = -1;//  解锁消息表价价格

    public int   isGroupMsg;//  是否群聊消息

    public String resourceJson;

    public Map<String,String> toMap(){
        Map<String,String> map = new HashMap<>();
        map.put("toUid", String.valueOf(toUid));
        map.put("content", StringUtils.ensureNotEmpty(content));
        map.put("chatMsgType", String.valueOf(chatMsgType));
        map.put("unlockPrice", String.valueOf(unlockPrice));
        map.put("resourceJson", StringUtils.ensureNotEmpty(resourceJson));
        map.put("isGroupMsg", String.valueOf(isGroupMsg));
        return map;
    }
}
