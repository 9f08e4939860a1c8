/*
 * Pairs edited text with a type code taken from the three constants, which run from 0 to 2.
 */
package com.daldarix.app.event;

public class UpdateTextEvent {

    public static final int INTRODUCTION_PRODUCTION = 0; // 作品简介
    public static final int INTRODUCTION_READER = 1; // 听友简介
    public static final int INTRODUCTION_PERSONAL = 2; // 个人简介

    public int type;
    public String content;

    /**
     * Content comes first and type second; nothing checks type against the constants.
     */
    public UpdateTextEvent(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
