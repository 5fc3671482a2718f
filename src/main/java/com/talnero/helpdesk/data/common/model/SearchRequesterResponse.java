/*
 * Wraps a list of Requester entries under results. Nothing in this class assigns the field, so
 * getResults returns null until it is populated externally.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.Requester;

import java.util.List;

public class SearchRequesterResponse {
    private List<Requester> results;

    public List<Requester> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "SearchRequesterResponse{" +
                "results=" + results +
                '}';
    }
}
