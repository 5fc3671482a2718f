package com.talnero.helpdesk.data.todo.model;

import com.talnero.helpdesk.domain.todo.model.OverdueCountResponse;

public class OverdueCountResponseHolder {
    private OverdueCountResponse results;

    public OverdueCountResponse getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "OverdueCountResponseHolder{" +
                "results=" + results +
                '}';
    }
}
