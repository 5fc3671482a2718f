/*
 * Supplies TicketSortOptionMapper objects for dependency injection: get resolves a Context from
 * the single provider and newInstance wraps it in a new mapper on every call. The static create is
 * the same path as the constructor, and no mapper is kept between calls.
 */
package app.ticket.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ContextFactory implements Factory<TicketSortOptionMapper> {
    private final Provider contextProvider;

    public ContextFactory(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ContextFactory create(Provider dependencyProvider) {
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
