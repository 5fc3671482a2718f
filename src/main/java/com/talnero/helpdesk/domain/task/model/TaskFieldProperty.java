/*
 * Describes one field of a task form: its name, label, input type, current value, whether it is
 * required, and the choices it may offer as plain string lists, workspace choices or agent groups.
 * It has no setters, so values come only from the all-argument constructor, and the no-argument
 * constructor leaves every reference null and required false.
 */
package com.talnero.helpdesk.domain.task.model;

import talnero.libraries.common.business.data.model.form.AgentGroup;
import talnero.libraries.common.business.data.model.form.WorkspaceFieldChoice;

import java.util.List;

public class TaskFieldProperty {
    private List<AgentGroup> agentGroups;
    /**
     * Each choice is itself a list of strings, so one option can carry several values.
     */
    private List<List<String>> choices;
    private List<WorkspaceFieldChoice> workspaceChoices;
    private String domType;
    private String fieldName;
    /**
     * Typed as Object because the value's type varies by field; callers must check its type before
     * casting.
     */
    private Object fieldValue;
    private String label;
    /**
     * A primitive, so it reads as false whenever it was never set.
     */
    private boolean required;

    public TaskFieldProperty() {
    }

    public TaskFieldProperty(
            List<AgentGroup> agentGroups,
            List<List<String>> choices,
            List<WorkspaceFieldChoice> workspaceChoices,
            String domType,
            String fieldName,
            Object fieldValue,
            String label,
            boolean required
    ) {
        this.agentGroups = agentGroups;
        this.choices = choices;
        this.workspaceChoices = workspaceChoices;
        this.domType = domType;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.label = label;
        this.required = required;
    }

    public List<AgentGroup> getAgentGroups() {
        return agentGroups;
    }

    public List<List<String>> getChoices() {
        return choices;
    }

    public String getDomType() {
        return domType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public String getLabel() {
        return label;
    }

    public List<WorkspaceFieldChoice> getWorkspaceChoices() {
        return workspaceChoices;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String toString() {
        // Relies on the element classes' own toString output for the three lists.
        return "TaskFieldProperty{" +
                "agentGroups=" + agentGroups +
                ", choices=" + choices +
                ", workspaceChoices=" + workspaceChoices +
                ", domType='" + domType + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldValue=" + fieldValue +
                ", label='" + label + '\'' +
                ", required=" + required +
                '}';
    }
}
