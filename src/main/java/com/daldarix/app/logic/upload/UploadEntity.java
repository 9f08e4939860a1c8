package com.daldarix.app.logic.upload;

/**
 * 一个媒体文件的上传状态, 交给 UploadCallback.
 */
public class UploadEntity {

    /**
     * 上传进度 0-100
     */
    public int percent;
    /**
     * 1 上传失败
     */
    public int status;

    /**
     * Note the order: the total comes before the bytes sent.
     */
    public void setPercent(long total, long current) {
        percent = total > 0 ? (int) (current * 100 / total) : 0;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
