/*
 * Gives each module an upper-case type and parameter key. getModuleString and getParamKey
 * lower-case them with Locale.ROOT, so the result does not depend on the device locale; for
 * example, CHANGES yields "changes" and "change_id".
 */
package com.talnero.helpdesk.domain.common.model;

import java.util.Locale;

public enum ModuleType {

    TICKETS("TICKETS", "TICKET_ID"),
    CHANGES("CHANGES", "CHANGE_ID"),
    PROBLEMS("PROBLEMS", "PROBLEM_ID"),
    RELEASES("RELEASES", "RELEASE_ID"),
    NONE("NONE", "");

    private String type;
    private String paramKey;

    ModuleType(String type, String paramKey) {
        this.type = type;
        this.paramKey = paramKey;
    }

    public String getType() {
        return type;
    }

    public String getModuleString() {
        return type.toLowerCase(Locale.ROOT);
    }

    public String getParamKey() {
        return paramKey.toLowerCase(Locale.ROOT);
    }
}
