/*
 * Two-state success or failure enum, a distinct type with the same constants as the socket Status.
 */
package talnero.libraries.common.business.data.model.socket2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FreddySocketIncomingMessageStatus {
    SUCCESS,
    FAILURE;

    /**
     * Created once at class load; getEntries hands back this same list on every call.
     */
    private static final EnumEntries<FreddySocketIncomingMessageStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FreddySocketIncomingMessageStatus> getEntries() {
        return entries;
    }
}
