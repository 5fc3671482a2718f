/*
 * Holds one notification record as two strings, an identifier and an event, which Gson fills from
 * the JSON keys "id" and "event" through the SerializedName annotations. The getters and setters
 * only pass the fields through, and toString prints both fields.
 */
package com.talnero.helpdesk.domain.notifications.model;

import com.google.gson.annotations.SerializedName;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NotificationSystem {
    public static final int $stable = 8;
    /**
     * Gson fills this from the JSON key "event", not from the field name, so renaming the field
     * keeps the JSON key the same. The field stays null when the key is absent.
     */
    @SerializedName("event")
    private String notificationEvent;
    @SerializedName("id")
    private String notificationId;

    public final String getNotificationEvent() {
        return notificationEvent;
    }

    public final String getNotificationId() {
        return notificationId;
    }

    public final void setNotificationEvent(String notificationEvent) {
        this.notificationEvent = notificationEvent;
    }

    public final void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public String toString() {
        // Prints the id before the event, the reverse of field order. A null field shows as the
        // text null inside the quotes.
        return "NotificationSystem{" +
                "notificationId='" + notificationId + '\'' +
                ", notificationEvent='" + notificationEvent + '\'' +
                '}';
    }
}
