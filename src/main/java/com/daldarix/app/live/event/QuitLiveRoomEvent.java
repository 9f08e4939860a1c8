/*
 * Event object with one boolean, isHost, set by the constructor.
 */
package com.daldarix.app.live.event;

/**
 * 退出直播间
 */
public class QuitLiveRoomEvent {
    public boolean isHost;

    public QuitLiveRoomEvent(boolean isHost) {
        this.isHost = isHost;
    }
}
