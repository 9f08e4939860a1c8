/*
 * Runs an RtcEngine on its own looper thread so that engine setup, channel join and leave,
 * configuration, preview and exit execute on that thread. run() prepares the looper, creates the
 * handler and the engine, then sets mReady; callers must start the thread and call waitForReady
 * first, because the posting methods need mWorkerHandler. Each posting method checks whether it is
 * on the worker thread; if not, it packs its arguments into a Message and returns, and
 * WorkerHandler later calls the same method on the worker thread. Audio-mixing, mute and toggle
 * methods call the engine directly on the caller's thread instead.
 */
package com.daldarix.app.agora;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.daldarix.app.controller.Storage;
import com.daldarix.app.log.LogUtil;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import util.errors.ErrorLogger;

import java.io.File;

public class AgoraWorkerThread extends Thread {
    private final static String LOG_TAG = "[" + AgoraWorkerThread.class.getSimpleName() + "] ";

    /**
     * Message codes understood by WorkerHandler; they only need to be distinct.
     */
    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010; // quit this thread
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;
    private static final int ACTION_WORKER_CONFIG_ENGINE = 0X2012;
    private static final int ACTION_WORKER_PREVIEW = 0X2014;
    private static final String EMPTY_DATA = "";

    private Context mContext = null;
    private WorkerHandler mWorkerHandler;
    /**
     * Volatile so that the waitForReady poller on another thread sees the write made at the end of
     * run() setup; exit() clears it.
     */
    private volatile boolean mReady;
    /**
     * Created inside run() after Looper.prepare(), so the no-arg Handler constructor binds it to
     * this thread's looper. It calls back into the thread until release(), after which late
     * messages are dropped with a log line.
     */
    private final static class WorkerHandler extends Handler {

        private AgoraWorkerThread workerThread;

        WorkerHandler(AgoraWorkerThread thread) {
            this.workerThread = thread;
        }

        public void release() {
            this.workerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {

            if (null == workerThread) {
                LogUtil.d2(LOG_TAG, "handler is already released! " + msg.what);
                return;
            }

            switch (msg.what) {
                case ACTION_WORKER_THREAD_QUIT:
                    workerThread.exit();
                    break;
                case ACTION_WORKER_JOIN_CHANNEL:
                    // Unpacking must match the senders: join sends String[]{channel} with uid in
                    // arg1, config sends Object[]{role}, and preview sends Object[]{start, view,
                    // uid}; the (int) and (boolean) casts unbox the autoboxed values.
                    workerThread.joinChannel(((String[])msg.obj)[0], msg.arg1);
                    break;

                case ACTION_WORKER_LEAVE_CHANNEL:
                    workerThread.leaveChannel((String) msg.obj);
                    break;

                case ACTION_WORKER_CONFIG_ENGINE:
                    workerThread.configEngine((int)((Object[])msg.obj)[0]);
                    break;

                case ACTION_WORKER_PREVIEW:
                    workerThread.preview((boolean)((Object[])msg.obj)[0], (SurfaceView)((Object[])msg.obj)[1], (int)((Object[])msg.obj)[2]);
                    break;
            }
        }
    }

    private EngineConfig mEngineConfig;

    private AgoraEngineEventHandler mEngineEventHandler;

    private RtcEngine mRtcEngine;

    /**
     * Mirrors of engine audio state flipped by the switch methods; configEngine sets all three
     * back to match the engine.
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

    public AgoraWorkerThread(final Context ctx) {
        mContext = ctx;

        mEngineConfig = new EngineConfig();
        mEngineEventHandler = new AgoraEngineEventHandler(mContext, mEngineConfig);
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

    /**
     * Order matters: the handler must exist before mReady is set, because callers released by
     * waitForReady post to it at once; Looper.loop() then blocks until exit() quits it.
     */
    @Override
    public void run() {
        Looper.prepare();

        mWorkerHandler = new WorkerHandler(this);

        ensureRtcEngineReadyLock();

        mReady = true;
        Looper.loop();
    }

    /**
     * Called from run() and from the posting methods once they run on the worker thread, so the
     * engine is created on this thread. A failed create is logged and rethrown, leaving mRtcEngine
     * null.
     */
    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            String appId = AgoraConstant.APP_ID;
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
            try {
                mRtcEngine = RtcEngine.create(mContext, AgoraConstant.APP_ID, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                ErrorLogger.log(e);
                throw new RuntimeException(e);
            }
            mRtcEngine.setAudioProfile(1, 5);
            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + mContext.getPackageName() + "/log/agora-rtc.log");

            mRtcEngine.enableAudioVolumeIndication(400, 3);

            mRtcEngine.setEnableSpeakerphone(true);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            mRtcEngine.enableInEarMonitoring(false);

