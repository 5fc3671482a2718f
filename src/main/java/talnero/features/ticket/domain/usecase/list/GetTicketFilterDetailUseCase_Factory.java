/*
 * Produces GetTicketFilterDetailUseCase objects for Dagger. Create or the constructor keeps a
 * dispatcher provider and a repository provider, and get resolves both and passes them to
 * newInstance.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketFilterDetailUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  @Override
  public GetTicketFilterDetailUseCase get() {
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (TicketRepository) ticketRepositoryProvider.get());
  }

  public GetTicketFilterDetailUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static GetTicketFilterDetailUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider) {
    return new GetTicketFilterDetailUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
  }

  /**
   * Builds the use case straight from a ready dispatcher and repository, with no providers
   * involved. Get delegates here, so both paths construct it the same way, with the dispatcher as
   * the first argument.
   */
  public static GetTicketFilterDetailUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository) {
    return new GetTicketFilterDetailUseCase(dispatcher, ticketRepository);
  }
}
