/*
 * Models a change state flow read with Gson: the lists of strings under state_list, and lists of
 * ChangeTransition under transitions, keyed by string. stateProperties has no annotation and is an
 * org.json JSONObject rather than a Gson type. setStateProperties lets callers attach it.
 */
package com.talnero.helpdesk.domain.change.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StateFlow {

    //region private fields
    @SerializedName("state_list")
    @Expose
    private List<List<String>> stateList;

    @SerializedName("transitions")
    @Expose
    private Map<String, List<ChangeTransition>> transitions;

    private JSONObject stateProperties;
    //endregion

    //region public methods
    public List<List<String>> getStateList() {
        return stateList;
    }

    public JSONObject getStateProperties() {
        return stateProperties;
    }

    public Map<String, List<ChangeTransition>> getTransitions() {
        return transitions;
    }

    public void setStateList(List<List<String>> stateList) {
        this.stateList = stateList;
    }

    public void setStateProperties(JSONObject stateProperties) {
        this.stateProperties = stateProperties;
    }

    public void setTransitions(Map<String, List<ChangeTransition>> transitions) {
        this.transitions = transitions;
    }

    @Override
    public String toString() {
        // stateProperties prints through JSONObject.toString, so it appears in the output as
        // compact JSON text.
        return "StateFlow{" + "stateList=" + stateList + ", transitions=" + transitions + ", stateProperties=" + stateProperties + '}';
    }

//endregion

}
