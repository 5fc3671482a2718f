/*
 * Creates GetPublicNoteForwardTemplateUseCase objects for Dagger from a dispatcher provider and a
 * ticket repository provider. Its output matches the public-note parameter of
 * GetForwardTemplateUseCase_Factory. The providers are stored, then resolved once per get() call.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetPublicNoteForwardTemplateUseCase_Factory implements Factory<GetPublicNoteForwardTemplateUseCase> {
  /**
   * Raw Provider fields; get() casts their results to the constructor's parameter types.
   */
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetPublicNoteForwardTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetPublicNoteForwardTemplateUseCase get() {
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetPublicNoteForwardTemplateUseCase_Factory create(
      Provider dispatcherProvider, Provider ticketRepositoryProvider) {
    return new GetPublicNoteForwardTemplateUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetPublicNoteForwardTemplateUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository repository) {
    // Builds the use case straight from resolved dependencies, with no providers involved.
    return new GetPublicNoteForwardTemplateUseCase(dispatcher, repository);
  }
}
