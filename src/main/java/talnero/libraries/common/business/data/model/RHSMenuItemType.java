/*
 * Names the menu item kinds, each paired with a lower-case snake-case string returned by
 * getItemName; getEntries lists them in declaration order.
 */
package talnero.libraries.common.business.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Suppresses the IDE inspection named EnumEntryName for this enum.
 */
@SuppressWarnings("EnumEntryName")
public enum RHSMenuItemType {
    APPROVALS("approvals"),
    RELATED_TICKETS("related_tickets"),
    NOTES("notes"),
    TASKS("tasks"),
    ASSETS("assets"),
    ASSOCIATIONS("associations"),
    ALERTS("alerts"),
    RESOLUTION_NOTES("resolution_notes");

    private static final EnumEntries<RHSMenuItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Differs from name(): RELATED_TICKETS gives related_tickets here.
     */
    private final String itemName;

    RHSMenuItemType(String itemName) {
        this.itemName = itemName;
    }

    public static EnumEntries<RHSMenuItemType> getEntries() {
        return $ENTRIES;
    }

    public final String getItemName() {
        return itemName;
    }
}
