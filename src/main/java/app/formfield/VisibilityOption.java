/*
 * Visibility choices, each tied to an integer id returned by getVisibilityId.
 */
package app.formfield;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityOption {
    /**
     * Ids do not follow declaration order: MYSELF has ordinal 0 but id 3, so use getVisibilityId,
     * not ordinal(), for the number.
     */
    MYSELF(3),
    ALL_AGENTS(1),
    AGENTS_IN_GROUP(2),
    AGENTS_IN_WORKSPACE(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int visibilityId;

    VisibilityOption(int i) {
        this.visibilityId = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getVisibilityId() {
        return this.visibilityId;
    }
}
