/*
 * Media attached to a note: name, cover, address, width, height, type code, count and duration;
 * type 2 marks audio.
 */
package com.daldarix.app.data.entity.live;

public class NoteResourceEntity {

    public static final int RESOURCE_TYPE_AUDIO = 2;

    public String resourceName;
    public String coverUrl;
    public String resourceUrl;
    public int width;
    public int height;
    public int resourceType;

    public int resourceCount;
    public long resourceDuration;

}
