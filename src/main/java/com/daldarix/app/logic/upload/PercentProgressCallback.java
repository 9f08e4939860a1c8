/*
 * Reports upload progress for one entity as a percentage, doing nothing at all, not even updating
 * the entity, when the UploadCallback is null.
 */
package com.daldarix.app.logic.upload;

class PercentProgressCallback implements FileUploadLogic.FileUploadCallback {

    final UploadCallback callback;
    final UploadEntity entity;
    final MediaUploadLogic logic;

    PercentProgressCallback(MediaUploadLogic logic, UploadCallback callback, UploadEntity entity) {
        this.logic = logic;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        if (callback != null) {
            // Argument order is total first, then current, the reverse of onProgress.
            entity.setPercent(totalSize, currentSize);
            callback.onProgress(entity);
        }
    }
}
