package com.talnero.helpdesk.domain.user.model;

/**
 * The mandatory-field error of a status change, as the server sends it under
 * mandatory_fields_error; errorType and errorValue may each be null.
 */
public class MandatoryFieldsError {

    private String errorType;
    private String errorValue;

    public String getErrorType() {
        return errorType;
    }

    public String getErrorValue() {
        return errorValue;
    }
}
