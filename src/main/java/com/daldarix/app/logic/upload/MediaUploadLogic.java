package com.daldarix.app.logic.upload;

import android.content.Context;

import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.BaseLogic;

/**
 * 媒体文件(视频及封面)上传的Logic
 */
public class MediaUploadLogic extends BaseLogic {
    private static final String LOG_TAG = "[MediaUploadLogic] ";

    /**
     * 视频上传的bucket
     */
    private static final String BUCKET_VIDEO = "oss-example-video";

    public MediaUploadLogic(Context context) {
        super(context);
    }

    /**
     * Uploads a video and its cover synchronously; blocks, so it must run off the main thread.
     *
     * @param progressCallback progress of the video upload, may be null
     * @return {coverUrl, videoUrl}, or null when either upload fails
     */
    public String[] uploadVideoInfoBySync(String videoPath, String coverPath, FileUploadLogic.FileUploadCallback progressCallback) {
        try {
            String coverUrl = new OssUploadTask(mContext, coverPath, FileUploadLogic.BUCKET_PHOTO, null).call();
            String videoUrl = new OssUploadTask(mContext, videoPath, BUCKET_VIDEO, progressCallback).call();
            return new String[]{coverUrl, videoUrl};
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "Fail to upload video " + videoPath + " with cover " + coverPath, e);
            return null;
        }
    }
}
