package com.talnero.helpdesk.domain.change.model;

/**
 * One field condition inside a lifecycle entry criterion; filled by Gson.
 */
public class ChangeConditionData {

    private String name;
    private String operator;
    private Object value;

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }
}
