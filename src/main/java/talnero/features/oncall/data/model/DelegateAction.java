/*
 * Three shift delegation actions, each paired with a fixed string returned by getValue; getEntries
 * exposes them in declared order.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DelegateAction {
    CREATE("CREATE"),
    UPDATE("UPDATE"),
    /**
     * The string here is DESTROY, so getValue and name() disagree for this constant only.
     */
    DELETE("DESTROY");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    DelegateAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
