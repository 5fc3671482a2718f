package com.talnero.helpdesk.v2.domain.user.model;

import app.list2.a_2;
import app.list2.b_2;

/**
 * $ENTRIES is built once from values(), so getEntries() always returns that same object.
 */
public enum LaunchAppViaDeeplinkResult {
    USER_LOGGED_IN,
    USER_LOGGED_IN_DIFFERENT_DOMAIN,
    USER_SWITCHED,
    USER_NOT_LOGGED_IN,
    USER_LOGGED_IN_AND_SHOULD_CONSUME_DAY_PASS,
    USER_SWITCHED_AND_SHOULD_CONSUME_DAY_PASS,
    ;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
