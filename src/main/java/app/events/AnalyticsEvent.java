/*
 * Analytics event names, where each constant holds the string that toString returns instead of the
 * constant name.
 */
package app.events;

import androidx.annotation.NonNull;

public enum AnalyticsEvent {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String value;
    AnalyticsEvent(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return this.value;
    }
}
