/*
 * Produces DeleteNoteUseCase instances for Dagger from a coroutine dispatcher provider and a
 * ticket repository provider. create and the constructor only store the two providers, and get()
 * resolves both and passes them to newInstance.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DeleteNoteUseCase_Factory implements Factory<DeleteNoteUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public DeleteNoteUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public DeleteNoteUseCase get() {
    // Each call resolves both providers anew and casts the raw results, so a mismatched binding
    // surfaces here as ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static DeleteNoteUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new DeleteNoteUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static DeleteNoteUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository repository) {
    return new DeleteNoteUseCase(dispatcher, repository);
  }
}
