/*
 * Mutable pair of a followed user's uid and a boolean flag. There is no constructor with
 * arguments, so both values come through the setters.
 */
package com.daldarix.app.event;

public class FollowEvent {

    /*
    关注他人
     */
    private long followedUserUid;
    /**
     * Starts as false, and the uid starts at 0, until the setters run.
     */
    private boolean isFollowedUser;


    public long getFollowedUserUid() {
        return followedUserUid;
    }

    public boolean isFollowedUser() {
        return isFollowedUser;
    }

    public void setFollowedUser(boolean followedUser) {
        isFollowedUser = followedUser;
    }

    public void setFollowedUserUid(long followedUserUid) {
        this.followedUserUid = followedUserUid;
    }
}
