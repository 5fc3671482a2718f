package com.talnero.helpdesk.v2.domain.user.model;

import app.list2.a_2;
import app.list2.b_2;

/**
 * The launcher path has only two outcomes, with no switch or day-pass results.
 */
public enum LaunchAppViaLauncherResult {
    USER_LOGGED_IN,
    USER_NOT_LOGGED_IN,
    ;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
