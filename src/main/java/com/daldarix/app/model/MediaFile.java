package com.daldarix.app.model;

/**
 * 待上传/已上传的媒体文件. The upload callbacks replace path with the uploaded URL, and a video
 * upload also sets the cover URL.
 */
public class MediaFile {

    private String path;

    private String cover;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
