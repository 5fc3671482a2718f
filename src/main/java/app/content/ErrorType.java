package app.content;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum ErrorType {
    NETWORK,
    ACCESS_DENIED,
    UNKNOWN;

    /**
     * Built once at class load from values(), so entries keep declaration order.
     */
    private static final SnapshotList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static SnapshotList getEntries() {
        return $ENTRIES;
    }
}
