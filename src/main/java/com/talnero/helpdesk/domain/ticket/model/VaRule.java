/*
 * Holds a rule's account, name, description, position, type, active flag, raw timestamp strings,
 * and untyped action, filter and match data. No constructor or setter is declared, so an instance
 * made with new VaRule() returns 0, false or null from every getter.
 */
package com.talnero.helpdesk.domain.ticket.model;

@SuppressWarnings("unused")
public class VaRule {
    private int accountId;
    private boolean active;
    /**
     * actionData, filterData and matchType are plain Object, so callers must check and cast before
     * use.
     */
    private Object actionData;
    private String createdAt;
    private String description;
    private Object filterData;
    private String id;
    private Object matchType;
    private String name;
    private int position;
    private int ruleType;
    private String updatedAt;

    public int getAccountId() {
        return accountId;
    }

    public Object getActionData() {
        return actionData;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Object getFilterData() {
        return filterData;
    }

    public String getId() {
        return id;
    }

    public Object getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isActive() {
        return active;
    }
}
