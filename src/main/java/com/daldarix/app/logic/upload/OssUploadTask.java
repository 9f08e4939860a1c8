package com.daldarix.app.logic.upload;

import android.content.Context;

import com.daldarix.app.service.PutObjectForOSS;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Uploads one local file to OSS and answers its URL. call() blocks; a missing or unreadable file
 * ends in an exception.
 */
class OssUploadTask implements Callable<String> {

    final Context context;
    final String localPath;
    final String bucketName;
    final FileUploadLogic.FileUploadCallback progressCallback;

    OssUploadTask(Context context, String localPath, String bucketName, FileUploadLogic.FileUploadCallback progressCallback) {
        this.context = context;
        this.localPath = localPath;
        this.bucketName = bucketName;
        this.progressCallback = progressCallback;
    }

    @Override
    public String call() throws Exception {
        // The time prefix keeps two uploads of the same file name apart.
        String objectKey = System.currentTimeMillis() + "_" + new File(localPath).getName();
        PutObjectForOSS putObject = new PutObjectForOSS(context, bucketName, objectKey, localPath);
        return putObject.putObjectFromLocalFile(progressCallback != null ? new OssUploadProgressCallback(progressCallback) : null);
    }
}
