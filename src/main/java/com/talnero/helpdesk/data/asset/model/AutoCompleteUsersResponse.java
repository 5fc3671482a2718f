/*
 * Holds a list of AutoCompleteUser results and shows it in toString; nothing here assigns the
 * field, so the getter returns null until it is set.
 */
package com.talnero.helpdesk.data.asset.model;

import com.talnero.helpdesk.domain.asset.model.AutoCompleteUser;

import java.util.List;

public class AutoCompleteUsersResponse {

    private List<AutoCompleteUser> results;

    public List<AutoCompleteUser> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "AutoCompleteUsersResponse{" +
                "results=" + results +
                '}';
    }
}
