/*
 * Minimal audience member record holding only a user id and an avatar address.
 */
package com.daldarix.app.data.entity.live;

public class LiveAudienceEntity {

    public long uid;
    public String avatarUrl;
}
