/*
 * Holds the outcome of a create-customer request: a success flag, a message and a requester id.
 * All three are set once in the constructor and exposed only through getters.
 */
package com.talnero.helpdesk.data.customers.model;

public class CreateCustomerResult {

    private boolean success;
    private String successMessage;
    private String requesterId;

    public CreateCustomerResult(boolean success, String successMessage, String requesterId) {
        this.success = success;
        this.successMessage = successMessage;
        this.requesterId = requesterId;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}
