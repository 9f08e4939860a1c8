package com.daldarix.app.model;

/**
 * A media file to be uploaded or already uploaded. The upload callbacks replace path with the
 * uploaded URL, and a video upload also sets the cover URL.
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

    public void setCover(String cover) {
        this.cover = cover;
    }
}
