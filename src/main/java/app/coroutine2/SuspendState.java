package app.coroutine2;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum SuspendState {

    /**
     * This constant is the marker returned by CoroutineIntrinsicsKt2.getCoroutineSuspended.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final SnapshotList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static SnapshotList getEntries() {
        return $ENTRIES;
    }
}
