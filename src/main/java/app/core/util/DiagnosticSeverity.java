/*
 * Three diagnostic severity levels, plus a Kotlin EnumEntries view of them that is built once.
 */
package app.core.util;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    /**
     * Built once from values() when the class initializes, and shared by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(DiagnosticSeverity.values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
