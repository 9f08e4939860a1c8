/*
 * Builds the string parameters for paging through a channel's posts.
 */
package com.daldarix.app.data.net.req.channel;

import com.daldarix.app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PostListParams {

    public Long channelId;   //频道id
    public Long postId;      //帖子时间戳。为空时，代表查询最新帖子。
    public int mode;         //用于确定postId参数。值为0，只查询该帖子之前的帖子。值为1，只查询该帖子之后的帖子。
    public int size;         //拉取帖子数量

    public Map<String, String> toMap() {
        Map<String, String> ps = new HashMap<>();
        // The boxed Long fields are converted through StringUtils.toString, while mode and size
        // use String.valueOf and send 0 when unset.
        ps.put("channelId", StringUtils.toString(channelId));
        ps.put("postId", StringUtils.toString(postId));
        ps.put("mode", String.valueOf(mode));
        ps.put("size", String.valueOf(size));
        return ps;
    }
}
