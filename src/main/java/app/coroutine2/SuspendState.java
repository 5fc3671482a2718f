/*
 * Enumerates three coroutine states. COROUTINE_SUSPENDED is the constant that
 * getCoroutineSuspended returns as its marker object.
 */
package app.coroutine2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SuspendState {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
