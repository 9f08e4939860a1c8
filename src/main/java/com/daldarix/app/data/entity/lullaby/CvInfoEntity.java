/*
 * Holds a price and skill services; LullabyUserInfoEntity joins their channel titles.
 */
package com.daldarix.app.data.entity.lullaby;

import java.util.List;

public class CvInfoEntity {
    public int id;
    public long uid;
    public long price;
    public List<LullabySkillEntity> skillServices;
}
