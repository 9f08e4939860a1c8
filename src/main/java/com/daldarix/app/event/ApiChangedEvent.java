/*
 * Empty marker type with no fields or methods, so only its class carries meaning.
 */
package com.daldarix.app.event;

public class ApiChangedEvent {
}
