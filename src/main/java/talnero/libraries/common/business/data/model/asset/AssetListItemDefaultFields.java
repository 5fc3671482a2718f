/*
 * Lists the default fields shown for an asset list item, each tied to a snake-case key returned by
 * getFieldName.
 */
package talnero.libraries.common.business.data.model.asset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@SuppressWarnings("EnumEntryName")
public enum AssetListItemDefaultFields {
    USED_BY("used_by"),
    /**
     * Key and constant name differ here: DEPARTMENT yields department_name, as LOCATION and
     * MANAGED_BY also add suffixes, so lookups must use getFieldName, not name().
     */
    DEPARTMENT("department_name"),
    LOCATION("location_name"),
    MANAGED_BY("managed_by_email"),
    ASSET_TAG("asset_tag"),
    BUSINESS_IMPACT("business_impact"),
    AGENT_NAME("agent_name"),
    GROUP_NAME("group_name"),
    ASSIGNED_ON("assigned_on");

    private static final EnumEntries<AssetListItemDefaultFields> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String fieldName;

    AssetListItemDefaultFields(String fieldName) {
        this.fieldName = fieldName;
    }

    public static EnumEntries<AssetListItemDefaultFields> getEntries() {
        return $ENTRIES;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
