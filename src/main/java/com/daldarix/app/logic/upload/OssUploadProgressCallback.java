package com.daldarix.app.logic.upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Passes the OSS upload progress on to a FileUploadCallback, on the upload's thread.
 */
class OssUploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {

    final FileUploadLogic.FileUploadCallback callback;

    OssUploadProgressCallback(FileUploadLogic.FileUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        callback.onProgress(currentSize, totalSize);
    }
}
