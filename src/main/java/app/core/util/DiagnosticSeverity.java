package app.core.util;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum DiagnosticSeverity {
    WARNING,
    ERROR,
    HIDDEN;

    /**
     * Built once when the class loads; getEntries always returns this same list.
     */
    private static final SnapshotList entries = EnumEntriesFactory.create(DiagnosticSeverity.values());

    public static SnapshotList getEntries() {
        return entries;
    }
}
