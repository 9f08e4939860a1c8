package com.daldarix.app.message.entity;

/**
 * 用户升级消息
 */
public class LevelUpgradeMsg {

    /**
     * oldLevel and newLevel arrive as sent. Nothing here checks that newLevel is greater.
     */
    public long uid;
    public long oldLevel;
    public long newLevel;
    public long pushTime;

}
