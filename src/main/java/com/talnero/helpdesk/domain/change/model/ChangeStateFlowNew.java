/*
 * A state flow variant whose state list holds State objects, where ChangeStateFlowOld holds Long
 * values.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.List;

public class ChangeStateFlowNew extends ChangeStateFlow {

    private List<State> stateList;

    @Override
    public List<State> getStateList() {
        return stateList;
    }
}
