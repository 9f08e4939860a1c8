/*
 * Describes a channel by id, title, images, description and a text score.
 */
package com.daldarix.app.data.entity.lullaby;

public class LullabyChannelEntity {
    public int id;
    public String title;
    public String pic;
    public String icon;
    public String description;
    public String score;
}
