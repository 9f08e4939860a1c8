/*
 * One page of notes, with a paging context string and a hasMore flag.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

public class NotesResultEntity {

    public List<NoteEntity> list;
    public String context;
    public boolean hasMore;
}
