/*
 * Ticket categories, each tied to an English label that getTicketType matches against and getValue
 * returns; getDisplayTicketType gives the localized label from string resources, and
 * isServiceRequestFamily sets five types apart from the two incident kinds.
 */
package talnero.features.ticket.data.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import res.StringResources;

public enum TicketType {
    MAJOR_INCIDENT("Major Incident"),
    INCIDENT("Incident"),
    SERVICE_REQUEST("Service Request"),
    CASE("Case"),
    QUERY("Query"),
    ISSUE("Issue"),
    REQUEST("Request");

    /**
     * Package-private and set only in the constructor; it is the exact string getTicketType
     * compares.
     */
    String value;
    TicketType(String value) {
        this.value = value;
    }

    @NonNull
    public static TicketType getTicketType(String stringValue) {
        // Null, empty or unmatched input yields INCIDENT. Matching is exact and case-sensitive:
        // "Case" gives CASE, while "case" or "Case " gives INCIDENT.
        TicketType type = INCIDENT;
        if (!TextUtils.isEmpty(stringValue)) {
            if (type.getValue().equals(stringValue)) return type;
            type = MAJOR_INCIDENT;
            if (type.getValue().equals(stringValue)) return type;
            type = SERVICE_REQUEST;
            if (type.getValue().equals(stringValue)) return type;
            type = CASE;
            if (type.getValue().equals(stringValue)) return type;
            type = QUERY;
            if (type.getValue().equals(stringValue)) return type;
            type = ISSUE;
            if (type.getValue().equals(stringValue)) return type;
            type = REQUEST;
            if (type.getValue().equals(stringValue)) return type;
        }
        return INCIDENT;
    }

    /**
     * MAJOR_INCIDENT has no case of its own and reaches the default branch, so it shows the same
     * localized text as INCIDENT.
     */
    public String getDisplayTicketType(@NonNull Context context) {
        switch (this) {
            case INCIDENT:
                return context.getString(StringResources.ticketTypeIncident);
            case SERVICE_REQUEST:
                return context.getString(StringResources.ticketTypeServiceRequest);
            case CASE:
                return context.getString(StringResources.ticketTypeCase);
            case QUERY:
                return context.getString(StringResources.ticketTypeQuery);
            case ISSUE:
                return context.getString(StringResources.ticketTypeIssue);
            case REQUEST:
                return context.getString(StringResources.ticketTypeRequest);
            default:
                return context.getString(StringResources.ticketTypeIncident);
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * True only for SERVICE_REQUEST, CASE, QUERY, ISSUE and REQUEST; both INCIDENT and
     * MAJOR_INCIDENT give false.
     */
    public boolean isServiceRequestFamily() {
        if (this == INCIDENT) {
            return false;
        } else {
            return this == SERVICE_REQUEST || this == CASE || this == QUERY || this == ISSUE || this == REQUEST;
        }
    }
}
