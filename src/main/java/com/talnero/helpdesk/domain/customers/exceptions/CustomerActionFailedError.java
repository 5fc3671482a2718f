/*
 * Throwable whose fixed message reports an invalid customer API response.
 */
package com.talnero.helpdesk.domain.customers.exceptions;

public class CustomerActionFailedError extends Throwable {

    @Override
    public String getMessage() {
        return "Customer api call resulted in an invalid response.";
    }
}
