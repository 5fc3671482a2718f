/*
 * Collects the errors returned by a change update: general field messages, a task status message,
 * an approval status message, and planning field messages in a string-to-string map. Three fields
 * are bound to JSON keys by annotation. fieldErrors takes its JSON name from the Gson instance's
 * naming policy.
 */
package com.talnero.helpdesk.domain.change.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ChangeUpdateResponseErrors {

    private List<String> fieldErrors;
    /**
     * The JSON key contains "::", which no Java field name can contain, so the annotation maps
     * that key onto tasks.
     */
    @SerializedName("itil_tasks::status")
    private String tasks;
    @SerializedName("approval_status")
    private String approvals;
    /**
     * Stays null when the response has no planning_fields key. Only this field is printed by
     * toString.
     */
    @SerializedName("planning_fields")
    private Map<String, String> planningFields;

    //region public methods

    public String getApprovals() {
        return approvals;
    }

    public List<String> getFieldErrors() {
        return fieldErrors;
    }

    public Map<String, String> getPlanningFields() {
        return planningFields;
    }

    public String getTasks() {
        return tasks;
    }

    public void setApprovals(String approvals) {
        this.approvals = approvals;
    }

    public void setFieldErrors(List<String> fieldErrors) {
        this.fieldErrors = fieldErrors;
    }

    public void setPlanningFields(Map<String, String> planningFields) {
        this.planningFields = planningFields;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        return "ChangeUpdateResponseErrors{" + "planningFields=" + planningFields + '}';
    }

    //endregion

}
