/*
 * Names the ten account plans, each paired with the lowercase string it stands for in value.
 */
package talnero.libraries.user.data.model.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlanName {
    GARDEN("garden"),
    ESTATE("estate"),
    FOREST("forest"),
    GARDENFEB2018("gardenfeb2018"),
    ESTATEFEB2018("estatefeb2018"),
    FORESTFEB2018("forestfeb2018"),
    GROWTH("growth"),
    PRO("pro"),
    ENTERPRISE("enterprise"),
    ESSENTIALS("essentials");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Lookups from a plan string must compare against this rather than name(), since the constant
     * names are uppercase.
     */
    private final String value;

    PlanName(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
