package app.formfield;

import app.list2.a_2;
import app.list2.b_2;

/**
 * visibilityId is not the ordinal: MYSELF is 3 though declared first. Use getVisibilityId where
 * the number matters.
 */
public enum VisibilityOption {
    MYSELF(3),
    ALL_AGENTS(1),
    AGENTS_IN_GROUP(2),
    AGENTS_IN_WORKSPACE(4);

    private static final a_2 entries = b_2.a(values());
    private final int visibilityId;

    VisibilityOption(int i) {
        this.visibilityId = i;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final int getVisibilityId() {
        return this.visibilityId;
    }
}
