/*
 * Binds TicketSupportPortalRepositoryImpl to the TicketSupportPortalRepository interface through
 * one abstract method whose parameter is the implementation and whose return type is the
 * interface.
 */
package talnero.features.supportportal.data.di;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;
import talnero.features.supportportal.data.repository.impl.TicketSupportPortalRepositoryImpl;

public abstract class TicketSupportDataModule {
   public abstract TicketSupportPortalRepository bindTicketSupportRepository(TicketSupportPortalRepositoryImpl ticketSupportPortalRepositoryImpl);
}
