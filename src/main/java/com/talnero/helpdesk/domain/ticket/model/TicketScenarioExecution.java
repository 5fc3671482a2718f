/*
 * Extends GenericActionResult with a scenario's id, executed actions and rule name.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import java.util.List;

@SuppressWarnings("unused")
public class TicketScenarioExecution extends GenericActionResult {
    private String id;
    private List<String> actionsExecuted;
    private String ruleName;

    /**
     * Passes the three result values to the parent. id, actionsExecuted and ruleName have no
     * setters and stay null for instances built here.
     */
    public TicketScenarioExecution(boolean actionPerformed, String resultMsg, String serverError) {
        super(actionPerformed, resultMsg, serverError);
    }

    public List<String> getActionsExecuted() {
        return actionsExecuted;
    }

    public String getId() {
        return id;
    }

    public String getRuleName() {
        return ruleName;
    }

    /**
     * Appends the parent's toString after this class's own fields.
     */
    @Override
    public String toString() {
        return "TicketScenarioExecution{" +
                "id='" + id + '\'' +
                ", actionsExecuted=" + actionsExecuted +
                ", ruleName='" + ruleName + '\'' +
                "} " + super.toString();
    }
}
