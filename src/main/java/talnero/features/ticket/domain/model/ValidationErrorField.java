/*
 * Names the ticket input that failed validation; the TO field has two values, so an empty
 * recipient and an invalid one can be reported separately.
 */
package talnero.features.ticket.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * email fields and body field
 */
public enum ValidationErrorField {
    FROM_FIELD,
    TO_FIELD_EMPTY,
    TO_FIELD_INVALID,
    CC_FIELD,
    BCC_FIELD,
    BODY_FIELD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
