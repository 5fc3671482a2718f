/*
 * Response shape holding a ChangeStateFlowNew, returned through the shared interface as a plain
 * ChangeStateFlow reference with no conversion.
 */
package com.talnero.helpdesk.data.change.model;

import com.talnero.helpdesk.domain.change.model.ChangeStateFlow;
import com.talnero.helpdesk.domain.change.model.ChangeStateFlowNew;

public class ChangeStateFlowResponseNew implements ChangeStateFlowResponse {
    private ChangeStateFlowNew stateFlow;

    @Override
    public ChangeStateFlow getChangeStateFlow() {
        return this.stateFlow;
    }
}
