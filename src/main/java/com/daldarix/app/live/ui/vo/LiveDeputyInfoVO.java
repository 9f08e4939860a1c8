/*
 * Mutable seat slot that copies display fields from a LiveDeputyEntity when one is attached and
 * keeps them after it is detached.
 */
package com.daldarix.app.live.ui.vo;

import android.support.annotation.NonNull;

import com.daldarix.app.data.entity.live.LiveDeputyEntity;

/**
 * 声圈主播也需要抽象成房间成员，在声圈主播判断或展示时，用 LiveDeputyInfoVO 来代表
 */
public class LiveDeputyInfoVO {
    public long uid;
    public String nickName;
    public String avatarUrl;
    /**
     * 麦克风状态
     */
    public int micStatus = 1;
    /**
     * 主持人或麦上听众的话筒音量值
     */
    public int volumn = 0;
    public LiveDeputyEntity deputy;

    public void attachActualDeputy(@NonNull LiveDeputyEntity deputy) {
        this.deputy = deputy;
        this.uid = deputy.uid;
        this.nickName = deputy.nickName;
        this.avatarUrl = deputy.avatarUrl;
        this.micStatus = deputy.micStatus;
        // Volume restarts at zero for each new occupant rather than being copied from the entity.
        this.volumn = 0;
    }

    public void clearActualDeputy() {
        // Only the entity link is dropped; uid, name, avatar and mic status stay until reset is
        // called.
        this.deputy = null;
    }

    public void reset() {
        this.uid = 0;
        this.nickName = null;
        this.avatarUrl = null;
        // Mic status goes back to 1, the same value the field starts with.
        this.micStatus = 1;
        this.volumn = 0;
        this.deputy = null;
    }
}
