/*
 * Conversation source kinds, each carrying a fixed integer code from 0 to 7, with UNKNOWN at -1;
 * ConversationSourceTypeKt.toSource maps a raw code back to a constant.
 */
package talnero.features.ticket.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConversationSourceType {
    EMAIL(0),
    FORM(1),
    NOTE(2),
    STATUS(3),
    META(4),
    FEEDBACK(5),
    FORWARD_EMAIL(6),
    DOCUMENT(7),
    UNKNOWN(-1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    static public EnumEntries getEntries() {
        return entries;
    }

    private final int value;
    ConversationSourceType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
