/*
 * Maps the default fields of an asset list item to the string names that getFieldName returns. For
 * example, DEPARTMENT gives "department_name" and MANAGED_BY gives "managed_by_email".
 */
package com.talnero.helpdesk.domain.common.util;

public enum AssetListItemDefaultFields {

    USED_BY("used_by"),
    DEPARTMENT("department_name"),
    LOCATION("location_name"),
    MANAGED_BY("managed_by_email"),
    ASSET_TAG("asset_tag"),
    BUSINESS_IMPACT("business_impact"),
    AGENT_NAME("agent_name"),
    GROUP_NAME("group_name"),
    ASSIGNED_ON("assigned_on");

    private final String fieldName;

    AssetListItemDefaultFields(String fieldName) {
        this.fieldName = fieldName;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
