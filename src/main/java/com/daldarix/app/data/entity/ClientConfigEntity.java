/*
 * Holds client settings from the server: a post audit map keyed by integer, subchannel display,
 * default channel, AGC, background music and cover rules.
 */
package com.daldarix.app.data.entity;

import java.util.Map;

public class ClientConfigEntity {

    /**
     * 用于后台控制是否有这个帖子审核内容
     */
    public Map<Integer,String> postAuditRet;
    /**
     *是否显示副频道
     */
    public boolean isShowSubPost;
    /**用于设置默认的频道id
     */
    public long defaultSelectChannelId;

    /**用于设置是否可以使用AGC功能**/
    public boolean isUseVoiceAGC;

    //定义静音人是否可以播放背景音乐
    public boolean canDeputyPlayBGM;

    //客户端控制帖子是否必传封面图
    public boolean mustUploadCover;
}
