/*
 * Response wrapper holding a list of recent live comments.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

public class LiveRecentCommentResultEntity {

    public List<LiveCommentEntity> list;
}
