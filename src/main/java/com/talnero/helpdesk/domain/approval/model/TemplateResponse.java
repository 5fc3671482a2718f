/*
 * Holds one template string, read through getTemplate and never changed.
 */
package com.talnero.helpdesk.domain.approval.model;

public class TemplateResponse {
    private String template;

    public String getTemplate() {
        return template;
    }
}
