package talnero.libraries.user.data.model.account;

import app.list2.a_2;
import app.list2.b_2;

public enum Features {
    SERVICE_CATALOG("service_catalog"),
    DELEGATE_APPROVALS("delegate_approvals");

    /**
     * Built once from values() when the class loads, in declaration order. Reordering the
     * constants reorders this list.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    Features(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * This is the string form. It differs from name() in case.
     */
    public final String getValue() {
        return this.value;
    }
}
