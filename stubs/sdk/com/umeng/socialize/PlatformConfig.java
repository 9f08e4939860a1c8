/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served by any
 * registry): the configuration of a share platform, which the stand-in's handlers do not read.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    public static final class Platform {
        private Platform() {
        }
    }

    public static synchronized Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = PLATFORMS.get(media);
        if (platform == null) {
            platform = new Platform();
            PLATFORMS.put(media, platform);
        }
        return platform;
    }
}
