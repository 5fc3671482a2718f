/*
 * Lists the outcomes of a deep-link launch: logged in, logged in on another domain, switched user
 * or not logged in, plus two day-pass-consuming variants.
 */
package com.talnero.helpdesk.v2.domain.user.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchAppViaDeeplinkResult {
    USER_LOGGED_IN,
    USER_LOGGED_IN_DIFFERENT_DOMAIN,
    USER_SWITCHED,
    USER_NOT_LOGGED_IN,
    USER_LOGGED_IN_AND_SHOULD_CONSUME_DAY_PASS,
    USER_SWITCHED_AND_SHOULD_CONSUME_DAY_PASS,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
