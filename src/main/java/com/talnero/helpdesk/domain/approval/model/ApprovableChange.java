/*
 * Holds three identifying strings for a change that can be approved, plus a debug string. Nothing
 * in the class assigns its fields, so the shown code only reads them.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovableChange {
    private String displayId;
    private String id;
    private String humanDisplayId;

    public String getDisplayId() {
        return displayId;
    }

    public String getId() {
        return id;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    @Override
    public String toString() {
        return "ApprovableChange{" +
                "displayId='" + displayId + '\'' +
                ", id='" + id + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                '}';
    }
}
