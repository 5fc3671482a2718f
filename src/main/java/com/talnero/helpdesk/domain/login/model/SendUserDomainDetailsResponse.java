/*
 * Reports whether a domain is available. The flag has no setter here and reads false unless set
 * from outside this class.
 */
package com.talnero.helpdesk.domain.login.model;

public class SendUserDomainDetailsResponse {
    private boolean available;

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public String toString() {
        return "SendUserDomainDetailsResponse{available=" + this.available + '}';
    }
}
