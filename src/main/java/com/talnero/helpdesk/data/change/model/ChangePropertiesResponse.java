/*
 * Read-only carrier for the change form's field properties, planning field properties and
 * attachments. It has no setters or constructor arguments, so the three lists hold only what
 * populated the object, and toString prints all three.
 */
package com.talnero.helpdesk.data.change.model;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.change.model.ChangeAttachment;
import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty;
import com.talnero.helpdesk.domain.change.model.ChangePlanningFieldProperty;

import java.util.List;

public class ChangePropertiesResponse {

    private List<ChangeFieldProperty> changeProperties;

    private List<ChangePlanningFieldProperty> planningProperties;

    private List<ChangeAttachment> changeAttachments;

    /**
     * Only this getter is marked nullable, so callers must check for null before iterating the
     * attachments.
     */
    @Nullable
    public List<ChangeAttachment> getChangeAttachments() {
        return changeAttachments;
    }

    public List<ChangeFieldProperty> getChangeProperties() {
        return changeProperties;
    }

    public List<ChangePlanningFieldProperty> getPlanningProperties() {
        return planningProperties;
    }

    @Override
    public String toString() {
        return "ChangePropertiesResponse{" +
                "changeProperties=" + changeProperties +
                ", planningProperties=" + planningProperties +
                ", changeAttachments=" + changeAttachments +
                '}';
    }
}
