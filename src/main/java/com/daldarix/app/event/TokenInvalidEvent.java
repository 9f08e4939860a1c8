/*
 * Empty marker type with no fields; its constructor only calls Object's constructor.
 */
package com.daldarix.app.event;

/**
 * token过时
 */
public class TokenInvalidEvent {
    public TokenInvalidEvent() {
        super();
    }
}
