/*
 * Four socket event kinds, each paired with a fixed string that getValue returns.
 */
package talnero.libraries.common.business.data.datasource.socket.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocketEvents {
    /**
     * Unlike the other three, this value is upper case, so any match against getValue must use the
     * exact case.
     */
    CONNECT("CONNECT"),
    SEND("send"),
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe");

    private static final EnumEntries<SocketEvents> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SocketEvents(String value) {
        this.value = value;
    }

    public static EnumEntries<SocketEvents> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
