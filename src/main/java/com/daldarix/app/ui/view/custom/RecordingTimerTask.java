/*
 * Runs on its own thread while recording is on. It advances the shared elapsed time every 100 ms
 * and posts volume and time updates to the button's handler. Once ten seconds have passed, it ends
 * the recording itself.
 */
package com.daldarix.app.ui.view.custom;

class RecordingTimerTask implements Runnable {
    final AudioRecorderButton recorderButton;

    RecordingTimerTask(AudioRecorderButton recorderButton) {
        this.recorderButton = recorderButton;
    }

    @Override
    public void run() {
        while (recorderButton.isRecording) {
            try {
                /*
                * 控制录音时间和音量大小
                * */
                Thread.sleep(100);
                // mTime counts seconds as a float and tickCount counts ticks, so 10 ticks make one
                // second. That is why 276 goes out once per second unless cancelling, while 273
                // goes out every tick.
                recorderButton.mTime += 0.1f;
                recorderButton.tickCount++;
                //每秒更新一次录音时间提示
                if (!recorderButton.isWantToCancel && recorderButton.tickCount % 10 == 0)
                    recorderButton.mHandler.sendEmptyMessage(276);

                recorderButton.mHandler.sendEmptyMessage(273);
                //到录音时间最大值就结束录音
                if (recorderButton.mTime >= 10) {
                    // The body runs only while mThreadFlag is false, and its last line flips the
                    // flag to true, so this block executes once and later passes skip it while the
                    // flag stays true.
                    while (!recorderButton.mThreadFlag) {
                        recorderButton.mDialogManager.dimissDialog();
                        recorderButton.mAudioManager.release();
                        if (recorderButton.audioFinishRecorderListener != null) {
                            // Resetting the button and reporting the elapsed time and file path
                            // both happen only when a finish listener is set.
                            recorderButton.mHandler.sendEmptyMessage(275);
                            recorderButton.audioFinishRecorderListener.onFinish(recorderButton.mTime, recorderButton.mAudioManager.getCurrentFilePath());
                        }
                        recorderButton.mThreadFlag = recorderButton.mThreadFlag ? false : true;
                    }
                    // Clearing isRecording ends the outer loop after this pass.
                    recorderButton.isRecording = false;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
