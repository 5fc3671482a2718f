/*
 * Supplies PickUpTicketsUseCase objects to Dagger from three providers: a coroutine dispatcher,
 * the ticket repository and a pick-up error parser. No provider is called until get(). get()
 * resolves all three and passes them through newInstance to the use case constructor, producing a
 * new instance each time.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.PickUpTicketsErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PickUpTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    /**
     * Kept unresolved like the other two providers; a null value here is only detected when get()
     * calls it.
     */
    private final Provider pickUpTicketsErrorParserProvider;

    public PickUpTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider pickUpTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.pickUpTicketsErrorParserProvider = pickUpTicketsErrorParserProvider;
    }

    @Override
    public PickUpTicketsUseCase get() {
        // Dispatcher, repository and parser are requested in that order. A failure in one leaves
        // the rest unrequested, and no use case is returned.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (PickUpTicketsErrorParser) this.pickUpTicketsErrorParserProvider.get());
    }

    public static PickUpTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider pickUpTicketsErrorParserProvider) {
        return new PickUpTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, pickUpTicketsErrorParserProvider);
    }

    public static PickUpTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, PickUpTicketsErrorParser pickUpTicketsErrorParser) {
        return new PickUpTicketsUseCase(dispatcher, ticketRepository, pickUpTicketsErrorParser);
    }
}
