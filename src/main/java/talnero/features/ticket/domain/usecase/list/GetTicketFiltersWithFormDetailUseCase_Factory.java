/*
 * Produces GetTicketFiltersWithFormDetailUseCase objects for Dagger from six providers. Each get
 * call resolves, in this order, a dispatcher, the agent ticket form use case, the filter detail
 * use case, a filters-with-form-detail mapper, the agents-groups relation use case and the
 * authenticated user interactor. It passes them to newInstance, which calls the use case
 * constructor. The filter detail dependency is itself a use case that the
 * GetTicketFilterDetailUseCase factory above can build.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketFiltersWithFormDetailUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketFormAgentUseCaseProvider;

  /**
   * Yields the GetTicketFilterDetailUseCase. When this is wired to that type's factory, each
   * resolution builds a fresh instance of it.
   */
  private final Provider ticketFilterDetailUseCaseProvider;

  private final Provider ticketFiltersWithFormDetailMapperProvider;

  private final Provider agentsGroupsRelationUseCaseProvider;

  private final Provider userInteractorProvider;

  @Override
  public GetTicketFiltersWithFormDetailUseCase get() {
    // All six providers are read on every call, so every get builds a new use case and resolves
    // its dependencies again. A provider returning a different type fails the matching cast with
    // ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetTicketFormAgentUseCase) ticketFormAgentUseCaseProvider.get(),
        (GetTicketFilterDetailUseCase) ticketFilterDetailUseCaseProvider.get(),
        (TicketFiltersWithFormDetailMapper) ticketFiltersWithFormDetailMapperProvider.get(),
        (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCaseProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public GetTicketFiltersWithFormDetailUseCase_Factory(Provider dispatcherProvider,
      Provider ticketFormAgentUseCaseProvider,
      Provider ticketFilterDetailUseCaseProvider,
      Provider ticketFiltersWithFormDetailMapperProvider,
      Provider agentsGroupsRelationUseCaseProvider,
      Provider userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFormAgentUseCaseProvider = ticketFormAgentUseCaseProvider;
    this.ticketFilterDetailUseCaseProvider = ticketFilterDetailUseCaseProvider;
    this.ticketFiltersWithFormDetailMapperProvider = ticketFiltersWithFormDetailMapperProvider;
    this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * The six providers are untyped and positional and must follow the newInstance parameter order.
   * Passing two of them in swapped order still compiles and only fails once get runs.
   */
  public static GetTicketFiltersWithFormDetailUseCase_Factory create(
      Provider dispatcherProvider,
      Provider ticketFormAgentUseCaseProvider,
      Provider ticketFilterDetailUseCaseProvider,
      Provider ticketFiltersWithFormDetailMapperProvider,
      Provider agentsGroupsRelationUseCaseProvider,
      Provider userInteractorProvider) {
    return new GetTicketFiltersWithFormDetailUseCase_Factory(dispatcherProvider, ticketFormAgentUseCaseProvider, ticketFilterDetailUseCaseProvider, ticketFiltersWithFormDetailMapperProvider, agentsGroupsRelationUseCaseProvider, userInteractorProvider);
  }

  public static GetTicketFiltersWithFormDetailUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTicketFormAgentUseCase getTicketFormAgentUseCase,
      GetTicketFilterDetailUseCase getTicketFilterDetailUseCase,
      TicketFiltersWithFormDetailMapper ticketFiltersWithFormDetailMapper,
      AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
      AuthenticatedUserInteractor userInteractor) {
    return new GetTicketFiltersWithFormDetailUseCase(dispatcher, getTicketFormAgentUseCase, getTicketFilterDetailUseCase, ticketFiltersWithFormDetailMapper, agentsGroupsRelationUseCase, userInteractor);
  }
}
