/*
 * Turns raw upload byte counts into progress on an UploadEntity: each onProgress call hands total
 * and current size to setPercent, then reports the same entity to the UploadCallback, which must
 * not be null.
 */
package com.daldarix.app.logic.upload;

class EntityProgressCallback implements FileUploadLogic.FileUploadCallback {

    final UploadEntity entity;
    final UploadCallback callback;
    final MediaUploadLogic logic;

    EntityProgressCallback(MediaUploadLogic logic, UploadEntity entity, UploadCallback callback) {
        this.logic = logic;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        entity.setPercent(totalSize, currentSize);
        callback.onProgress(entity);
    }
}
