/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora voice SDK (not served by any
 * registry). The app overrides these callbacks; every one is a no-op here. The stand-in engine
 * (RtcEngine) calls onJoinChannelSuccess, onLeaveChannel and onAudioMixingFinished on its own
 * event thread, never on the caller's thread.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Call statistics handed to onLeaveChannel and onRtcStats; the stand-in measures nothing. */
    public static class RtcStats {
    }

    /** One speaker's volume in onAudioVolumeIndication; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onAudioMixingFinished() {
    }
}
