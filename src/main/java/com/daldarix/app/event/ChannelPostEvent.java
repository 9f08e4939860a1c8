/*
 * Describes one step of a channel post as a mutable value: an action code, a post type, a post id
 * and an uploading id. It can be built empty and filled through the setters, built with only an
 * action code, or built with all four values at once.
 */
package com.daldarix.app.event;

public class ChannelPostEvent {

    /**
     * Action codes run from 0 to 3; nothing in the class checks that actionType holds one of them.
     */
    public static final int ACTION_TYPE_FINISH = 0;

    public static final int ACTION_TYPE_START = 1;

    public static final int ACTION_TYPE_DEL = 2;

    public static final int ACTION_TYPE_ERROR = 3;


    private int actionType;
    private int postType;
    private long postId;

    private long uploadingId;

    public ChannelPostEvent() {
    }

    public int getActionType() {
        return actionType;
    }

    public long getPostId() {
        return postId;
    }

    public int getPostType() {
        return postType;
    }

    public long getUploadingId() {
        return uploadingId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setUploadingId(long uploadingId) {
        this.uploadingId = uploadingId;
    }

    @Override
    public String toString() {
        return "ChannelPostEvent{" +
                "postType=" + postType +
                ", actionType=" + actionType +
                ", postId=" + postId +
                ", uploadingId=" + uploadingId +
                '}';
    }

    /**
     * Leaves postType, postId and uploadingId at their zero defaults.
     */
    public ChannelPostEvent(int actionType) {
        this.actionType = actionType;
    }

    /**
     * postType comes before actionType here, unlike the field order, and swapping the two ints
     * still compiles.
     */
    public ChannelPostEvent(int postType, int actionType, long postId, long uploadingId) {
        this.actionType = actionType;
        this.postType = postType;
        this.postId = postId;
        this.uploadingId = uploadingId;
    }

    /**
     * Only the FINISH and START codes have static accessors.
     */
    public static int getActionTypeFinish() {
        return ACTION_TYPE_FINISH;
    }

    public static int getActionTypeStart() {
        return ACTION_TYPE_START;
    }
}
