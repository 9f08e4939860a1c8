/*
 * One ranking row: nickname, avatar, sex, experience description, score value and rank. The two
 * unit constants are display labels for the value.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.data.entity.user.UserExpDescEntity;

public class LiveRankEntity {

    public static final String STR_UNIT_PRESENT = "贡献";
    public static final String STR_UNIT_CHARM = "魅力值";


    public String nickName;
    public String avatarUrl;
    public int sex;
    public UserExpDescEntity expDesc;
    public long value;
    public int rank;

}
