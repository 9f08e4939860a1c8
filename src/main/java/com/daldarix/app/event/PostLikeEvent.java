/*
 * Pairs a post id with an int status; the possible status values are not defined in this class.
 */
package com.daldarix.app.event;

public class PostLikeEvent {
    public long postId;
    public int status;

    public PostLikeEvent(long postId, int status) {
        super();
        this.postId = postId;
        this.status = status;
    }
}
