/*
 * Live message carrying a single image URL on top of base fields.
 */
package com.daldarix.app.live.message.entity;

public class LiveSetImageMsg extends LiveBaseMsg {
    public String imgUrl;
}
