/*
 * Wraps one ApprovableChange under a single field and exposes it read-only.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovableChangeHolder {
    private ApprovableChange change;

    public ApprovableChange getChange() {
        return change;
    }

    @Override
    public String toString() {
        // Delegates to the change's own toString, which prints "null" when no change is set.
        return "ApprovableChangeHolder{" +
                "change=" + change +
                '}';
    }
}
