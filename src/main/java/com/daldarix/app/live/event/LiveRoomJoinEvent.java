/*
 * Event object holding one LiveVoiceRoomInfoVO, set by the constructor without a null check.
 */
package com.daldarix.app.live.event;

import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;

/**
 * 加入直播间
 */
public class LiveRoomJoinEvent {

    public LiveVoiceRoomInfoVO roomInfo;

    public LiveRoomJoinEvent(LiveVoiceRoomInfoVO roomInfo) {
        this.roomInfo = roomInfo;
    }

}
