package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.PickUpTicketsErrorParser;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds three providers for PickUpTicketsUseCase, and construction reads none of them.
 */
public final class PickUpTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 pickUpTicketsErrorParserProvider;

    public PickUpTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 pickUpTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.pickUpTicketsErrorParserProvider = pickUpTicketsErrorParserProvider;
    }

    /**
     * Each call builds a new use case, reading the dispatcher, repository and pick-up error parser
     * providers once each, in constructor order. A null from a provider is passed on as null.
     */
    @Override
    public PickUpTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (PickUpTicketsErrorParser) this.pickUpTicketsErrorParserProvider.get());
    }

    public static PickUpTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 pickUpTicketsErrorParserProvider) {
        return new PickUpTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, pickUpTicketsErrorParserProvider);
    }

    /**
     * Takes dependencies that are already built and skips the providers.
     */
    public static PickUpTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, PickUpTicketsErrorParser pickUpTicketsErrorParser) {
        return new PickUpTicketsUseCase(dispatcher, ticketRepository, pickUpTicketsErrorParser);
    }
}
