/*
 * Names the two account modes a domain can report, each paired with the lowercase string that
 * DomainDetail.getAccountMode compares against the raw server value.
 */
package com.talnero.helpdesk.domain.login.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountMode {
    MSP("msp"),
    ITSM("itsm");
    private static final EnumEntries<AccountMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private AccountMode(String value) {
        this.value = value;
    }

    public static EnumEntries<AccountMode> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
