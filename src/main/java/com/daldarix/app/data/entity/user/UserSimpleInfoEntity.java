/*
 * A small serializable user record with id, nickname, avatar, sign, sex and age, built directly or
 * cut down from a full UserInfoEntity.
 */
package com.daldarix.app.data.entity.user;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class UserSimpleInfoEntity implements Serializable {
    public long uid;
    public String nickName;
    public String avatarUrl;
    public String sign;
    public int sex;
    public int age;

    public UserSimpleInfoEntity() {

    }

    /**
     * Sets only uid, nickName and avatarUrl; sign, sex and age keep their defaults.
     */
    public UserSimpleInfoEntity(long uid, String nickName, String avatarUrl) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Copies uid, nickName, avatarUrl and sign only; sex and age stay 0 even when the source has a
     * sex. Fields of userInfo are read directly, so a null argument throws NullPointerException.
     */
    public static UserSimpleInfoEntity fromUserInfo(@NonNull UserInfoEntity userInfo) {
        UserSimpleInfoEntity simpleInfo = new UserSimpleInfoEntity();
        simpleInfo.uid = userInfo.uid;
        simpleInfo.nickName = userInfo.nickName;
        simpleInfo.avatarUrl = userInfo.avatarUrl;
        simpleInfo.sign = userInfo.sign;

        return simpleInfo;
    }
}
