package com.daldarix.app.util;

import com.daldarix.app.common.util.StringUtils;

public class UserUtils {

    /**
     * The bit in identity that marks an official account (the same bit as
     * LiveUtil.IDENTITY_OFFICIAL)
     */
    private static final long IDENTITY_OFFICIAL = 1;

    /**
     * Address of the level icons, on the same resource host as the default room covers
     * (LiveConstant)
     */
    private static final String LEVEL_IMG_URL_FORMAT = "https://res.example/app/level/lv%d.png";

    /**
     * Whether it is a third-party (WeChat/QQ) avatar: both serve their avatars from qlogo.cn hosts
     */
    public static boolean isThirdIconUrl(String url) {
        return StringUtils.isNotEmpty(url) && url.contains("qlogo.cn");
    }

    public static String getLevelImgUrl(int level) {
        return String.format(LEVEL_IMG_URL_FORMAT, level);
    }

    public static boolean isOfficial(long identity) {
        return (identity & IDENTITY_OFFICIAL) == IDENTITY_OFFICIAL;
    }
}
