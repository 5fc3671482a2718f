package com.talnero.helpdesk.domain.solutions.model;

/**
 * Agent who created or last modified a solution article; filled by Gson.
 */
public class User {

    private String name;

    public String getName() {
        return name;
    }
}
