/*
 * Reports whether a plan update succeeded and carries the resulting ChangePlan. success has no
 * setter and defaults to false, so a missing flag reads as failure.
 */
package com.talnero.helpdesk.domain.change.model;

public class PlanUpdateResponse {

    private boolean success;
    private ChangePlan planningDetails;

    public ChangePlan getPlanningDetails() {
        return planningDetails;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPlanningDetails(ChangePlan planningDetails) {
        this.planningDetails = planningDetails;
    }

    @Override
    public String toString() {
        return "PlanUpdateResponse{" + "success=" + success + ", planningDetails=" + planningDetails + '}';
    }
}
