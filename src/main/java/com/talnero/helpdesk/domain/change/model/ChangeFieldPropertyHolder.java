/*
 * Carries two string-keyed maps together: change field properties and change transitions. Both are
 * null until their setters run. The getters return the stored maps themselves, so callers share
 * and can change them.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.Map;

public class ChangeFieldPropertyHolder {

    // region private fields

    private Map<String, ChangeFieldProperty> changeFieldProperties;
    private Map<String, ChangeTransition> transitions;
    // endregion

    // region public methods

    public Map<String, ChangeFieldProperty> getChangeFieldProperties() {
        return changeFieldProperties;
    }

    public Map<String, ChangeTransition> getTransitions() {
        return transitions;
    }

    public void setChangeFieldProperties(Map<String, ChangeFieldProperty> fieldProperties) {
        changeFieldProperties = fieldProperties;
    }

    public void setTransitions(Map<String, ChangeTransition> fieldTransitions) {
        transitions = fieldTransitions;
    }
    //endregion

}
