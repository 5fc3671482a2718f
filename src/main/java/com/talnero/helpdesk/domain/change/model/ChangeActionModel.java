/*
 * Bundles a change with its lifecycle flag, its field properties keyed by string, the field ids
 * locked in its current status, and whether an agent is assigned. The field map and the locked set
 * are final and set only by the constructor. The change and the lifecycle flag can be replaced
 * through setters.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.Map;
import java.util.Set;

/**
 * This is intermediate model for gathering the filtered change fields with locked logic
 */
public class ChangeActionModel {
    private Change change;
    /**
     * Boxed Boolean, so it may be null; check before unboxing.
     */
    private Boolean isClEnable;
    private boolean isAgentAssigned;
    private final Map<String, ChangeFieldProperty> changeFields;
    /**
     * Stored by reference; final only stops reassignment, so the set can still change through the
     * caller's reference.
     */
    private final Set<String> lockedFieldIdsForCurrentChangeStatus;

    public ChangeActionModel(Change change, Boolean isClEnable, Map<String, ChangeFieldProperty> changeFields, Set<String> lockedFieldIdsForCurrentChangeStatus, boolean isAgentAssigned) {
        this.change = change;
        this.isClEnable = isClEnable;
        this.changeFields = changeFields;
        this.lockedFieldIdsForCurrentChangeStatus = lockedFieldIdsForCurrentChangeStatus;
        this.isAgentAssigned = isAgentAssigned;
    }

    public Change getChange() {
        return change;
    }

    public Map<String, ChangeFieldProperty> getChangeFields() {
        return changeFields;
    }

    public Boolean getClEnable() {
        return isClEnable;
    }

    public boolean getIsAgentAssigned() {
        return isAgentAssigned;
    }

    public Set<String> getLockedFieldIdsForCurrentChangeStatus() {
        return lockedFieldIdsForCurrentChangeStatus;
    }

    public void setChange(Change change) {
        this.change = change;
    }

    public void setClEnable(Boolean clEnable) {
        isClEnable = clEnable;
    }

    @Override
    public String toString() {
        return "ChangeActionModel{" +
                "change=" + change +
                ", isClEnable=" + isClEnable +
                ", changeFields=" + changeFields +
                ", lockedFieldIdsForCurrentChangeStatus=" + lockedFieldIdsForCurrentChangeStatus +
                ", isAgentAssigned=" + isAgentAssigned +
                '}';
    }
}
