/*
 * Holds the HTTP token; its expiry timestamp is marked deprecated.
 */
package com.daldarix.app.data.entity;

public class TokenInfoEntity {
    //http令牌
    public String token;
    @Deprecated
    public long tokenExpireTime;//登录token过期的时间戳
}
