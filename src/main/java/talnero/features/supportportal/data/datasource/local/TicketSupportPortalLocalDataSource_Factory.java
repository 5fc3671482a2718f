/*
 * Dagger factory that builds TicketSupportPortalLocalDataSource around a TicketSupportPortalDao
 * taken from an injected Provider. Unlike the no-argument factories, create() returns a new
 * factory on each call, because each factory wraps its own provider.
 */
package talnero.features.supportportal.data.datasource.local;

import javax.inject.Provider;

import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao;

import dagger.internal.Factory;

public final class TicketSupportPortalLocalDataSource_Factory implements Factory {
  private final Provider ticketSupportPortalDaoProvider;

  public TicketSupportPortalLocalDataSource_Factory(
      Provider ticketSupportPortalDaoProvider) {
    this.ticketSupportPortalDaoProvider = ticketSupportPortalDaoProvider;
  }

  @Override
  public TicketSupportPortalLocalDataSource get() {
    // The raw Provider is resolved again on every get() and its result is cast. A provider that
    // yields another type fails here with ClassCastException.
    return newInstance((TicketSupportPortalDao) ticketSupportPortalDaoProvider.get());
  }

  public static TicketSupportPortalLocalDataSource_Factory create(
      Provider ticketSupportPortalDaoProvider) {
    return new TicketSupportPortalLocalDataSource_Factory(ticketSupportPortalDaoProvider);
  }

  public static TicketSupportPortalLocalDataSource newInstance(
      TicketSupportPortalDao ticketSupportPortalDao) {
    return new TicketSupportPortalLocalDataSource(ticketSupportPortalDao);
  }
}
