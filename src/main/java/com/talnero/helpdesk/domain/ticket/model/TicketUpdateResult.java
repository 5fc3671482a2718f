/*
 * Reports the outcome of a ticket update: success and failure flags, the updated ticket wrapped in
 * a TicketResponse, and any closure rule errors. The two flags are stored separately, so both or
 * neither may be true. Read each flag on its own rather than inferring one from the other.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import java.util.List;

public class TicketUpdateResult {

    private boolean success;
    private boolean failure;
    private TicketResponse item;
    private List<ClosureRulesError> closureRulesErrors;

    /**
     * Parameters come in the order success, closureRulesErrors, failure, item, which differs from
     * the field order. With two booleans separated by a list, a misplaced argument is easy to
     * miss.
     */
    public TicketUpdateResult(boolean success, List<ClosureRulesError> closureRulesErrors, boolean failure, TicketResponse item) {
        this.success = success;
        this.failure = failure;
        this.item = item;
        this.closureRulesErrors = closureRulesErrors;
    }

    public List<ClosureRulesError> getClosureRulesErrors() {
        return closureRulesErrors;
    }

    public TicketResponse getItem() {
        return item;
    }

    public boolean isFailure() {
        return failure;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setClosureRulesErrors(List<ClosureRulesError> closureRulesErrors) {
        this.closureRulesErrors = closureRulesErrors;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public void setItem(TicketResponse item) {
        this.item = item;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "TicketUpdateResult{" +
                "success=" + success +
                ", failure=" + failure +
                ", item=" + item +
                ", closureRulesErrors=" + closureRulesErrors +
                '}';
    }
}
