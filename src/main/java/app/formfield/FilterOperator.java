/*
 * Enumerates filter comparison operators, each carrying a fixed lowercase string read through
 * getOperatorString; getEntries exposes the constants as Kotlin EnumEntries.
 */
package app.formfield;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterOperator {
    IS("is"),
    IS_IN("is_in"),
    IS_GREATER_THAN("is_greater_than"),
    DUE_BY_OP("due_by_op"),
    IN_THE_NEXT("in_the_next"),
    IN_THE_LAST("in_the_last");

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * list in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String operatorString;

    FilterOperator(String str) {
        this.operatorString = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getOperatorString() {
        return this.operatorString;
    }
}
