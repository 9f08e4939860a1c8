/*
 * Listener contract for engine events, covering channel join and leave, remote users joining or
 * going offline, speaker volume reports and audio-mixing completion, registered with
 * AgoraEngineEventHandler.
 */
package com.daldarix.app.agora;

import io.agora.rtc.IRtcEngineEventHandler;

public interface IEngineEventCallback {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 音量回调
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onAudioMixingFinished();
}
