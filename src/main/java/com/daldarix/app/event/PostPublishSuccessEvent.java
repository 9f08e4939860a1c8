/*
 * Wraps one PostEntity in a public field; the constructor stores the reference it is given.
 */
package com.daldarix.app.event;

import com.daldarix.app.data.entity.channel.PostEntity;

public class PostPublishSuccessEvent {
    public PostEntity mPostEntity;

    public PostPublishSuccessEvent(PostEntity mPostEntity) {
        this.mPostEntity = mPostEntity;
    }
}
