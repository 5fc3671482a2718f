/*
 * Holds one CannedResponse behind a read-only getter; the class never assigns response itself, so
 * getResponse yields null unless the field is filled some other way.
 */
package com.talnero.helpdesk.data.ticket.model;

import com.talnero.helpdesk.domain.ticket.model.CannedResponse;

public class CannedResponseHolder {

    private CannedResponse response;

    public CannedResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "CannedResponseHolder{" +
                "response=" + response +
                '}';
    }
}
