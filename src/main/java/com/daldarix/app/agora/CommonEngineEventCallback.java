/*
 * No-op implementation of every IEngineEventCallback method, so a listener can extend it, override
 * only the events it needs and register through AgoraEngineEventHandler.addEventHandler.
 */
package com.daldarix.app.agora;

import io.agora.rtc.IRtcEngineEventHandler;

public class CommonEngineEventCallback implements IEngineEventCallback {

    @Override
    public void onAudioMixingFinished() {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }


}