            LogUtil.d2(LOG_TAG, " ================> Agora RtcEngine(for live) has been initialized!");
        }

        return mRtcEngine;
    }

    /**
     * Not posted to the worker thread. The static RtcEngine.destroy() releases the engine, and
     * clearing the field lets ensureRtcEngineReadyLock create a fresh one afterwards.
     */
    public void destroyEngine() {
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
            LogUtil.d2(LOG_TAG, " ================> Agora RtcEngine(for live) has been destroyed!");
        }
    }

    /**
     * From another thread this only queues the quit message and returns at once. On the worker
     * thread, Looper.quit() discards messages still queued, loop() returns and run() ends;
     * release() then makes the handler ignore anything posted afterwards.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }

        mReady = false;

        LogUtil.d2(LOG_TAG, "===> exit() > start");
        Looper.myLooper().quit();
        mWorkerHandler.release();
        LogUtil.d2(LOG_TAG, "===> exit() > end");
    }

    public final void preview(boolean start, SurfaceView view, int uid) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_PREVIEW;
            // Packed in the order WorkerHandler unpacks: start, view, uid.
            envelop.obj = new Object[] {start, view, uid};
            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        if (start) {
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            mRtcEngine.startPreview();
        } else {
            mRtcEngine.stopPreview();
        }
    }

    /**
     * Polls mReady every 20 ms, blocking the caller until run() has created the handler and
     * engine; an interrupt is printed and polling continues.
     */
    public final void waitForReady() {
        for (; ; ) {
            if (mReady) {
                break;
            }

            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void joinChannel(String channel, int uid) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[]{channel};
            envelop.arg1 = uid;
            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        // No token and empty optional info are passed; mChannel is recorded without checking the
        // join's return value.
        mRtcEngine.joinChannel(null, channel, EMPTY_DATA, uid);

        mEngineConfig.mChannel = channel;

        LogUtil.d2(LOG_TAG, "===> joinChannel " + channel + " " + uid);
    }

    /**
     * Does not need the engine: without one the leave call is skipped, but EngineConfig.reset()
     * still clears mChannel, while role, uid and profile carry into the next session.
     */
    public final void leaveChannel(String extra) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = extra;
            mWorkerHandler.sendMessage(envelop);
            return;
        }

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }

        int clientRole = mEngineConfig.mClientRole;
        mEngineConfig.reset();
        LogUtil.d2(LOG_TAG, "===> leaveChannel " + extra + " for clientRole=" + clientRole);
    }

    public final void enablePreProcessor() {
    }

    public final void disablePreProcessor() {
    }


    final public void setClientRole(int role) {
        mRtcEngine.setClientRole(role);
        LogUtil.d2(LOG_TAG, "===> setClientRole=" + role);
    }

    /**
     * Writes the shared static defaults in AgoraConstant, so every later reader of
     * PRP_DEFAULT_LIGHTNESS and PRP_DEFAULT_SMOOTHNESS sees these values.
     */
    public final void setPreParameters(float lightness, float smoothness) {
        AgoraConstant.PRP_DEFAULT_LIGHTNESS = lightness;
        AgoraConstant.PRP_DEFAULT_SMOOTHNESS = smoothness;
    }

    public void setUid(long mUid) {
        mEngineConfig.mUid = mUid;
    }

    public boolean checkIfNoNeedRejoinChannel(String newChannel) {
        return null != newChannel && newChannel.equals(mEngineEventHandler.getCurrentChannel());
    }

    /**
     * After applying the role, puts audio into a known state: audio enabled, local capture on,
     * in-ear monitoring off, recording volume 100 and stream unmuted. Each flag is updated to
     * match, so the next switch call flips from that state.
     */
    final public void configEngine(int role) {
        if (Thread.currentThread() != this) {
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_CONFIG_ENGINE;
            envelop.obj = new Object[] {role};
            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        mEngineConfig.mClientRole = role;
        mRtcEngine.setClientRole(role);

        isAudioEnabled = true;
        mRtcEngine.enableAudio();
        mRtcEngine.enableLocalAudio(true);
        isInEarMonitoring = false;
        mRtcEngine.enableInEarMonitoring(isInEarMonitoring);
        mRtcEngine.adjustRecordingSignalVolume(100);
        isLocalAudioMuted = false;
        mRtcEngine.muteLocalAudioStream(isLocalAudioMuted);

        LogUtil.d2(LOG_TAG, "=======> configEngine " + role + " " + mEngineConfig.mVideoProfile);
    }

    /**
     * Mutes through recording volume rather than muteLocalAudioStream: from unmuted the flag
     * becomes true, volume is set to 0 and true returns; the next call sets 100 and returns false.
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
     * Has no effect when Storage gives no path or the engine is not yet created; the filter is set
     * before the file is redirected.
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
