package com.talnero.helpdesk.domain.change.model;

import java.util.HashMap;

/**
 * Criterion that must hold before a change enters a lifecycle state; filled by Gson, or mapped
 * from a field condition.
 */
public class ChangeEntryCriterium {

    private String name;
    private String operator;
    private Object value;
    private HashMap<String, ChangeConditionData> fields;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public HashMap<String, ChangeConditionData> getFields() {
        return fields;
    }
}
