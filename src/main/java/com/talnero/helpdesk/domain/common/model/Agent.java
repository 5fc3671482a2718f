/*
 * Holds an agent's id, value and user id as read-only strings. There are no setters and only the
 * default constructor, so the fields start as null and this class offers no way to change them.
 */
package com.talnero.helpdesk.domain.common.model;

public class Agent {

    private String id;

    private String value;

    private String userId;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "Agent{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
