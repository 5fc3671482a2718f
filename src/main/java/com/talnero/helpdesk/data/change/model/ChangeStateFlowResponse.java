/*
 * Common view over response shapes that each yield a ChangeStateFlow, so callers need not know
 * which shape was received.
 */
package com.talnero.helpdesk.data.change.model;

import com.talnero.helpdesk.domain.change.model.ChangeStateFlow;

public interface ChangeStateFlowResponse {
    ChangeStateFlow getChangeStateFlow();
}
