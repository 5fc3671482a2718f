package com.talnero.helpdesk.domain.change.model;

import java.util.List;

/**
 * The state flow of a change as the change-management call returns it: the states (ids in the old
 * form, State objects in the new one) and the per-state properties such as field locks.
 */
public abstract class ChangeStateFlow {

    private StateProperties stateProperties;

    public abstract List<?> getStateList();

    public StateProperties getStateProperties() {
        return stateProperties;
    }
}
