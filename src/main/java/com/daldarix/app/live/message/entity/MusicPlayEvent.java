/*
 * Plain event object wrapping the current Music, passed in through its constructor.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.db.po.Music;

public class MusicPlayEvent {
    public Music currentMusic;

    public MusicPlayEvent(Music currentMusic) {
        this.currentMusic = currentMusic;
    }
}
