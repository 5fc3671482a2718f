package com.talnero.helpdesk.domain.todo.model;

import java.util.List;

public class TodoResponse {

    private List<Todo> results;

    public TodoResponse(List<Todo> results) {
        this.results = results;
    }

    /**
     * Returns the same list given to the constructor, not a copy. If the constructor got null,
     * this returns null.
     */
    public List<Todo> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "TodoResponse{" +
                "results=" + results +
                '}';
    }
}
