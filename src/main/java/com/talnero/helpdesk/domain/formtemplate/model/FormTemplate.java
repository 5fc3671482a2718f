/*
 * Carries a form template's id, name and workspace id. No code in this class sets them, so they
 * start as null.
 */
package com.talnero.helpdesk.domain.formtemplate.model;

public class FormTemplate {

    private String id;
    private String name;
    private String workspaceId;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getWorkspaceId() {
        return this.workspaceId;
    }
}
