package com.daldarix.app.util;

import com.daldarix.app.common.util.StringUtils;

public class UserUtils {

    /**
     * identity 中表示官方账号的位 (the same bit as LiveUtil.IDENTITY_OFFICIAL)
     */
    private static final long IDENTITY_OFFICIAL = 1;

    /**
     * 等级图标的地址, on the same resource host as the default room covers (LiveConstant)
     */
    private static final String LEVEL_IMG_URL_FORMAT = "https://res.example/app/level/lv%d.png";

    /**
     * 是否是第三方(微信/QQ)头像: both serve their avatars from qlogo.cn hosts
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
