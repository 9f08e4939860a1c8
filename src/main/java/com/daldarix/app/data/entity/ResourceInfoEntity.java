/*
 * Describes one media resource by type code, URL, cover, width, height and duration.
 */
package com.daldarix.app.data.entity;

public class ResourceInfoEntity {
    /*0为图片；1为视频；2为语音*/
    public int resourceType;
    public String resourceUrl;
    public String coverUrl;
    public int resourceWidth;
    public int resourceHeight;
    public long resourceDuration;
}
