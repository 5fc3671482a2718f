/*
 * Builds TicketSupportPortalPortalInteractorImpl objects from a ticket repository and a Gson
 * instance. The constructor or create() stores both providers. Each get() resolves them and passes
 * them to newInstance(), which calls the interactor constructor with the repository first and Gson
 * second.
 */
package talnero.features.supportportal.domain.interactor.impl;

import javax.inject.Provider;

import com.google.gson.Gson;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import dagger.internal.Factory;

public final class TicketSupportPortalPortalInteractorImpl_Factory implements Factory<TicketSupportPortalPortalInteractorImpl> {
  private final Provider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider;

  /**
   * Gson comes from its own provider, so the interactor gets whatever Gson configuration the
   * surrounding graph binds.
   */
  private final Provider<Gson> gsonProvider;

  public TicketSupportPortalPortalInteractorImpl_Factory(
      Provider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.ticketSupportPortalRepositoryProvider = ticketSupportPortalRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TicketSupportPortalPortalInteractorImpl get() {
    return newInstance(ticketSupportPortalRepositoryProvider.get(), gsonProvider.get());
  }

  public static TicketSupportPortalPortalInteractorImpl_Factory create(
      Provider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new TicketSupportPortalPortalInteractorImpl_Factory(ticketSupportPortalRepositoryProvider, gsonProvider);
  }

  /**
   * Lets a caller that already holds a repository and a Gson build the interactor directly,
   * without providers.
   */
  public static TicketSupportPortalPortalInteractorImpl newInstance(
      TicketSupportPortalRepository ticketSupportPortalRepository, Gson gson) {
    return new TicketSupportPortalPortalInteractorImpl(ticketSupportPortalRepository, gson);
  }
}
