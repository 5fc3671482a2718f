/*
 * Two child-ticket states, each paired with a lowercase string returned by getTypeString; the
 * Kotlin-style entries list is built once from values() when the enum loads.
 */
package talnero.features.ticket.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChildTicketType {
    ACTIVE("active"), ARCHIVED("archived");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    static public EnumEntries getEntries() {
        return entries;
    }
    private final String typeString;

    ChildTicketType(String typeString) {
        this.typeString = typeString;
    }

    public final String getTypeString() {
        return typeString;
    }
}
