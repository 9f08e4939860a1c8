/*
 * Two users shown as a pair, each with id, avatar and nickname, plus a pair percentage kept as
 * text.
 */
package com.daldarix.app.data.entity.live;

public class LiveCpPairEntity {

    public long uid;
    public String avatarUrl;
    public String nickName;

    public long otherUid;
    public String otherAvatarUrl;
    public String otherNickName;

    public String pairPercent;

}
