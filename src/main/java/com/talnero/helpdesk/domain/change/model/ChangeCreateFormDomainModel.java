/*
 * Groups what the change create form needs: field properties keyed by string, the list of planning
 * field properties, and the attachments, which may be null. Values are set once by the constructor
 * and are exposed only through getters.
 */
package com.talnero.helpdesk.domain.change.model;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Holds processed field properties, planning properties and attachments for the change create form
 */
public class ChangeCreateFormDomainModel {
    private Map<String, ChangeFieldProperty> fieldProperties;
    private List<ChangePlanningFieldProperty> planningProperties;
    private List<ChangeAttachment> attachments;

    public ChangeCreateFormDomainModel(
            Map<String, ChangeFieldProperty> fieldProperties,
            List<ChangePlanningFieldProperty> planningProperties,
            @Nullable List<ChangeAttachment> attachments
    ) {
        this.fieldProperties = fieldProperties;
        this.planningProperties = planningProperties;
        this.attachments = attachments;
    }

    /**
     * Null when the form has no attachment list, so callers must check before iterating; the other
     * two getters carry no such annotation.
     */
    @Nullable
    public List<ChangeAttachment> getAttachments() {
        return attachments;
    }

    public Map<String, ChangeFieldProperty> getFieldProperties() {
        return fieldProperties;
    }

    public List<ChangePlanningFieldProperty> getPlanningProperties() {
        return planningProperties;
    }

    @Override
    public String toString() {
        return "ChangeCreateFormDomainModel{" +
                "fieldProperties=" + fieldProperties +
                ", planningProperties=" + planningProperties +
                ", attachments=" + attachments +
                '}';
    }
}
