/*
 * Receives RTC engine events and relays them to the owning AgoraEngineEventHandler. Join, leave,
 * audio-volume, user joined/offline and audio-mixing-finished events go to every callback stored
 * as a key in its mEventHandlerList, while other events are only logged or ignored. Join, rejoin
 * and leave also keep handler.currentChannel in step with the engine's channel, so that field
 * reads null after a leave.
 */
package com.daldarix.app.agora;

import com.daldarix.app.log.LogUtil;

import io.agora.rtc.IRtcEngineEventHandler;

class EngineEventDispatcher extends IRtcEngineEventHandler {

    /**
     * Shared owner whose currentChannel and mEventHandlerList this dispatcher reads and writes;
     * only the map's keys are used as callbacks.
     */
    final AgoraEngineEventHandler handler;

    EngineEventDispatcher(AgoraEngineEventHandler engineEventHandler) {
        this.handler = engineEventHandler;
    }

    @Override
    public void onWarning(int warn) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onWarning, warn=" + warn);
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onError, err=" + err);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onJoinChannelSuccess, channel=" + channel + ", uid=" + uid);
        handler.currentChannel = channel;
        // Callbacks run in the key-set iteration order of mEventHandlerList, after currentChannel
        // has been set, so a callback can already read the new channel.
        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }


    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        // After a rejoin the channel is updated but no callback is notified and nothing is logged,
        // unlike a first join.
        handler.currentChannel = channel;
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onLeaveChannel");
        // Cleared before the callbacks run, so they see no current channel.
        handler.currentChannel = null;
        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onLeaveChannel(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats rtcStats) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onFirstLocalVideoFrame");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onFirstRemoteVideoDecoded, uid=" + uid);
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onUserJoined, uid=" + uid);


        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onUserOffline, uid=" + uid);


        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
    }

    @Override
    public void onAudioMixingFinished() {
        LogUtil.d2(AgoraEngineEventHandler.LOG_TAG, "--- onAudioMixingFinished");

        for (IEngineEventCallback callback : handler.mEventHandlerList.keySet()) {
            callback.onAudioMixingFinished();
        }
    }
}
