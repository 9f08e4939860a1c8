/*
 * Response wrapper whose only field is a single upload address string.
 */
package com.daldarix.app.data.entity.live;

public class BuildUpMusicUrlResultEntity {
    public String upUrl;//上传地址
}
