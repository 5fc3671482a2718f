/*
 * Dagger factory for TicketStoreHelper. The constructor only stores the Json provider. Each time
 * get() runs, it asks that provider for a Json and hands it to newInstance, which calls the
 * TicketStoreHelper constructor directly.
 */
package com.talnero.helpdesk.data.ticket.util.helper;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

/**
 * Builds a TicketStoreHelper from the Json held in jsonProvider.
 */
public final class TicketStoreHelper_Factory implements Factory<TicketStoreHelper> {
    private final Provider<Json> jsonProvider;

    public TicketStoreHelper_Factory(Provider<Json> dependencyProvider) {
        this.jsonProvider = dependencyProvider;
    }

    public static TicketStoreHelper_Factory create(Provider<Json> dependencyProvider) {
        return new TicketStoreHelper_Factory(dependencyProvider);
    }

    /**
     * Static entry point for callers that already hold a Json instance.
     */
    public static TicketStoreHelper newInstance(Json json) {
        return new TicketStoreHelper(json);
    }

    @Override
    public TicketStoreHelper get() {
        return newInstance(jsonProvider.get());
    }
}
