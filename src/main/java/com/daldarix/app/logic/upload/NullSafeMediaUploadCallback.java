/*
 * Handles a finished or failed media upload like MediaUploadCallback, except that a null
 * UploadCallback is allowed, in which case the outcome is silently dropped.
 */
package com.daldarix.app.logic.upload;

import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.model.MediaFile;

class NullSafeMediaUploadCallback implements LogicCallback<String> {

    final UploadCallback callback;
    final UploadEntity entity;
    final MediaFile file;
    final MediaUploadLogic logic;

    NullSafeMediaUploadCallback(MediaUploadLogic logic, MediaFile file, UploadCallback callback, UploadEntity upEntity) {
        this.logic = logic;
        this.file = file;
        this.callback = callback;
        this.entity = upEntity;
    }

    @Override
    public void onFinish(String url) {
        // Runs before the null check, so the file still gets the uploaded URL when nobody is
        // listening.
        file.setPath(url);
        if (callback != null) {
            callback.onFinish(entity);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        if (callback != null) {
            callback.onError(entity, message);
        }
    }
}
