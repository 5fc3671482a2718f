/*
 * Holds a list of changes, each wrapped in an ItilChangeHolder, and the list of filters that came
 * with them. With no setters or constructor arguments, both are filled reflectively and stay null
 * when absent.
 */
package com.talnero.helpdesk.domain.change.model;

import com.talnero.helpdesk.domain.common.model.Filter;

import java.util.List;

public class ChangeListResponse {

    // region private fields

    private List<Filter> changeFilters;
    private List<ItilChangeHolder> itilChanges;

    // endregion

    // region public methods

    public List<Filter> getChangeFilters() {
        return changeFilters;
    }

    public List<ItilChangeHolder> getChanges() {
        return itilChanges;
    }

    @Override
    public String toString() {
        return "ChangeListResponse{" + "itilChanges=" + itilChanges + ", changeFilters=" + changeFilters + '}';
    }

    //endregion

}
