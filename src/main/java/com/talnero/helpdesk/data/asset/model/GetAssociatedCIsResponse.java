/*
 * Holds a list of CmdbRequest entries and includes it in toString; nothing here assigns the field,
 * so the getter returns null until it is set.
 */
package com.talnero.helpdesk.data.asset.model;

import com.talnero.helpdesk.domain.asset.model.CmdbRequest;

import java.util.List;

public class GetAssociatedCIsResponse {

    private List<CmdbRequest> cmdbRequests;

    public List<CmdbRequest> getCmdbRequests() {
        return cmdbRequests;
    }

    @Override
    public String toString() {
        return "GetAssociatedCIsResponse{" +
                "cmdbRequests=" + cmdbRequests +
                '}';
    }
}
