package app.core.util;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

/** Synchronization modes. */
public enum SyncMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once when the class loads; getEntries always returns this same list.
     */
    private static final SnapshotList entries = EnumEntriesFactory.create(SyncMode.values());

    public static SnapshotList getEntries() {
        return entries;
    }
}
