/*
 * Describes experience as a title, current experience points and a level.
 */
package com.daldarix.app.data.entity.user;

public class UserExpDescEntity {
    public String title;
    public long currentExp;
    public int level;
}
