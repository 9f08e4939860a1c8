/*
 * Mutable holder for client settings, filled from a ClientConfigEntity by fromEntity.
 */
package com.daldarix.app.config;

import com.daldarix.app.data.entity.ClientConfigEntity;

import java.util.Map;

//客户端配置
public class ClientConfig {
    public Map<Integer,String> postAuditRet;
    public long defaultSelectChannelId;
    public boolean mustUploadCover;
    public boolean canDeputyPlayBGM;
    public boolean isUseVoiceAGC;
    public boolean isShowSubPost;

    /**
     * Assigns field by field, so postAuditRet refers to the same Map instance as the entity; a
     * null entity throws NullPointerException.
     */
    public void fromEntity(ClientConfigEntity clientConfigEntity){
        this.postAuditRet = clientConfigEntity.postAuditRet;
        this.defaultSelectChannelId = clientConfigEntity.defaultSelectChannelId;
        this.mustUploadCover = clientConfigEntity.mustUploadCover;
        this.canDeputyPlayBGM = clientConfigEntity.canDeputyPlayBGM;
        this.isUseVoiceAGC = clientConfigEntity.isUseVoiceAGC;
        this.isShowSubPost = clientConfigEntity.isShowSubPost;
    }
}
