/*
 * A plain holder for a message resource's size, type, cover, address and duration, with no
 * conversion of its own.
 */
package com.daldarix.app.data.net.req;

public class MessageResourceParams {
    public int width;

    public int height;

    public int resourceType;

    public String coverUrl; // -- 视频封面url.

    public String resourceUrl; // 资源地址

    public long resourceDuration;  //-- 多媒体时长.


}
