/*
 * Holds a user's profile, level description and an optional cv record. getSkillText walks the cv's
 * skill services and joins their channel titles into one slash-separated string.
 */
package com.daldarix.app.data.entity.lullaby;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.user.UserExpDescEntity;

public class LullabyUserInfoEntity {
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int sex;
    public int age;
    public String sign;
    public CvInfoEntity cv;
    public UserExpDescEntity expDesc;
    public int relationship = 0;

    /**
     * Skips skills with a null channel or empty title, so titles A, empty and B give "A/B".
     * Returns an empty string when cv, its list or every title is missing.
     */
    public String getSkillText() {
        if (cv != null && cv.skillServices != null && cv.skillServices.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (LullabySkillEntity skill : cv.skillServices) {
                if (skill.channel != null && StringUtils.isNotEmpty(skill.channel.title)) {
                    sb.append(skill.channel.title);
                    sb.append("/");
                }
            }
            // Cuts the slash appended after the last title.
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1);
            }
        }

        return "";
    }
}
