/*
 * Bundles a room with the caller's bound identity, permission, a subscription config and a
 * timestamp.
 */
package com.daldarix.app.data.entity.live;

public class RoomResultEntity {
    public int relativeIdentity; // 绑定的身份
    public int permission; // 权限: 0,默认；1,黑名单；
    public MqConfigEntity subConfig;
    public RoomEntity room;
    public long timeStamp;

    @Override
    public String toString() {
        return "RoomResultEntity{" +
                "permission=" + permission +
                ", subConfig=" + subConfig +
                ", room=" + room +
                ", timeStamp=" + timeStamp +
                ", relativeIdentity=" + relativeIdentity +
                '}';
    }
}
