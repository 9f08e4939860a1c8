/*
 * A skill as an id and title pair.
 */
package com.daldarix.app.data.entity.lullaby;

public class SkillEntity {
    public int id;
    public String title;
}
