/*
 * Media attached to a live comment: address, cover, name, type code, count, width, height and
 * duration.
 */
package com.daldarix.app.data.entity.live;

public class LiveCommentResourceEntity {

    public static final int RESOURCE_TYPE_IMG = 1;

    public String resourceUrl;
    public String coverUrl;
    public String resourceName;
    public int resourceType;
    public int resourceCount;

    public int width;
    public int height;

    public long resourceDuration;//音频时长,图片不需要

}
