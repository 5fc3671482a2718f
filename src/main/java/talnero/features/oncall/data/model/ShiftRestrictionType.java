/*
 * Six shift restriction kinds in declared order DAY, WEEK, TWENTY4X7, BUSINESS_HOUR,
 * NON_BUSINESS_HOUR and UNKNOWN, the last at ordinal 5; getEntries keeps that order.
 */
package talnero.features.oncall.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShiftRestrictionType {
    DAY,
    WEEK,
    TWENTY4X7,
    BUSINESS_HOUR,
    NON_BUSINESS_HOUR,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
