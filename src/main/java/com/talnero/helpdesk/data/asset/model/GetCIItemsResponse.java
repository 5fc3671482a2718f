/*
 * Wraps a results list of CIItem values with a getter and toString; no code here assigns the list,
 * so it stays null until set.
 */
package com.talnero.helpdesk.data.asset.model;

import com.talnero.helpdesk.domain.asset.model.CIItem;

import java.util.List;

public class GetCIItemsResponse {
    private List<CIItem> results;

    public List<CIItem> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "GetCIItemsResponse{" +
                "results=" + results +
                '}';
    }
}
