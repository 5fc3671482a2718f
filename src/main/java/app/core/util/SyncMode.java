/*
 * Three synchronization modes, plus a Kotlin EnumEntries view of them that is built once.
 */
package app.core.util;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Synchronization modes. */
public enum SyncMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values() when the class initializes, and returned unchanged by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(SyncMode.values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
