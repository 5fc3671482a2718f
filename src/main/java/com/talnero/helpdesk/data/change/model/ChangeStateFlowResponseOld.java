/*
 * Counterpart for ChangeStateFlowOld; the getter returns the stored field as is, so it yields null
 * when the field was never set.
 */
package com.talnero.helpdesk.data.change.model;

import com.talnero.helpdesk.domain.change.model.ChangeStateFlow;
import com.talnero.helpdesk.domain.change.model.ChangeStateFlowOld;

public class ChangeStateFlowResponseOld implements ChangeStateFlowResponse {
    private ChangeStateFlowOld stateFlow;

    @Override
    public ChangeStateFlow getChangeStateFlow() {
        return this.stateFlow;
    }
}
