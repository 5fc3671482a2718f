package talnero.features.supportportal.domain.interactor.impl;

import al.DependencyProvider;

import com.google.gson.Gson;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import pd.Factory;

/**
 * Supplies the interactor with its repository and a Gson instance, both taken from providers at
 * get() time.
 */
public final class TicketSupportPortalPortalInteractorImpl_Factory implements Factory<TicketSupportPortalPortalInteractorImpl> {
  private final DependencyProvider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider;

  private final DependencyProvider<Gson> gsonProvider;

  public TicketSupportPortalPortalInteractorImpl_Factory(
      DependencyProvider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider,
      DependencyProvider<Gson> gsonProvider) {
    this.ticketSupportPortalRepositoryProvider = ticketSupportPortalRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new interactor on every call. Whether the Gson or the repository is shared is up to
   * their providers.
   */
  @Override
  public TicketSupportPortalPortalInteractorImpl get() {
    return newInstance(ticketSupportPortalRepositoryProvider.get(), gsonProvider.get());
  }

  public static TicketSupportPortalPortalInteractorImpl_Factory create(
      DependencyProvider<TicketSupportPortalRepository> ticketSupportPortalRepositoryProvider,
      DependencyProvider<Gson> gsonProvider) {
    return new TicketSupportPortalPortalInteractorImpl_Factory(ticketSupportPortalRepositoryProvider, gsonProvider);
  }

  /**
   * Argument order is repository, then Gson.
   */
  public static TicketSupportPortalPortalInteractorImpl newInstance(
      TicketSupportPortalRepository ticketSupportPortalRepository, Gson gson) {
    return new TicketSupportPortalPortalInteractorImpl(ticketSupportPortalRepository, gson);
  }
}
