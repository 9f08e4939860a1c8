/*
 * Turns numeric message codes from the preparation listener and the timer thread into recording UI
 * changes on the handler's thread. 272 starts recording, 273 refreshes the volume level, 274
 * dismisses the dialog, 275 resets the button and 276 updates the elapsed time.
 */
package com.daldarix.app.ui.view.custom;

import android.os.Handler;
import android.os.Message;

/**
 * 通过mHandler 来更新UI
 */
class RecordingMessageHandler extends Handler {
    final AudioRecorderButton recorderButton;

    RecordingMessageHandler(AudioRecorderButton recorderButton) {
        this.recorderButton = recorderButton;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 272:
                recorderButton.mDialogManager.showRecordingDialog();//显示录音提示框
                recorderButton.isRecording = true;
                // isRecording must already be true here, or the timer loop would exit at once.
                new Thread(recorderButton.mGetVoiceLevelRunnable).start();//线程去执行
                break;
            case 273:
                recorderButton.mDialogManager.updateVoiceLevel(recorderButton.mAudioManager.getVoiceLevel(7));
                break;
            case 274:
                recorderButton.mDialogManager.dimissDialog();
                break;
            /*
            * 恢复按钮初始值和标志位
            * */
            case 275:
                recorderButton.reset();
                break;
           /*
           * 更新录音时间提示
           * */
            case 276:
                // Whole seconds are tickCount / 10, so a tickCount of 30 shows 3.
                if (recorderButton.tickCount % 10 == 0)
                    recorderButton.mDialogManager.updateTime(recorderButton.tickCount / 10);
                break;
        }
    }
}
