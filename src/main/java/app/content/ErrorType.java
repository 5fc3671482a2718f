/*
 * Enumerates three error categories: network, access denied and unknown. getEntries returns a list
 * built once from values().
 */
package app.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ErrorType {
    NETWORK,
    ACCESS_DENIED,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
