/*
 * Pairs a user uid with a post id, both held as longs.
 */
package com.daldarix.app.event;

public class UserPostDeleteEvent {
    public long uid;
    public long postId;

    public UserPostDeleteEvent(long uid, long postId) {
        this.uid = uid;
        this.postId = postId;
    }
}
