/*
 * Holds the owning agent's id, name and email, all set by the single constructor.
 */
package com.talnero.helpdesk.domain.change.model;

/**
 * Agent who owns a change.
 */
public class ChangeOwner {

    private String id;
    private String name;
    private String email;

    public ChangeOwner(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }
}
