/*
 * Builds a TicketDetailsAgentWithFormFieldsMapper for Dagger from three dependencies: a
 * CoroutineDispatcher, a TicketAgentFromFieldsDomainUtil and an AuthenticatedUserInteractor. The
 * three untyped providers are kept in constructor order. Each get call reads every provider once,
 * casts the results and passes them to newInstance in that same order. create and newInstance give
 * static entry points to the factory and to the mapper.
 */
package talnero.features.ticket.domain.helper.mapper;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailsAgentWithFormFieldsMapper_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketAgentFromFieldsDomainUtilProvider;

  private final Provider userInteractorProvider;

  public TicketDetailsAgentWithFormFieldsMapper_Factory(
      Provider dispatcherProvider,
      Provider ticketAgentFromFieldsDomainUtilProvider,
      Provider userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketAgentFromFieldsDomainUtilProvider = ticketAgentFromFieldsDomainUtilProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketDetailsAgentWithFormFieldsMapper get() {
    // The casts are unchecked until run time, so a provider wired to the wrong type throws a
    // ClassCastException here rather than failing at build time.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketAgentFromFieldsDomainUtil) ticketAgentFromFieldsDomainUtilProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public static TicketDetailsAgentWithFormFieldsMapper_Factory create(
      Provider dispatcherProvider,
      Provider ticketAgentFromFieldsDomainUtilProvider,
      Provider userInteractorProvider) {
    return new TicketDetailsAgentWithFormFieldsMapper_Factory(dispatcherProvider, ticketAgentFromFieldsDomainUtilProvider, userInteractorProvider);
  }

  public static TicketDetailsAgentWithFormFieldsMapper newInstance(
      CoroutineDispatcher dispatcher, TicketAgentFromFieldsDomainUtil ticketAgentFromFieldsDomainUtil,
      AuthenticatedUserInteractor userInteractor) {
    // Parameter order (dispatcher, domain util, user interactor) must match the mapper
    // constructor.
    return new TicketDetailsAgentWithFormFieldsMapper(dispatcher, ticketAgentFromFieldsDomainUtil, userInteractor);
  }
}
