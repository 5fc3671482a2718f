/*
 * Supplies GetReplyTemplateUseCase instances to Dagger, built from a coroutine dispatcher and the
 * ticket repository. The constructor and create() only keep the two providers; the values are
 * fetched when get() runs.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetReplyTemplateUseCase_Factory implements Factory<GetReplyTemplateUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetReplyTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetReplyTemplateUseCase get() {
    // Each call creates a new use case. Raw provider results are cast, so a mismatched binding
    // throws ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetReplyTemplateUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new GetReplyTemplateUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetReplyTemplateUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository) {
    // Passes the dispatcher and then the repository to the constructor unchanged.
    return new GetReplyTemplateUseCase(dispatcher, repository);
  }
}
