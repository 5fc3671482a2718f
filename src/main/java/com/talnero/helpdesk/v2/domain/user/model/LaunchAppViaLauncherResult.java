/*
 * Two outcomes of a launcher start, logged in or not, with getEntries exposing the constants as
 * Kotlin EnumEntries.
 */
package com.talnero.helpdesk.v2.domain.user.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchAppViaLauncherResult {
    USER_LOGGED_IN,
    USER_NOT_LOGGED_IN,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
