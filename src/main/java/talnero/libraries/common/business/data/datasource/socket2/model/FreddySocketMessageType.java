/*
 * Lists four socket message kinds, each paired with the lower-case string that getValue returns.
 */
package talnero.libraries.common.business.data.datasource.socket2.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FreddySocketMessageType {
    CONNECT("connect"),
    SEND("send"),
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe");

    /**
     * Built once at class load from values(), so getEntries returns the same list, in declaration
     * order, on every call.
     */
    private static final EnumEntries<FreddySocketMessageType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    FreddySocketMessageType(String value) {
        this.value = value;
    }

    public static EnumEntries<FreddySocketMessageType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
