/*
 * Stand-in for io.agora.rtc.video.VideoCanvas of the Agora SDK (not served by any registry).
 * The voice stand-in renders no video, so the canvas keeps nothing.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
