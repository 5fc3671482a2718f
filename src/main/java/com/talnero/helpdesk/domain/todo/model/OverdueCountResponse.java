/*
 * Wraps a single overdue count, exposed read-only through getOverdueCount and included in toString
 * output.
 */
package com.talnero.helpdesk.domain.todo.model;

public class OverdueCountResponse {

    private int overdueCount;

    public int getOverdueCount() {
        return overdueCount;
    }

    @Override
    public String toString() {
        return "OverdueCountResponse{" +
                "overdueCount=" + overdueCount +
                '}';
    }

}
