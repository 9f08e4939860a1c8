/*
 * Field-less event type: an instance carries no data, so subscribers react to its type alone.
 */
package com.daldarix.app.live.event;

public class LiveAudioMixingFinishedEvent {}
