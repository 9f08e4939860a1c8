/*
 * Empty marker type with only a no-arg constructor and no state.
 */
package com.daldarix.app.event;

public class CommentsPublishEvent {

    public CommentsPublishEvent() {
    }
}
