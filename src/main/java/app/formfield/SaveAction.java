package app.formfield;

import app.list2.a_2;
import app.list2.b_2;

public enum SaveAction {
    SAVE,
    SAVE_AS,
    DISCARD;

    /**
     * Built once, when the enum class loads, from values().
     */
    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
