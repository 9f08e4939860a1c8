/*
 * Wraps one RtcEngine and drives it synchronously on whichever thread calls it.
 * ensureRtcEngineReadyLock creates the engine lazily and is called first by start, preview,
 * joinChannel and configEngine; the audio-mixing, role, mute and toggle methods call mRtcEngine
 * without a null check. Channel and role bookkeeping lives in an EngineConfig that is also handed
 * to the AgoraEngineEventHandler, whose engine callback object goes to RtcEngine.create.
 */
package com.daldarix.app.agora;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.daldarix.app.controller.Storage;
import com.daldarix.app.log.LogUtil;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import util.errors.ErrorLogger;

import java.io.File;

public class AgoraManager {
    private final static String LOG_TAG = "[" + AgoraManager.class.getSimpleName() + "] ";

    private Context mContext = null;

    private EngineConfig mEngineConfig;

    private AgoraEngineEventHandler mEngineEventHandler;

    private RtcEngine mRtcEngine;

    /**
     * Local mirrors of engine audio state, kept in step only by this class's own methods; changes
     * made through getRtcEngine are not reflected here.
     */
    private boolean isLocalAudioMuted = false;
    private boolean isAudioEnabled = true;
    private boolean isInEarMonitoring = false;

    public void stopAudioMixing() {
        mRtcEngine.stopAudioMixing();
    }

    public void pauseAudioMixing() {
        mRtcEngine.pauseAudioMixing();
    }

    public void resumeAudioMixing() {
        mRtcEngine.resumeAudioMixing();
    }

