package com.daldarix.app.ui.activity;

import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.ui.view.custom.AudioRecorderButton;

/**
 * A finished voice recording is uploaded; AudioUploadCallback then sends it as a voice message.
 */
class AudioFinishListener implements AudioRecorderButton.AudioFinishRecorderListener {
    /**
     * 语音上传的bucket
     */
    private static final String BUCKET_AUDIO = "oss-example-audio";

    final ChatActivity activity;

    AudioFinishListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(float seconds, String filePath) {
        // This can run on the recorder's timer thread; the upload result arrives on the main
        // thread.
        LogicFactory.getFileUploadLogic(activity).doUpload(filePath, BUCKET_AUDIO, new AudioUploadCallback(activity, seconds), null);
    }
}
