/*
 * Stand-in for io.agora.rtc.Constants of the Agora voice SDK (not served by any registry).
 * Holds only the constant the app passes to RtcEngine.setChannelProfile.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
