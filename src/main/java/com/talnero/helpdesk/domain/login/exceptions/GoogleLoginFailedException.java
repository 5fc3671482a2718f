/*
 * Carries the error code passed at construction, read back through getErrorCode; extends
 * Throwable, not Exception.
 */
package com.talnero.helpdesk.domain.login.exceptions;

public class GoogleLoginFailedException extends Throwable {
    private String errorCode;

    public GoogleLoginFailedException(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
