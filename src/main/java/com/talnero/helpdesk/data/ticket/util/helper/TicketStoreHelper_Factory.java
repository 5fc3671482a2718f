package com.talnero.helpdesk.data.ticket.util.helper;

import al.DependencyProvider;

import pd.c_2;

import Ql.SessionStore;

/**
 * Builds a TicketStoreHelper from the SessionStore held in jsonProvider.
 */
public final class TicketStoreHelper_Factory implements c_2<TicketStoreHelper> {
    private final DependencyProvider<SessionStore> jsonProvider;

    public TicketStoreHelper_Factory(DependencyProvider<SessionStore> dependencyProvider) {
        this.jsonProvider = dependencyProvider;
    }

    public static TicketStoreHelper_Factory create(DependencyProvider<SessionStore> dependencyProvider) {
        return new TicketStoreHelper_Factory(dependencyProvider);
    }

    public static TicketStoreHelper newInstance(SessionStore json) {
        return new TicketStoreHelper(json);
    }

    @Override
    public TicketStoreHelper get() {
        // Calls the provider again on every get(), so each call builds a new helper.
        return newInstance(jsonProvider.get());
    }
}
