/*
 * Describes one planning field: its DOM type, label, name, current value as text, choices,
 * attachments and a required flag. With getters only, the values come from reflective filling.
 * required is a boxed Boolean and stays null when absent, so unboxing it directly would throw.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.List;

public class ChangePlanningFieldProperty {

    private List<Object> choices = null;
    private List<ChangeAttachment> attachments = null;

    private String domtype;
    private String fieldValue;
    private String label;
    private String name;
    private Boolean required;


    public List<ChangeAttachment> getAttachments() {
        return attachments;
    }

    public List<Object> getChoices() {
        return choices;
    }

    public String getDomtype() {
        return domtype;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }
}
