/*
 * Holds a change's lifecycle settings: whether the lifecycle is enabled, its list of statuses, and
 * a map from status key to a set of locked field ids.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CLChangeProperties {
    /**
     * Boxed Boolean, so besides true and false it can be null; check before unboxing.
     */
    private Boolean isChangeLifeCycleEnable;
    private List<CLStatus> clStatus;
    // statusKey to lockedFieldIds set mapping
    private Map<String, Set<String>> lockedConfigFieldsForChangeStatusMap;

    /**
     * The constructor leaves the locked-field map null until
     * setLockedConfigFieldsForChangeStatusMap is called.
     */
    public CLChangeProperties(Boolean isChangeLifeCycleEnable, List<CLStatus> clStatus) {
        this.isChangeLifeCycleEnable = isChangeLifeCycleEnable;
        this.clStatus = clStatus;
    }

    public Boolean getChangeLifeCycleEnable() {
        return isChangeLifeCycleEnable;
    }

    public List<CLStatus> getClStatus() {
        return clStatus;
    }

    public Map<String, Set<String>> getLockedConfigFieldsForChangeStatusMap() {
        return lockedConfigFieldsForChangeStatusMap;
    }

    public void setChangeLifeCycleEnable(Boolean changeLifeCycleEnable) {
        isChangeLifeCycleEnable = changeLifeCycleEnable;
    }

    public void setClStatus(List<CLStatus> clStatus) {
        this.clStatus = clStatus;
    }

    public void setLockedConfigFieldsForChangeStatusMap(Map<String, Set<String>> lockedConfigFieldsForChangeStatusMap) {
        this.lockedConfigFieldsForChangeStatusMap = lockedConfigFieldsForChangeStatusMap;
    }

    @Override
    public String toString() {
        // The locked-field map is left out of this string.
        return "CLChangeProperties{" +
                "isChangeLifeCycleEnable=" + isChangeLifeCycleEnable +
                ", clStatus=" + clStatus +
                '}';
    }
}
