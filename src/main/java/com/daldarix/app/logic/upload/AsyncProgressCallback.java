package com.daldarix.app.logic.upload;

/**
 * Forwards upload progress to the task so it is delivered on the main thread.
 */
class AsyncProgressCallback implements FileUploadLogic.FileUploadCallback {

    final VideoUploadTask mTask;

    AsyncProgressCallback(VideoUploadTask videoUploadTask) {
        mTask = videoUploadTask;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // The sizes are published as (current, total), the order onProgressUpdate reads back as
        // values[0] and values[1].
        mTask.postProgress(currentSize, totalSize);
    }
}
