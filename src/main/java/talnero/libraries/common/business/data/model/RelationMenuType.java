/*
 * Three relation kinds for a menu item; RHSMenuItemKt.getRelationMenuType picks one from an
 * integer code.
 */
package talnero.libraries.common.business.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RelationMenuType {
    PARENT,
    CHILD,
    STANDALONE;

    private static final EnumEntries<RelationMenuType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RelationMenuType> getEntries() {
        return $ENTRIES;
    }
}
