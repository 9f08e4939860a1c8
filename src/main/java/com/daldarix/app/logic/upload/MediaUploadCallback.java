/*
 * Completes one media upload: the URL from a successful upload becomes the MediaFile's path before
 * the UploadCallback receives the entity, and an error passes only the message on, dropping the
 * error code.
 */
package com.daldarix.app.logic.upload;

import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.model.MediaFile;

class MediaUploadCallback implements LogicCallback<String> {

    final UploadCallback callback;
    final UploadEntity entity;
    final MediaFile file;
    final MediaUploadLogic logic;

    MediaUploadCallback(MediaUploadLogic logic, MediaFile file, UploadCallback callback, UploadEntity upEntity) {
        this.logic = logic;
        this.file = file;
        this.callback = callback;
        this.entity = upEntity;
    }

    @Override
    public void onFinish(String url) {
        // Set before onFinish so the callback already sees the uploaded URL on the file.
        file.setPath(url);
        callback.onFinish(entity);
    }

    @Override
    public void onError(int errorCode, String message) {
        callback.onError(entity, message);
    }
}
