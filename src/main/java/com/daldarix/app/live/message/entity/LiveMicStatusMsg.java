/*
 * Live message pairing a user's uid with a mic status code.
 */
package com.daldarix.app.live.message.entity;

public class LiveMicStatusMsg extends LiveBaseMsg {
    public long uid;
    public long status;
}
