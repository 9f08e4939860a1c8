/*
 * Uploads a video and its cover off the main thread as an AsyncTask. doInBackground runs the
 * blocking upload, whose progress travels through an AsyncProgressCallback into postProgress and
 * then onProgressUpdate on the main thread; onPostExecute finally stores the resulting URLs on the
 * MediaFile or marks the entity as failed.
 */
package com.daldarix.app.logic.upload;

import android.os.AsyncTask;

import com.daldarix.app.R;
import com.daldarix.app.model.MediaFile;

class VideoUploadTask extends AsyncTask<Void, Long, String[]> {

    final UploadCallback callback;
    final String coverPath;
    final UploadEntity entity;
    final MediaUploadLogic logic;
    final MediaFile file;
    final String videoPath;

    VideoUploadTask(MediaUploadLogic uploadLogic,
                    String vPath,
                    String cPath,
                    UploadCallback callback,
                    UploadEntity entity,
                    MediaFile file) {
        logic = uploadLogic;
        videoPath = vPath;
        coverPath = cPath;
        this.callback = callback;
        this.entity = entity;
        this.file = file;
    }

    // publishProgress is protected, so the progress callback goes through here
    void postProgress(long currentSize, long totalSize) {
        publishProgress(currentSize, totalSize);
    }

    @Override
    protected String[] doInBackground(Void... params) {
        // A null result is treated as failure in onPostExecute; otherwise index 0 is read as the
        // cover URL and index 1 as the video URL.
        return logic.uploadVideoInfoBySync(videoPath, coverPath, new AsyncProgressCallback(this));
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (callback != null) {
            // Values arrive as (current, total) from postProgress, so values[1], the total, goes
            // first into setPercent.
            entity.setPercent(values[1], values[0]);
            callback.onProgress(entity);
        }
    }

    @Override
    protected void onPostExecute(String result[]) {
        if (result != null) {
            String cover = result[0];
            String video = result[1];
            file.setPath(video);
            file.setCover(cover);
            callback.onFinish(entity);
        } else {
            // Status 1 is set only on this failure path, before the error callback reads the
            // entity.
            entity.setStatus(1);
            callback.onError(entity, logic.mContext.getString(R.string.channel_post_upload_failed));
        }
    }
}
