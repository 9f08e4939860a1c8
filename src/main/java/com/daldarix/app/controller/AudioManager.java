package com.daldarix.app.controller;

import android.media.MediaRecorder;

import com.daldarix.app.log.LogUtil;

import java.io.File;
import java.util.UUID;

/**
 * Records voice messages (MediaRecorder, AAC in an ADTS file named .mp3, the only voice files
 * that Storage caches and ChatAdapter plays). One recording at a time: prepareAudio starts it,
 * release finishes it and keeps the file, cancel finishes it and deletes the file.
 */
public class AudioManager {
    private static final String LOG_TAG = "[AudioManager] ";

    /**
     * 录音准备好的回调
     */
    public interface AudioStateListener {
        void wellPrepared();
    }

    private static AudioManager mInstance;

    private final String mDir;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStateListener mListener;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * @param dir directory the recording files are saved in, e.g. Storage.getAudioPath(); only the
     *            first call's dir is used
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /**
     * Starts recording; the listener is told once the recorder is running.
     */
    public synchronized void prepareAudio() {
        try {
            isPrepared = false;
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + Storage.MP3_POSTFIX);
            mCurrentFilePath = file.getAbsolutePath();

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
        } catch (Exception e) {
            // e.g. no microphone permission
            LogUtil.e(LOG_TAG + "prepareAudio failed", e);
            releaseRecorder();
            return;
        }
        if (mListener != null) {
            mListener.wellPrepared();
        }
    }

    /**
     * 当前音量等级, 1..maxLevel
     */
    public synchronized int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // getMaxAmplitude is 0..32767 since the last call
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                LogUtil.e(LOG_TAG + "getVoiceLevel failed", e);
            }
        }
        return 1;
    }

    /**
     * Ends the recording, the file stays at getCurrentFilePath()
     */
    public synchronized void release() {
        releaseRecorder();
    }

    /**
     * Cancels the recording, the file is deleted
     */
    public synchronized void cancel() {
        releaseRecorder();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public synchronized String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    private void releaseRecorder() {
        isPrepared = false;
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start fails when nothing has been recorded yet
            LogUtil.e(LOG_TAG + "stop failed", e);
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }
}
