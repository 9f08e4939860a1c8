/*
 * Maps a PostEntity post type constant to the string resource of its display name.
 */
package com.daldarix.app.util;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.channel.PostEntity;

public class PostUtils {

    /**
     * 帖子类型的名称
     *
     * @param postType PostEntity.TYPE_*
     * @return 字符串资源id, 没有名称的类型(如 TYPE_ALL)为 0
     */
    public static int getPostTypeName(int postType) {
        switch (postType) {
            case PostEntity.TYPE_VIDEO:
                return R.string.post_type_video;
            case PostEntity.TYPE_IMAGE:
                return R.string.post_type_image;
            case PostEntity.TYPE_VOICE:
                return R.string.post_type_voice;
            case PostEntity.TYPE_REPLY:
                return R.string.post_type_reply;
            case PostEntity.TYPE_TEXT:
                return R.string.post_type_text;
            case PostEntity.TYPE_PHOTOS:
                return R.string.post_type_photos;
            case PostEntity.TYPE_LIVE_VOICE:
                return R.string.post_type_live_voice;
            // 0 is not a valid resource id, so callers must check for it before passing the result
            // to getString.
            default:
                return 0;
        }
    }
}
