/*
 * Dagger Factory producing TicketCreateFormApiModelMapper from a CoroutineDispatcher and a
 * TicketFieldListApiModelMapper taken from the ticket detail package. Construction or create
 * captures the providers. get draws a value from each provider on every call, casts them, and
 * forwards them to newInstance, so each call yields a separate mapper instance.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketFieldListApiModelMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketCreateFormApiModelMapper_Factory implements Factory<TicketCreateFormApiModelMapper> {
    /**
     * Raw Provider fields. Their values are only checked by the casts in get, which throw
     * ClassCastException on a type mismatch.
     */
    private final Provider dispatcherProvider;
    private final Provider ticketFieldListApiModelMapperProvider;

    @Override
    public TicketCreateFormApiModelMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketFieldListApiModelMapper) this.ticketFieldListApiModelMapperProvider.get());
    }

    /**
     * Positional wiring: dependencyProvider must give the dispatcher and dependencyProvider2 the
     * field list mapper, matching the cast order in get.
     */
    public TicketCreateFormApiModelMapper_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketFieldListApiModelMapperProvider = dependencyProvider2;
    }

    public static TicketCreateFormApiModelMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new TicketCreateFormApiModelMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Calls the mapper constructor directly with ready dependencies, so no provider lookup takes
     * place.
     */
    public static TicketCreateFormApiModelMapper newInstance(CoroutineDispatcher dispatcher, TicketFieldListApiModelMapper ticketFieldListApiModelMapper) {
        return new TicketCreateFormApiModelMapper(dispatcher, ticketFieldListApiModelMapper);
    }
}
