/*
 * Holds one list of accessible form templates; the getter returns the stored list itself, and
 * toString embeds that list's own string form.
 */
package com.talnero.helpdesk.domain.formtemplate.model;

import java.util.List;

public class SearchFormTemplatesResponse {
    private List<FormTemplate> allAccTemplates;

    public List<FormTemplate> getAllAccTemplates() {
        return this.allAccTemplates;
    }

    @Override
    public String toString() {
        return "SearchFormTemplatesResponse{"
                + "allAccTemplates=" + this.allAccTemplates + '}';
    }
}
