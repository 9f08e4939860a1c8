/*
 * Links one skill service to a user id and its channel.
 */
package com.daldarix.app.data.entity.lullaby;

public class LullabySkillEntity {
    public int id;
    public long uid;
    public LullabyChannelEntity channel;
}
