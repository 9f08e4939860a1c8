/*
 * Response wrapper whose only field is the returned invite link string.
 */
package com.daldarix.app.data.entity.live;

/**
 * 邀请安装的获取URL回执类
 */
public class InviteInstallResultEntity {

    public String url;
}