    public void startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mRtcEngine.startAudioMixing(filePath, loopback, replace, cycle);
    }

    public void adjustAudioMixingVolume(int volume) {
        mRtcEngine.adjustAudioMixingVolume(volume);
    }

    public AgoraManager(final Context ctx) {
        mContext = ctx;

        mEngineConfig = new EngineConfig();
        mEngineEventHandler = new AgoraEngineEventHandler(mContext, mEngineConfig);
    }

    public void start() {
        ensureRtcEngineReadyLock();
    }

    public AgoraEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public boolean isLocalAudioMuted() {
        return isLocalAudioMuted;
    }

    // Creates and configures the engine on the first call only
    public void ensureRtcEngineReadyLock() {
        if (mRtcEngine != null) {
            return;
        }
        String appId = AgoraConstant.APP_ID;
        // TextUtils.isEmpty rejects only null or ""; any other id goes straight to
        // RtcEngine.create.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        try {
            mRtcEngine = RtcEngine.create(mContext, AgoraConstant.APP_ID, mEngineEventHandler.mRtcEventHandler);
        } catch (Exception e) {
            // A creation failure is logged and rethrown unchecked, leaving mRtcEngine null, so a
            // later call tries creation again.
            ErrorLogger.log(e);
            throw new RuntimeException(e);
        }
        mRtcEngine.setAudioProfile(2, 1);

        mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

        mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                + File.separator + mContext.getPackageName() + "/log/agora-rtc.log");

        // Turns on the engine's periodic speaker-volume reports with a 400 ms interval and
        // smoothing factor 3.
        mRtcEngine.enableAudioVolumeIndication(400, 3);

        mRtcEngine.setEnableSpeakerphone(true);
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        mRtcEngine.enableInEarMonitoring(false);

        LogUtil.d2(LOG_TAG, " ================> Agora RtcEngine(for live) has been initialized!");
    }

    /**
     * With start true the view becomes the local video canvas in RENDER_MODE_HIDDEN before preview
     * starts; with false only the preview stops and view and uid are ignored.
     */
    final public void preview(boolean start, SurfaceView view, int uid) {

        ensureRtcEngineReadyLock();

        if (start) {
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            mRtcEngine.startPreview();
        } else {
            mRtcEngine.stopPreview();
        }
    }

    final public void joinChannel(String channel, int uid) {
        ensureRtcEngineReadyLock();

        // No token and empty optional info are passed; the return value is not checked, so
        // mChannel below is recorded even if the join request fails.
        mRtcEngine.joinChannel(null, channel, "", uid);

        mEngineConfig.mChannel = channel;

        LogUtil.d2(LOG_TAG, "===> joinChannel " + channel + " " + uid);
    }

    /**
     * Works without an engine: the leave call is skipped but the config is still reset. reset
     * clears only mChannel, so role, uid and profile carry into the next join.
     */
    final public void leaveChannel(String extra) {

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }

        int clientRole = mEngineConfig.mClientRole;
        mEngineConfig.reset();
        LogUtil.d2(LOG_TAG, "===> leaveChannel " + extra + " for clientRole=" + clientRole);
    }


    final public void setClientRole(int role) {
        mRtcEngine.setClientRole(role);
        LogUtil.d2(LOG_TAG, "===> setClientRole=" + role);
    }

    public void setUid(long mUid) {
        mEngineConfig.mUid = mUid;
    }

    /**
     * True only for a non-null newChannel equal to the event handler's currentChannel;
     * EngineConfig.mChannel, set by joinChannel, is not consulted.
     */
    public boolean checkIfNoNeedRejoinChannel(String newChannel) {
        return null != newChannel && newChannel.equals(mEngineEventHandler.getCurrentChannel());
    }

    /**
     * Stores and applies the role, then restores recording volume 100 and unmutes, resetting
     * isLocalAudioMuted so the next switchMuteLocalAudioStream mutes. Unlike
     * AgoraWorkerThread.configEngine, the audio-enabled and in-ear flags are left as they are.
     */
    final public void configEngine(int role) {
        ensureRtcEngineReadyLock();

        mEngineConfig.mClientRole = role;
        mRtcEngine.setClientRole(role);

        mRtcEngine.adjustRecordingSignalVolume(100);
        isLocalAudioMuted = false;
        mRtcEngine.muteLocalAudioStream(isLocalAudioMuted);

        LogUtil.d2(LOG_TAG, "=======> configEngine " + role + " " + mEngineConfig.mVideoProfile);
    }

    /**
     * Mutes by dropping recording volume to 0 rather than calling muteLocalAudioStream: from
     * unmuted the flag becomes true, volume goes to 0 and true returns; the next call restores 100
     * and returns false.
     */
    public boolean switchMuteLocalAudioStream() {
        isLocalAudioMuted = !isLocalAudioMuted;

        if (isLocalAudioMuted) {
            adjustRecordingSignalVolume(0);
        } else {
            adjustRecordingSignalVolume(100);
        }

        return isLocalAudioMuted;
    }


    public void muteLocalAudioStream(boolean isMuted) {
        mRtcEngine.muteLocalAudioStream(isMuted);
    }


    public void enableLocalAudioStream() {
        isLocalAudioMuted = false;
        adjustRecordingSignalVolume(100);
    }

    public boolean switchLocalAudio() {
        isAudioEnabled = !isAudioEnabled;
        if (isAudioEnabled) {
            mRtcEngine.enableAudio();
        } else {
            mRtcEngine.disableAudio();
        }
        return isAudioEnabled;
    }

    public boolean switchInEarMonitoring() {
        isInEarMonitoring = !isInEarMonitoring;
        mRtcEngine.enableInEarMonitoring(isInEarMonitoring);
        return isInEarMonitoring;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return mRtcEngine.adjustRecordingSignalVolume(volume);
    }

    /**
     * Has no effect when Storage gives no path or the engine has not been created yet; the log
     * filter is set before the file is redirected.
     */
    public void setLog(long orderId, long pillsId) {
        String path = Storage.getLogPath(orderId, pillsId);
        if (null == path) {
            return;
        }

        if (null != mRtcEngine) {
            mRtcEngine.setLogFilter(15);
            mRtcEngine.setLogFile(path);
        }
    }
}
