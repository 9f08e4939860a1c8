/*
 * Wraps a LiveVoiceRoomInfoVO as one event object. toString embeds roomInfo's own string form, or
 * the text "null" when the field is null.
 */
package com.daldarix.app.live.event;

import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;

public class LiveResumeEvent {
    public LiveVoiceRoomInfoVO roomInfo;

    public LiveResumeEvent(LiveVoiceRoomInfoVO roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String toString() {
        return "LiveResumeEvent{" +
                "roomInfo=" + roomInfo +
                '}';
    }
}
