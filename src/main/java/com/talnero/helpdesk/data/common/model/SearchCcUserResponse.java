/*
 * Wraps a list of CcUser entries under the field ccEmails. With no setter here, getCcEmails
 * returns null until something outside populates it.
 */
package com.talnero.helpdesk.data.common.model;

import com.talnero.helpdesk.domain.common.model.CcUser;

import java.util.List;

public class SearchCcUserResponse {

    private List<CcUser> ccEmails;

    public List<CcUser> getCcEmails() {
        return ccEmails;
    }

    @Override
    public String toString() {
        return "SearchCcUserResponse{" +
                "ccEmails=" + ccEmails +
                '}';
    }
}
