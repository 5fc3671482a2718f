/*
 * Two-state outcome enum with one shared entries list.
 */
package talnero.libraries.common.business.data.model.socket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS,
    FAILURE;

    /**
     * Built once from values(), so the order is SUCCESS first, then FAILURE.
     */
    private static final EnumEntries<Status> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return entries;
    }
}
