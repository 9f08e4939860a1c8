/*
 * Base extended by each Live*Msg class in this package, adding room, live, message id and push
 * time to BaseEmptyMsg.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.message.entity.BaseEmptyMsg;

/**
 * Fields shared by live messages.
 */
public class LiveBaseMsg extends BaseEmptyMsg {
    public long roomId;

    public long liveId;

    public String msgId;

    public long pushTime;

}
