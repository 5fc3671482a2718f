/*
 * Pairs lifecycle properties with a per-status field lock configuration whose values are lists,
 * unlike the set-valued map inside CLChangeProperties; both fields can be set only through the
 * constructor.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.List;
import java.util.Map;

public class CLChangePropertiesForChangeType {
    private CLChangeProperties clChangeProperties;
    // statusKey to lockedFieldIds map
    private Map<String, List<String>> fieldLockConfigForChangeStatusMap;

    public CLChangePropertiesForChangeType(CLChangeProperties clChangeProperties, Map<String, List<String>> fieldLockConfigForChangeStatusMap) {
        this.clChangeProperties = clChangeProperties;
        this.fieldLockConfigForChangeStatusMap = fieldLockConfigForChangeStatusMap;
    }

    public CLChangeProperties getClChangeProperties() {
        return clChangeProperties;
    }

    public Map<String, List<String>> getFieldLockConfigForChangeStatusMap() {
        return fieldLockConfigForChangeStatusMap;
    }
}
