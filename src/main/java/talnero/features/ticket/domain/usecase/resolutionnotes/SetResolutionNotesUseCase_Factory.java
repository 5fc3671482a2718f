/*
 * Builds SetResolutionNotesUseCase objects for Dagger from three providers: a CoroutineDispatcher,
 * a TicketRepository and a ResolutionNotesErrorParser. The constructor and create() only keep
 * them. get() reads each provider, casts its value and passes all three through newInstance() to
 * the use case constructor, so every call yields a new use case with freshly requested
 * dependencies.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.resolutionnotes.util.ResolutionNotesErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SetResolutionNotesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider resolutionNotesErrorParserProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * Positional order is dispatcher, repository, error parser, which differs from the field order
     * above. All three are raw Provider, so a call that swaps repository and parser compiles and
     * fails only with a ClassCastException in get().
     */
    public SetResolutionNotesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
        this.resolutionNotesErrorParserProvider = dependencyProvider3;
    }

    public static SetResolutionNotesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new SetResolutionNotesUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * The parameter order here matches the constructor order of the use case, dispatcher,
     * repository, parser, and get() follows it too.
     */
    public static SetResolutionNotesUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, ResolutionNotesErrorParser resolutionNotesErrorParser) {
        return new SetResolutionNotesUseCase(dispatcher, ticketRepository, resolutionNotesErrorParser);
    }

    /**
     * Each provider is asked once per call, left to right, so a failure in the repository provider
     * means the parser provider is never queried.
     */
    @Override
    public SetResolutionNotesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (ResolutionNotesErrorParser) this.resolutionNotesErrorParserProvider.get());
    }
}
