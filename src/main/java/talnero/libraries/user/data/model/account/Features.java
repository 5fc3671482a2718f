/*
 * Lists account features, each tied to the lowercase key held in value.
 */
package talnero.libraries.user.data.model.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Features {
    SERVICE_CATALOG("service_catalog"),
    DELEGATE_APPROVALS("delegate_approvals");

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Features(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
