package talnero.features.customer.data.model;

import app.list2.a_2;
import app.list2.b_2;

public enum CustomerFilter {
    ALL(""),
    VERIFIED("verified"),
    UN_VERIFIED("unverified"),
    DELETED("deleted"),
    BLOCKED("blocked");

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    CustomerFilter(String str) {
        this.value = str;
    }

    /**
     * Server-side string; renaming a constant leaves it unchanged.
     */
    public final String getValue() {
        return this.value;
    }
}
