/*
 * Holds two lists of form templates, every accessible one and the recent ones; the getters return
 * the stored lists themselves, not copies.
 */
package com.talnero.helpdesk.domain.formtemplate.model;

import androidx.annotation.Nullable;

import java.util.List;

public class AccessibleFormTemplatesResponse {

    private List<FormTemplate> allAccTemplates;
    private List<FormTemplate> recentTemplates;

    public List<FormTemplate> getAllAccTemplates() {
        return this.allAccTemplates;
    }

    /**
     * Marked nullable, so callers must handle a missing recent list.
     */
    @Nullable public List<FormTemplate> getRecentTemplates() {
        return this.recentTemplates;
    }

    @Override public String toString() {
        return "AccessibleFormTemplatesResponse{"
                + "allAccTemplates=" + this.allAccTemplates + ", recentTemplates=" + this.recentTemplates + '}';
    }
}
