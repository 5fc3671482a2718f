package talnero.features.ticket.domain.helper.mapper;

import al.a_2;

import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

/**
 * Needs three providers in a fixed order: dispatcher, agent field util, then user interactor.
 * get(), create and newInstance all keep that order.
 */
public final class TicketDetailsAgentWithFormFieldsMapper_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketAgentFromFieldsDomainUtilProvider;

  private final a_2 userInteractorProvider;

  public TicketDetailsAgentWithFormFieldsMapper_Factory(
      a_2 dispatcherProvider,
      a_2 ticketAgentFromFieldsDomainUtilProvider,
      a_2 userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketAgentFromFieldsDomainUtilProvider = ticketAgentFromFieldsDomainUtilProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TicketDetailsAgentWithFormFieldsMapper get() {
    // Each call resolves all three providers and makes a new mapper. A provider of the wrong type
    // throws ClassCastException at its cast.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketAgentFromFieldsDomainUtil) ticketAgentFromFieldsDomainUtilProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public static TicketDetailsAgentWithFormFieldsMapper_Factory create(
      a_2 dispatcherProvider,
      a_2 ticketAgentFromFieldsDomainUtilProvider,
      a_2 userInteractorProvider) {
    return new TicketDetailsAgentWithFormFieldsMapper_Factory(dispatcherProvider, ticketAgentFromFieldsDomainUtilProvider, userInteractorProvider);
  }

  /**
   * Takes arguments in the same order as the constructor and bypasses the providers entirely.
   */
  public static TicketDetailsAgentWithFormFieldsMapper newInstance(
      CoroutineDispatcher dispatcher, TicketAgentFromFieldsDomainUtil ticketAgentFromFieldsDomainUtil,
      AuthenticatedUserInteractor userInteractor) {
    return new TicketDetailsAgentWithFormFieldsMapper(dispatcher, ticketAgentFromFieldsDomainUtil, userInteractor);
  }
}
