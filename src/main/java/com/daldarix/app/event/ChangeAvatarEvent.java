/*
 * Holds one avatar URL in a public field; toString wraps it in single quotes, so a null value
 * prints as 'null'.
 */
package com.daldarix.app.event;

public class ChangeAvatarEvent {
    public String avatarUrl;
    public ChangeAvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "ChangeAvatarEvent{" +
                "avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
