/*
 * Builds GetTicketForwardTemplateUseCase objects for Dagger's Factory contract from two providers,
 * a coroutine dispatcher and a ticket repository. create and the constructor only store the
 * providers and fetch nothing. get() pulls one value from each provider and hands them to
 * newInstance, which constructs a fresh use case on every call.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import dagger.internal.Factory;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTicketForwardTemplateUseCase_Factory implements Factory<GetTicketForwardTemplateUseCase> {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  public GetTicketForwardTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetTicketForwardTemplateUseCase get() {
    // The casts assume each raw provider yields the named type. A mismatched provider fails here
    // with ClassCastException, not when the factory is created.
    return newInstance(((CoroutineDispatcher) dispatcherProvider.get()), ((TicketRepository) ticketRepositoryProvider.get()));
  }

  public static GetTicketForwardTemplateUseCase_Factory create(
      Provider dispatcherProvider, Provider ticketRepositoryProvider) {
    return new GetTicketForwardTemplateUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  public static GetTicketForwardTemplateUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new GetTicketForwardTemplateUseCase(dispatcher, ticketRepository);
  }
}
