/*
 * Wraps a list of Tag entries under results. No setter exists here, so getResults returns null
 * until the field is populated externally.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.Tag;

import java.util.List;

public class SearchTagResponse {

    private List<Tag> results;

    public List<Tag> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "SearchTagResponse{" +
                "results=" + results +
                '}';
    }
}
