/*
 * Two tabs, each with a fixed integer index (0 and 1); the entry list is built once from values()
 * and getEntries returns that same shared list.
 */
package app.approval.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Tab {

    DETAILS(0),
    APPROVALS(1);

    private static final EnumEntries<Tab> $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    private final int index;

    Tab(final int index) {
        this.index = index;
    }

    public static EnumEntries<Tab> getEntries() {
        return $ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
