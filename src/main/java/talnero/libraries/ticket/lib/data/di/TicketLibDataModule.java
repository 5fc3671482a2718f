/*
 * Dagger module that binds the two repository interfaces to their implementations, so injecting
 * SRRepository or TicketLibRepository yields SRRepositoryImpl or TicketLibRepositoryImpl. Because
 * they are @Binds methods, both stay abstract, and the graph must be able to supply each
 * implementation.
 */
package talnero.libraries.ticket.lib.data.di;

import dagger.Binds;
import dagger.Module;
import talnero.libraries.ticket.lib.data.repository.SRRepository;
import talnero.libraries.ticket.lib.data.repository.TicketLibRepository;
import talnero.libraries.ticket.lib.data.repository.impl.SRRepositoryImpl;
import talnero.libraries.ticket.lib.data.repository.impl.TicketLibRepositoryImpl;

@Module
public abstract class TicketLibDataModule {

    @Binds
    public abstract SRRepository bindSRRepository(SRRepositoryImpl srRepository);

    @Binds
    public abstract TicketLibRepository bindTicketLibRepository(TicketLibRepositoryImpl ticketLibRepository);
}
