/*
 * Holds one live-room comment: the sender's profile, level and identity values, the comment kind
 * (text, audio or image) with an optional attached resource, and a delivery status. Negative
 * status values mark local upload or send stages and their failures. 0 means success and is also
 * the default.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.data.entity.user.UserExpDescEntity;

public class LiveCommentEntity {

    public static final int CMT_TYPE_TEXT = 1;
    public static final int CMT_TYPE_AUDIO = 2;
    public static final int CMT_TYPE_IMG = 3;

    public static final int STATUS_UPLOAD_FAIL = -1;
    public static final int STATUS_UPLOADING = -2;
    public static final int STATUS_SEND_FAIL = -3;
    public static final int STATUS_SENDING = -4;
    public static final int STATUS_SUCCESS = 0;

    public long uid;
    public String avatarUrl;
    public String nickName;
    public String content;
    public String contentColor;
    public long level = 0;
    public UserExpDescEntity expDesc;

    public boolean isHost=false;//是不是房间的主人
    public boolean isFollow=false;

    public boolean isGiftSend;
    public boolean fromSys;
    public String msgId;//用于唯一标识

    public long identity;
    public long relativeIdentity;

    /**
     * Defaults to text, so resourceInfo can stay null for a comment built without setting cmtType.
     */
    public int cmtType = CMT_TYPE_TEXT;
    public LiveCommentResourceEntity resourceInfo;

    public int status = STATUS_SUCCESS;

}
