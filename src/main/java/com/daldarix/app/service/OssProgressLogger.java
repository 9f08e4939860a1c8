/*
 * Writes upload progress for an OSS append request to logcat under the tag AppendObject, one debug
 * line per progress event with the current and total sizes.
 */
package com.daldarix.app.service;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;

class OssProgressLogger implements OSSProgressCallback<AppendObjectRequest> {
    final PutObjectForOSS ossObject;

    OssProgressLogger(PutObjectForOSS ossObject) {
        this.ossObject = ossObject;
    }

    @Override
    public void onProgress(AppendObjectRequest request, long currentSize, long totalSize) {
        // Both values are logged raw and no ratio is computed, so a totalSize of zero needs no
        // special handling.
        Log.d("AppendObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
