package com.talnero.helpdesk.domain.change.model;

import java.util.List;
import java.util.Map;

/**
 * The state flow of a change as the change-management call returns it: the states (ids in the old
 * form, State objects in the new one) and the per-state properties such as field locks.
 */
public abstract class ChangeStateFlow {

    private StateProperties stateProperties;
    private Map<String, List<ChangeTransition>> transitions;

    public abstract List<?> getStateList();

    public Map<String, List<ChangeTransition>> getTransitions() {
        return transitions;
    }

    public StateProperties getStateProperties() {
        return stateProperties;
    }
}
