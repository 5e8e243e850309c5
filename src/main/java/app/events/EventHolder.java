/*
 * An immutable wrapper that holds one event payload reference so it can be passed around.
 */
package app.events;

import payload.EventPayload;

public final class EventHolder {
    public final EventPayload event;

    public EventHolder(EventPayload event) {
        this.event = event;
    }


}
