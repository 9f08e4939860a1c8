/*
 * Live message carrying only a system text content string beyond base.
 */
package com.daldarix.app.live.message.entity;

public class LiveSystemMsg extends LiveBaseMsg {
    public String content;
}
