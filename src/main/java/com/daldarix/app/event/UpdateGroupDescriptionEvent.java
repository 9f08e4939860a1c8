/*
 * Carries one group description string in a public field that the constructor sets.
 */
package com.daldarix.app.event;

public class UpdateGroupDescriptionEvent {
    public String description;

    public UpdateGroupDescriptionEvent(String description) {
        this.description = description;
    }
}
