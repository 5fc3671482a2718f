/*
 * Creates GetEmailConfigsUseCase instances for Dagger, wiring in a coroutine dispatcher and the
 * ticket repository. The factory keeps the two providers and asks each one for a value whenever
 * get() runs.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetEmailConfigsUseCase_Factory implements Factory<GetEmailConfigsUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetEmailConfigsUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetEmailConfigsUseCase get() {
    // Raw provider results are cast to CoroutineDispatcher and TicketRepository; a binding of any
    // other type fails here with ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetEmailConfigsUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    // Equivalent to calling the constructor directly.
    return new GetEmailConfigsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetEmailConfigsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository) {
    return new GetEmailConfigsUseCase(dispatcher, repository);
  }
}
