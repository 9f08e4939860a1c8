/*
 * Reports progress, completion or failure of one media file upload, each through its UploadEntity.
 */
package com.daldarix.app.logic.upload;

/**
 * 媒体文件上传的回调
 */
public interface UploadCallback {

    void onProgress(UploadEntity entity);

    void onFinish(UploadEntity entity);

    void onError(UploadEntity entity, String message);
}
