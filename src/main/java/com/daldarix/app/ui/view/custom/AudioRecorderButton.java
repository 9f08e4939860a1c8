/*
 * Hold-to-record button; its touch handling shares flags and counters with a timer task, a message
 * handler and an audio-state listener. A release counts as a recording only after the long press
 * has set mReady. The outcome is then picked in order: too short or never started is discarded
 * with a brief hint, a finger above the top is discarded, otherwise the file is released and
 * reported, and reset clears the flags and counters for the next touch.
 */
package com.daldarix.app.ui.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.daldarix.app.controller.AudioManager;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.live.ui.dialog.DialogManager;

/**
 * 按住录音的按钮
 * 长按开始录音(RecordButtonLongClickListener), 松开手指结束, 手指上滑超过按钮顶部则取消.
 * 录音满 10 秒时自动结束(RecordingTimerTask).
 */
public class AudioRecorderButton extends Button {

    /**
     * 上滑超过按钮顶部这么多像素时取消发送
     */
    private static final int DISTANCE_Y_CANCEL = 50;

    /**
     * 录音时间短于这个秒数时不发送
     */
    private static final float MIN_RECORD_TIME = 0.6f;

    /**
     * The three visual states; changeState maps each one to the button text and the dialog shown.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    private int mCurState = STATE_NORMAL;

    /**
     * Set by the long press; a touch that ends before it is not a recording.
     */
    boolean mReady;
    /**
     * Shared with the timer thread.
     */
    volatile boolean isRecording;
    volatile boolean isWantToCancel;
    /**
     * Set by the timer thread once it has finished the recording at the time limit.
     */
    volatile boolean mThreadFlag;
    /**
     * 录音时长，单位为秒
     */
    volatile float mTime;
    /**
     * 录音时长，单位为100毫秒
     */
    volatile int tickCount;

    AudioManager mAudioManager;
    DialogManager mDialogManager;
    Handler mHandler;
    Runnable mGetVoiceLevelRunnable;
    AudioFinishRecorderListener audioFinishRecorderListener;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDialogManager = new DialogManager(context);
        // The handler and the timer task both get this button and work on its fields directly,
        // which is why the fields shared with the timer thread are volatile.
        mHandler = new RecordingMessageHandler(this);
        mGetVoiceLevelRunnable = new RecordingTimerTask(this);

        mAudioManager = AudioManager.getInstance(Storage.getAudioPath());
        mAudioManager.setOnAudioStateListener(new AudioPreparedListener(this));

        setText("按住 说话");
        // Recording hangs on the long press, not on ACTION_DOWN, so a quick tap never sets mReady.
        setOnLongClickListener(new RecordButtonLongClickListener(this));
    }

    /**
     * 录音完成后的回调
     */
    public interface AudioFinishRecorderListener {
        /**
         * 录音到时间上限而结束时, 在计时线程上调用.
         *
         * @param seconds  录音时长（秒）
         * @param filePath 录音文件的路径
         */
        void onFinish(float seconds, String filePath);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        audioFinishRecorderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured from the button's top edge; it turns negative once the finger is above the
        // button.
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the text changes here: isRecording is still false, so changeState does not
                // show the recording dialog.
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    changeState(wantToCancel(y) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Not started by a long press, or already finished by the timer thread.
                if (!mReady || mThreadFlag) {
                    reset();
                    // Returning here skips the outcome branch below, so this release makes no
                    // dialog call and no listener call.
                    return super.onTouchEvent(event);
                }

                // A press released after 0.4 s gives mTime 0.4 < 0.6, so the audio is discarded;
                // the same happens when the recording never started.
                if (!isRecording || mTime < MIN_RECORD_TIME) {
                    mDialogManager.tooShort();
                    mAudioManager.cancel();
                    // 延迟关闭“时间过短”的提示
                    mHandler.sendEmptyMessageDelayed(274, 1300);
                } else if (isWantToCancel) {
                    mDialogManager.dimissDialog();
                    mAudioManager.cancel();
                } else {
                    mDialogManager.dimissDialog();
                    // The file path is read after release and given to the listener; here onFinish
                    // runs on the UI thread, unlike the time-limit case.
                    mAudioManager.release();
                    if (audioFinishRecorderListener != null) {
                        audioFinishRecorderListener.onFinish(mTime, mAudioManager.getCurrentFilePath());
                    }
                }
                // Runs after each of the three outcomes, so the next touch starts from the normal
                // state.
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 恢复按钮初始值和标志位
     */
    void reset() {
        isRecording = false;
        mReady = false;
        isWantToCancel = false;
        mThreadFlag = false;
        tickCount = 0;
        mTime = 0;
        changeState(STATE_NORMAL);
    }

    private boolean wantToCancel(int y) {
        // The threshold is in pixels: y = -60 cancels, y = -40 keeps recording.
        return y < -DISTANCE_Y_CANCEL;
    }

    private void changeState(int state) {
        // Without this, every MOVE event in the same zone would redo setText and the dialog call.
        if (mCurState == state) {
            return;
        }
        mCurState = state;
        switch (state) {
            case STATE_NORMAL:
                setText("按住 说话");
                break;
            case STATE_RECORDING:
                setText("松开 结束");
                isWantToCancel = false;
                // Skipped on ACTION_DOWN, before the long press has started recording.
                if (isRecording) {
                    mDialogManager.recording();
                }
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                isWantToCancel = true;
                mDialogManager.wantToCancel();
                break;
        }
    }
}
