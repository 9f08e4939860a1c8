/*
 * Pairs a list of Music with an index into it. The constructor stores the list reference as given
 * and does not check that index lies within the list.
 */
package com.daldarix.app.live.event;

import com.daldarix.app.data.db.po.Music;

import java.util.List;

public class MusicSelectedEvent {
    public List<Music> allMusics;
    public int index;

    public MusicSelectedEvent(List<Music> allMusics, int index) {
        this.allMusics = allMusics;
        this.index = index;
    }
}
