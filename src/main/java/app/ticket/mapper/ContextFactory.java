package app.ticket.mapper;

import factory.Factory;
import inject.DependencyProvider;

import android.content.Context;

/**
 * Injection factory for TicketSortOptionMapper. Every get() fetches a Context from the provider
 * and builds a new mapper, with no caching.
 */
public final class ContextFactory implements Factory<TicketSortOptionMapper> {
    private final DependencyProvider contextProvider;

    public ContextFactory(DependencyProvider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ContextFactory create(DependencyProvider dependencyProvider) {
        return new ContextFactory(dependencyProvider);
    }

    public static TicketSortOptionMapper newInstance(Context provider) {
        return new TicketSortOptionMapper(provider);
    }

    @Override
    public TicketSortOptionMapper get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
