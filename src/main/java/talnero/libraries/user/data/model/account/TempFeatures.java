/*
 * Lists temporary feature flags, each tied to a string key in value, with the entry list cached
 * once in $ENTRIES.
 */
package talnero.libraries.user.data.model.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TempFeatures {
    /**
     * The key reads approvals_writes_to_service, unlike the constant name, so match on getValue(),
     * not name().
     */
    APPROVALS_WRITE_TO_SERVICE("approvals_writes_to_service"),
    PARALLEL_APPROVALS("parallel_approvals"),
    FREDDY_TRANSLATIONS("freddy_translations");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    TempFeatures(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
