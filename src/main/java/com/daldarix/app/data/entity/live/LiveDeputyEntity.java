/*
 * Serializable record of one deputy in a live session, holding the user, a seat position and the
 * deputy's own mic state.
 */
package com.daldarix.app.data.entity.live;

import java.io.Serializable;

public class LiveDeputyEntity implements Serializable {

    public long uid;
    public String nickName;
    public String avatarUrl;
    public int position = 0;
    public int micStatus = 1;//0：自己闭麦了    1：自己开麦; 默认打开

    public LiveDeputyEntity() {
    }

    public LiveDeputyEntity(long uid, String nickName, String avatarUrl, int position) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.position = position;

        // Sets micStatus to 1 again, matching the field default, so the mic is open for a newly
        // built deputy.
        this.micStatus = 1;
    }
}
