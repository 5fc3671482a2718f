package talnero.libraries.user.data.model.account;

import app.list2.a_2;
import app.list2.b_2;

public enum TempFeatures {
    /**
     * The value says "writes" while the constant says WRITE, so never derive the string from
     * name().
     */
    APPROVALS_WRITE_TO_SERVICE("approvals_writes_to_service"),
    PARALLEL_APPROVALS("parallel_approvals"),
    FREDDY_TRANSLATIONS("freddy_translations");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    TempFeatures(String value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
