/*
 * Plain data holder with a constructor taking every column in field order, one leaving defaults,
 * and a getter and setter per field; nothing is computed or validated. daoSession is transient, so
 * serialization skips it, and it holds only what __setDaoSession last set.
 */
package com.daldarix.app.data.db.po;

import com.daldarix.app.data.db.DaoSession;

import java.io.Serializable;

/**
 * 音乐. 由 MusicDao 存储, 作为 Serializable 附加数据在页面之间传递, 并由 Wi-Fi 上传服务器以
 * JSON 形式列出.
 */
public class Music implements Serializable {

    /**
     * Fixed, so serialization does not derive a value from the class shape; a Music serialized
     * with another value fails to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so unlike the other numeric fields it can be null, which is what the no-argument
     * constructor leaves.
     */
    private Long musicId;
    private String name; // 文件名
    private long size; // 文件大小(字节)
    private long duration; // 时长(秒)
    private long createTime;
    private String path; // 本地文件路径, null 表示在 Storage.DIRECTORY_DATA_MUSIC 下
    private String url; // 下载地址
    private int status; // 1: 已加入播放列表

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Three longs and three Strings sit side by side, so swapped arguments still compile; keep the
     * order in step with the fields.
     */
    public Music(Long musicId, String name, long size, long duration, long createTime, String path,
            String url, int status) {
        this.musicId = musicId;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.createTime = createTime;
        this.path = path;
        this.url = url;
        this.status = status;
    }

    public Music() {
    }

    public Long getMusicId() {
        return this.musicId;
    }

    public void setMusicId(Long musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
