/*
 * Constants and run-time defaults for the real-time engine: app ids, calling-type and client-role
 * codes, the engine library's version string, and PRP_* values, two of which
 * AgoraWorkerThread.setPreParameters overwrites at run time.
 */
package com.daldarix.app.agora;

import io.agora.rtc.RtcEngine;

public class AgoraConstant {

    public static final String APP_ID = "YOUR_AGORA_APP_ID";
    public static final String APP_ID_COMMUNICATION = "YOUR_AGORA_COMMUNICATION_APP_ID";

    public static final int CALLING_TYPE_VIDEO = 256;//视频通话
    public static final int CALLING_TYPE_VOICE = 257;//音频通话

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final String MEDIA_SDK_VERSION;
    static {
        String ver;
        // Catching Throwable rather than Exception means an Error from the engine library still
        // lets this class load, and the version becomes "undefined".
        try { ver = RtcEngine.getSdkVersion(); }
        catch (Throwable e){ ver = "undefined";}
        MEDIA_SDK_VERSION = ver;
    }

    public static final float PRP_MAX_LIGHTNESS = 1;
    public static boolean PRP_ENABLED = true;
    public static float PRP_DEFAULT_LIGHTNESS = 0.65F;
    public static final float PRP_MAX_SMOOTHNESS = 1;
    public static float PRP_DEFAULT_SMOOTHNESS = 1;
}
