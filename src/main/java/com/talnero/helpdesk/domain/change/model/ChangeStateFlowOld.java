/*
 * A state flow variant whose state list holds Long values instead of State objects. The list is
 * null unless it is filled reflectively.
 */
package com.talnero.helpdesk.domain.change.model;

import java.util.List;

public class ChangeStateFlowOld extends ChangeStateFlow {

    private List<Long> stateList = null;

    @Override
    public List<Long> getStateList() {
        return stateList;
    }
}
