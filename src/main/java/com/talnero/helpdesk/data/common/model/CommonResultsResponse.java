/*
 * Holds an API response whose only field is a list of id/value models under results. The class has
 * no setter or constructor for it, so getResults returns null unless the field is set from outside
 * this code.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.CommonIdValueModel;

import java.util.List;

/**
 * For API responses having just results as field
 */
public class CommonResultsResponse {

    private List<CommonIdValueModel> results;

    public List<CommonIdValueModel> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "CommonResultsResponse{" +
                "results=" + results +
                '}';
    }
}
