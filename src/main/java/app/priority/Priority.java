/*
 * Three priority levels, each carrying an index equal to its declaration position.
 */
package app.priority;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Priority {

    PRIMARY(0),
    SECONDARY(1),
    TERTIARY(2);

    private final int index;
    /**
     * Built once from values(), as Kotlin's EnumEntries list, in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    Priority(int value) {

        index = value;
    }

    public final int getIndex() {

        return index;
    }
}
