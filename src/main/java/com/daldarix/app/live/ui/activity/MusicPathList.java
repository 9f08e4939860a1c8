/*
 * Fixed list of eight directory paths, each starting with a slash so it can be appended to a
 * storage root path. The activity reference is only stored.
 */
package com.daldarix.app.live.ui.activity;

import java.util.ArrayList;

class MusicPathList extends ArrayList<String> {
    final MusicLocalActivity activity;

    MusicPathList(MusicLocalActivity activity) {
        this.activity = activity;
        this.add("/qqmusic/song");
        this.add("/netease/cloudmusic/Music/");
        this.add("/xiami/audios");
        this.add("/kgmusic/download");
        this.add("/KuwoMusic/music");
        this.add("/Baidu_music/download");
        this.add("/DUOMI/down");
        this.add("/MaHua/Data/Music");
    }
}
