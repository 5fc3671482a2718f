/*
 * Lists five stages a requested item can be in, each paired with a fixed integer code, and exposes
 * them as a Kotlin EnumEntries list.
 */
package talnero.libraries.ticket.lib.data.model.servicerequest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestedItemStage {
    REQUESTED(1), DELIVERED(2),
    CANCELLED(3), FULFILLED(4),
    PARTIALLY_FULFILLED(5);

    private static final EnumEntries ENTRIES =
            EnumEntriesKt.enumEntries(values());
    /**
     * Each code is one above the constant's ordinal, so REQUESTED (ordinal 0) is 1 and
     * PARTIALLY_FULFILLED (ordinal 4) is 5.
     */
    private final int value;

    RequestedItemStage(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
