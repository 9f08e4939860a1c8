/*
 * Stand-in for io.agora.rtc.RtcEngine of the Agora voice SDK (not served by any registry).
 *
 * A plain voice engine for a machine with no Agora service: it carries no audio between users,
 * but it answers what the app waits on, on its own event thread as the SDK does:
 * - joinChannel  -> onJoinChannelSuccess(channel, uid, elapsed)
 * - leaveChannel -> onLeaveChannel(stats)
 * - startAudioMixing plays the file locally with android.media.MediaPlayer; when it has played
 *   to its end (cycle times, or never for a negative cycle) -> onAudioMixingFinished().
 *   A file the player cannot open makes startAudioMixing return -1 and no callback follows.
 * Callbacks keep the order of the calls. create() may be called any number of times: it returns
 * the one engine and makes the handler given last the one that is called back. destroy() ends
 * it, and the next create() makes a new one. Every other setting is accepted and answers 0.
 */
package io.agora.rtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;

import io.agora.rtc.video.VideoCanvas;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    private static final String TAG = "RtcEngine";

    private static RtcEngine sEngine;

    private final ExecutorService mEventThread = Executors.newSingleThreadExecutor();
    private volatile IRtcEngineEventHandler mHandler;

    private MediaPlayer mMixingPlayer;
    private int mMixingCyclesLeft;
    private float mMixingVolume = 1f;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (sEngine == null) {
            sEngine = new RtcEngine();
        }
        sEngine.mHandler = handler;
        return sEngine;
    }

    public static synchronized void destroy() {
        if (sEngine != null) {
            sEngine.stopAudioMixing();
            sEngine.mEventThread.shutdown();
            sEngine = null;
        }
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    /** Runs a callback on the event thread, after whatever was queued before it. */
    private void post(final Callback callback) {
        if (mEventThread.isShutdown()) {
            return;
        }
        mEventThread.execute(new Runnable() {
            @Override
            public void run() {
                IRtcEngineEventHandler handler = mHandler;
                if (handler != null) {
                    callback.call(handler);
                }
            }
        });
    }

    private interface Callback {
        void call(IRtcEngineEventHandler handler);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
        final long start = SystemClock.elapsedRealtime();
        post(new Callback() {
            @Override
            public void call(IRtcEngineEventHandler handler) {
                handler.onJoinChannelSuccess(channelName, optionalUid, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        post(new Callback() {
            @Override
            public void call(IRtcEngineEventHandler handler) {
                handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        releaseMixingPlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setLooping(cycle < 0);
            player.setVolume(mMixingVolume, mMixingVolume);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onMixingCompleted(mp);
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + filePath + ": " + e);
            player.release();
            return -1;
        }
        mMixingPlayer = player;
        mMixingCyclesLeft = cycle;
        return 0;
    }

    private synchronized void onMixingCompleted(MediaPlayer mp) {
        if (mp != mMixingPlayer) {
            return;
        }
        if (--mMixingCyclesLeft > 0) {
            mp.seekTo(0);
            mp.start();
            return;
        }
        releaseMixingPlayer();
        post(new Callback() {
            @Override
            public void call(IRtcEngineEventHandler handler) {
                handler.onAudioMixingFinished();
            }
        });
    }

    private void releaseMixingPlayer() {
        if (mMixingPlayer != null) {
            mMixingPlayer.release();
            mMixingPlayer = null;
        }
    }

    public synchronized int stopAudioMixing() {
        releaseMixingPlayer();
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mMixingPlayer == null) {
            return -1;
        }
        mMixingPlayer.pause();
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mMixingPlayer == null) {
            return -1;
        }
        mMixingPlayer.start();
        return 0;
    }

    /** volume 0..100, as for the SDK. */
    public synchronized int adjustAudioMixingVolume(int volume) {
        mMixingVolume = Math.max(0, Math.min(100, volume)) / 100f;
        if (mMixingPlayer != null) {
            mMixingPlayer.setVolume(mMixingVolume, mMixingVolume);
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }
}
