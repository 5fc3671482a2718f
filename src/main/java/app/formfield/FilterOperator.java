package app.formfield;

import app.list2.a_2;
import app.list2.b_2;

/**
 * getOperatorString returns the lowercase key set here, independent of the constant name or
 * ordinal.
 */
public enum FilterOperator {
    IS("is"),
    IS_IN("is_in"),
    IS_GREATER_THAN("is_greater_than"),
    DUE_BY_OP("due_by_op"),
    IN_THE_NEXT("in_the_next"),
    IN_THE_LAST("in_the_last");

    private static final a_2 entries = b_2.a(values());
    private final String operatorString;

    FilterOperator(String str) {
        this.operatorString = str;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final String getOperatorString() {
        return this.operatorString;
    }
}
