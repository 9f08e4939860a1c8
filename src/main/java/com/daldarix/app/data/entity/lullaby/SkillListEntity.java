/*
 * Wraps a list of skills as one response object.
 */
package com.daldarix.app.data.entity.lullaby;

import java.util.List;

public class SkillListEntity {
    public List<SkillEntity> list;
}
