/*
 * Outcome of a ticket status update: a success flag, a raw ArrayList of additional actions, two
 * separate error-kind flags and an error message. Every value comes from the constructor and there
 * are no setters. The ArrayList returned by getAdditionalActions is the stored instance, so a
 * caller can still change its contents.
 */
package ticket.viewmodel;

import java.util.ArrayList;

public class TicketUpdateStatusResultViewModel {
    private boolean isSuccess;
    private ArrayList additionalActions;
    private boolean isMandatoryFieldError;
    private boolean isBusinessRuleError;
    private String errorMessage;

    /**
     * Nothing here checks the flags against each other; isSuccess can be true alongside an error
     * flag or message, so readers should test each flag they rely on.
     */
    public TicketUpdateStatusResultViewModel(boolean isSuccess, ArrayList additionalActions, boolean isMandatoryFieldError, boolean isBusinessRuleError, String errorMessage) {
        this.isSuccess = isSuccess;
        this.additionalActions = additionalActions;
        this.isMandatoryFieldError = isMandatoryFieldError;
        this.isBusinessRuleError = isBusinessRuleError;
        this.errorMessage = errorMessage;
    }

    public ArrayList getAdditionalActions() {
        return additionalActions;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isBusinessRuleError() {
        return isBusinessRuleError;
    }

    public boolean isMandatoryFieldError() {
        return isMandatoryFieldError;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public String toString() {
        return "TicketUpdateStatusResultViewModel{" +
                "isSuccess=" + isSuccess +
                ", additionalActions=" + additionalActions +
                ", isMandatoryFieldError=" + isMandatoryFieldError +
                ", isBusinessRuleError=" + isBusinessRuleError +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
