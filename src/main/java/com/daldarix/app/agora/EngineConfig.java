/*
 * Mutable per-session engine settings; reset clears only the channel name.
 */
package com.daldarix.app.agora;

public class EngineConfig {
    public int mClientRole;
    public String mChannel;
    public long mUid;
    public int mVideoProfile;

    public void reset() {
        mChannel = null;
    }
}
