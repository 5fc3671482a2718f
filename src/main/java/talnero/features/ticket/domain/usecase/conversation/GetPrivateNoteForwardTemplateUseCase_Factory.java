/*
 * Produces GetPrivateNoteForwardTemplateUseCase objects for Dagger from a dispatcher and the
 * ticket repository. Its instances fit the private-note slot of GetForwardTemplateUseCase_Factory.
 * The two providers are held until get(), which resolves them on each call.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetPrivateNoteForwardTemplateUseCase_Factory implements Factory<GetPrivateNoteForwardTemplateUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetPrivateNoteForwardTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetPrivateNoteForwardTemplateUseCase get() {
    // Both providers are queried on every call, so whether the repository is shared depends on the
    // scope of its binding.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public static GetPrivateNoteForwardTemplateUseCase_Factory create(
      Provider dispatcherProvider, Provider ticketRepositoryProvider) {
    return new GetPrivateNoteForwardTemplateUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetPrivateNoteForwardTemplateUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository repository) {
    // Argument order matches the use case's constructor: dispatcher first, then repository.
    return new GetPrivateNoteForwardTemplateUseCase(dispatcher, repository);
  }
}
