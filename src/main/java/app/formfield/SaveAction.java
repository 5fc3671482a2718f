/*
 * Three plain constants with no data; getEntries returns them as Kotlin EnumEntries built once at
 * class load.
 */
package app.formfield;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveAction {
    SAVE,
    SAVE_AS,
    DISCARD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
