/*
 * Starts uploads of local files to an OSS bucket without blocking the caller. Both uploadPhoto
 * overloads end in doUpload with the photo bucket. doUpload wraps one OssUploadTask in an
 * Observable and hands it to BaseLogic.addSubscription together with the callback. The optional
 * progress callback goes straight into the task.
 */
package com.daldarix.app.logic.upload;

import android.content.Context;

import com.daldarix.app.logic.BaseLogic;
import com.daldarix.app.logic.LogicCallback;

import io.reactivex.Observable;

/**
 * 文件上传(OSS)的Logic. 回调在主线程收到已上传文件的 URL, 文件无法读取或上传失败时则收到
 * onError.
 */
public class FileUploadLogic extends BaseLogic {
    private static final String LOG_TAG = "[FileUploadLogic] ";

    /**
     * 图片上传的bucket
     */
    static final String BUCKET_PHOTO = "oss-example-photo";

    /**
     * 上传进度, 大小以字节为单位; 在上传所在的线程调用.
     */
    public interface FileUploadCallback {
        void onProgress(long currentSize, long totalSize);
    }

    public FileUploadLogic(Context context) {
        super(context);
    }

    public void uploadPhoto(String path, LogicCallback<String> callback) {
        // With a null progress callback, OssUploadTask uploads without wrapping any progress
        // listener.
        uploadPhoto(path, callback, null);
    }

    /**
     * @param progressCallback may be null
     */
    public void uploadPhoto(String path, LogicCallback<String> callback, FileUploadCallback progressCallback) {
        doUpload(path, BUCKET_PHOTO, callback, progressCallback);
    }

    /**
     * 上传本地文件到指定的bucket
     */
    public void doUpload(String localPath, String bucketName, LogicCallback<String> callback, FileUploadCallback progressCallback) {
        // Observable.fromCallable defers the blocking call() until subscription, so nothing is
        // uploaded here before addSubscription subscribes.
        addSubscription(Observable.fromCallable(new OssUploadTask(mContext, localPath, bucketName, progressCallback)), callback);
    }
}
