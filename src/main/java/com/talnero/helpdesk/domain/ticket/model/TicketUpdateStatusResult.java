/*
 * Describes the result of a ticket status change: a success flag, an error message, closure rule
 * errors and a mandatory fields error. The three error fields carry Expose and snake_case
 * SerializedName keys, so their JSON names differ from the Java names. success has neither
 * annotation.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.talnero.helpdesk.domain.user.model.ClosureRulesError;
import com.talnero.helpdesk.domain.user.model.MandatoryFieldsError;

import java.util.List;

public class TicketUpdateStatusResult {

    /**
     * Starts true, so a new instance reports success until setSuccess(false) is called.
     */
    private boolean success = true;
    /**
     * Expose only matters when the Gson instance is built to exclude fields without it.
     * SerializedName sets error_message as the key either way.
     */
    @Expose
    @SerializedName("error_message")
    private String errorMessage;
    @Expose
    @SerializedName("closure_rules_errors")
    private List<ClosureRulesError> closureRulesErrors;
    @Expose
    @SerializedName("mandatory_fields_error")
    private MandatoryFieldsError mandatoryFieldsError;

    public List<ClosureRulesError> getClosureRulesErrors() {
        return closureRulesErrors;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MandatoryFieldsError getMandatoryFieldsError() {
        return mandatoryFieldsError;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setClosureRulesErrors(List<ClosureRulesError> closureRulesErrors) {
        this.closureRulesErrors = closureRulesErrors;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMandatoryFieldsError(MandatoryFieldsError mandatoryFieldsError) {
        this.mandatoryFieldsError = mandatoryFieldsError;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "TicketUpdateStatusResult{" +
                "success=" + success +
                ", closureRulesErrors=" + closureRulesErrors +
                ", errorMessage='" + errorMessage + '\'' +
                ", mandatoryFieldsError=" + mandatoryFieldsError +
                '}';
    }
}
