/*
 * Produces GetTotalTimeEntryUseCase objects from three providers: a coroutine dispatcher, a
 * ticket-details agent use case and a change-detail use case. The constructor stores the
 * providers. get() resolves them and passes the results to newInstance. create() is a static
 * shortcut that builds the factory.
 */
package com.talnero.helpdesk.v2.domain.common.usecase;

import javax.inject.Provider;

import talnero.features.change.domain.usecase.ChangeDetailUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTotalTimeEntryUseCase_Factory implements Factory<GetTotalTimeEntryUseCase> {
  /**
   * Comes first because the use case constructor takes the dispatcher before the two detail use
   * cases.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TicketDetailsAgentUseCase> ticketDetailsAgentUseCaseProvider;

  private final Provider<ChangeDetailUseCase> changeDetailUseCaseProvider;

  public GetTotalTimeEntryUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketDetailsAgentUseCase> ticketDetailsAgentUseCaseProvider,
      Provider<ChangeDetailUseCase> changeDetailUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketDetailsAgentUseCaseProvider = ticketDetailsAgentUseCaseProvider;
    this.changeDetailUseCaseProvider = changeDetailUseCaseProvider;
  }

  @Override
  public GetTotalTimeEntryUseCase get() {
    // Resolves all three providers on every call, so each get() returns a new use case object.
    return newInstance(dispatcherProvider.get(), ticketDetailsAgentUseCaseProvider.get(), changeDetailUseCaseProvider.get());
  }

  public static GetTotalTimeEntryUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TicketDetailsAgentUseCase> ticketDetailsAgentUseCaseProvider,
      Provider<ChangeDetailUseCase> changeDetailUseCaseProvider) {
    return new GetTotalTimeEntryUseCase_Factory(dispatcherProvider, ticketDetailsAgentUseCaseProvider, changeDetailUseCaseProvider);
  }

  public static GetTotalTimeEntryUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketDetailsAgentUseCase ticketDetailsAgentUseCase,
      ChangeDetailUseCase changeDetailUseCase) {
    // The argument order mirrors the constructor. The two use case parameters have different
    // types, so swapping them would not compile.
    return new GetTotalTimeEntryUseCase(dispatcher, ticketDetailsAgentUseCase, changeDetailUseCase);
  }
}
