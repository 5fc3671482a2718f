/*
 * Lists five customer filters, each paired with the string that getValue returns. getEntries
 * exposes all of them in declaration order.
 */
package talnero.features.customer.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomerFilter {
    ALL(""),
    VERIFIED("verified"),
    UN_VERIFIED("unverified"),
    DELETED("deleted"),
    BLOCKED("blocked");

    /**
     * Built once from values(), so getEntries returns one shared list instead of a new array on
     * each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    CustomerFilter(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
