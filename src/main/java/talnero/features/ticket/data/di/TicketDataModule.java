/*
 * Declares an abstract binding method that ties the TicketRepository interface to
 * TicketRepositoryImpl for dependency injection.
 */
package talnero.features.ticket.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.data.repository.impl.TicketRepositoryImpl;

@StabilityInferred(parameters = 1)
public abstract class TicketDataModule {
    public static final int $stable = 0;

    public abstract TicketRepository bindTicketRepository(TicketRepositoryImpl ticketRepositoryImpl);
}
