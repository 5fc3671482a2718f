/*
 * Builds a TicketTemplateDetailsWithFromFieldsMapper for Dagger. It uses the same three inputs as
 * the agent details mapper factory: a CoroutineDispatcher, a TicketAgentFromFieldsDomainUtil and
 * an AuthenticatedUserInteractor. The providers are held untyped. get pulls one value from each,
 * casts it and hands all three to newInstance. newInstance calls the mapper constructor directly.
 */
package talnero.features.ticket.domain.helper.mapper;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketTemplateDetailsWithFromFieldsMapper_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketAgentFromFieldsDomainUtilProvider;

  private final Provider userInteractorProvider;

  public TicketTemplateDetailsWithFromFieldsMapper_Factory(
      Provider dispatcherProvider,
      Provider ticketAgentFromFieldsDomainUtilProvider,
      Provider userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketAgentFromFieldsDomainUtilProvider = ticketAgentFromFieldsDomainUtilProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketTemplateDetailsWithFromFieldsMapper get() {
    // Every get queries all three providers again, so the providers' own scoping decides whether
    // instances are shared between mappers.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketAgentFromFieldsDomainUtil) ticketAgentFromFieldsDomainUtilProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public static TicketTemplateDetailsWithFromFieldsMapper_Factory create(
      Provider dispatcherProvider,
      Provider ticketAgentFromFieldsDomainUtilProvider,
      Provider userInteractorProvider) {
    return new TicketTemplateDetailsWithFromFieldsMapper_Factory(dispatcherProvider, ticketAgentFromFieldsDomainUtilProvider, userInteractorProvider);
  }

  public static TicketTemplateDetailsWithFromFieldsMapper newInstance(
      CoroutineDispatcher dispatcher, TicketAgentFromFieldsDomainUtil ticketAgentFromFieldsDomainUtil,
      AuthenticatedUserInteractor userInteractor) {
    // Argument order must stay dispatcher, domain util, user interactor to match the constructor.
    return new TicketTemplateDetailsWithFromFieldsMapper(dispatcher, ticketAgentFromFieldsDomainUtil, userInteractor);
  }
}
