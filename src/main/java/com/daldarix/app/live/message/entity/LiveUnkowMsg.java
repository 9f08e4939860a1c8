/*
 * Live message with no fields of its own beyond the shared base.
 */
package com.daldarix.app.live.message.entity;

public class LiveUnkowMsg extends LiveBaseMsg {


}
