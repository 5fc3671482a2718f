package com.talnero.helpdesk.domain.change.model;

import java.util.List;

/**
 * Transition of a change lifecycle to a state, with the criteria to enter it; filled by Gson.
 */
public class ChangeTransition {

    private String toState;
    private List<ChangeEntryCriterium> entryCriteria;

    public String getToState() {
        return toState;
    }

    public List<ChangeEntryCriterium> getEntryCriteria() {
        return entryCriteria;
    }

    public void setEntryCriteria(List<ChangeEntryCriterium> entryCriteria) {
        this.entryCriteria = entryCriteria;
    }
}
