/*
 * Holds one room note: author, text content, an optional media resource, note type, status and
 * creation time, plus a local playStatus for playback. playStatus starts at PLAY_STATUS_NORMAL.
 * isPlaying is true only for PLAY_STATUS_PLAYING, so PLAY_STATUS_PREPARING counts as not playing.
 */
package com.daldarix.app.data.entity.live;

public class NoteEntity {

    public static final int NOTE_TYPE_TEXT = 1;
    public static final int NOTE_TYPE_AUDIO = 2;
    public static final int NOTE_TYPE_IMG = 3;

    public static final int STATUS_DELETE = -1;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_READ = 1;

    public static final int PLAY_STATUS_NORMAL = 0;
    public static final int PLAY_STATUS_PREPARING = 1;
    public static final int PLAY_STATUS_PLAYING = 2;

    public long id;
    public long uid;
    public String avatarUrl;
    public String nickName;
    public String content;
    public long roomId;
    public NoteResourceEntity resourceInfo;
    public int noteType;
    public int status;
    public long createTime;

    public int playStatus = PLAY_STATUS_NORMAL;

    public boolean isPlaying() {
        return playStatus == PLAY_STATUS_PLAYING;
    }

}
