package com.daldarix.app.service;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Uploads a local file to OSS. putObjectFromLocalFile blocks, so it must run off the main thread.
 */
public class PutObjectForOSS {

    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Setting that points the app at another backend (e.g. the stand-in on this machine); its
     * file store then takes the uploads.
     */
    private static final String KEY_API_HOST = "daldarix.api.host";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

    private OSSClient oss;
    private String bucketName;
    private String objectKey;
    private String uploadFilePath;

    public PutObjectForOSS(Context context, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = new OSSClient(context, System.getProperty(KEY_API_HOST, ENDPOINT),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Uploads from a local file
     *
     * @param progressCallback may be null
     * @return the URL the object is served at
     */
    public String putObjectFromLocalFile(OSSProgressCallback<PutObjectRequest> progressCallback)
            throws ClientException, ServiceException {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        put.setProgressCallback(progressCallback);
        oss.putObject(put);
        return oss.presignPublicObjectURL(bucketName, objectKey);
    }
}
