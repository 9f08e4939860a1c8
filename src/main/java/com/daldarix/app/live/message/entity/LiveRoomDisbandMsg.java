/*
 * Live message with no fields beyond the base, signalling room disband.
 */
package com.daldarix.app.live.message.entity;

public class LiveRoomDisbandMsg extends LiveBaseMsg {
}
