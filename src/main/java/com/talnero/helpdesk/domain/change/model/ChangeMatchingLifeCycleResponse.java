/*
 * Wraps a single StateFlow, read from the JSON key state_flow. @Expose only takes effect in a Gson
 * instance built to exclude fields that lack it.
 */
package com.talnero.helpdesk.domain.change.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeMatchingLifeCycleResponse {

    //region private fields
    @SerializedName("state_flow")
    @Expose
    private StateFlow stateFlow;
    //endregion

    //region public methods
    public StateFlow getStateFlow() {
        return stateFlow;
    }

    public void setStateFlow(StateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }
    //endregion

}
