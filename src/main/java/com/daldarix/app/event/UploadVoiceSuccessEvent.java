/*
 * Empty marker type; its constructor only calls Object's constructor.
 */
package com.daldarix.app.event;

public class UploadVoiceSuccessEvent {
    /* 上传音频文件成功 */
    public UploadVoiceSuccessEvent() {
        super();
    }
}
