/*
 * Live message announcing a closed live, carrying the whole LiveEntity; toString prints it
 * together with pushTime.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.entity.live.LiveEntity;

public class LiveCloseMsg extends LiveBaseMsg {
    public LiveEntity live;


    @Override
    public String toString() {
        return "LiveCloseMsg{" +
                "live=" + live +
                ", pushTime=" + pushTime +
                '}';
    }
}
