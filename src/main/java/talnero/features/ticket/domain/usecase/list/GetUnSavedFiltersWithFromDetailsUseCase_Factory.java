/*
 * Produces GetUnSavedFiltersWithFromDetailsUseCase objects for Dagger from five providers. Each
 * get resolves a dispatcher, the agent ticket form use case, the filters-with-form-detail mapper,
 * the agents-groups relation use case and the authenticated user interactor, then passes them to
 * newInstance. It takes the same dependencies as the saved-filters factory except the filter
 * detail use case.
 */
package talnero.features.ticket.domain.usecase.list;

import javax.inject.Provider;

import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetUnSavedFiltersWithFromDetailsUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketFormAgentUseCaseProvider;

  private final Provider ticketFiltersWithFormDetailMapperProvider;

  private final Provider agentsGroupsRelationUseCaseProvider;

  private final Provider userInteractorProvider;

  @Override
  public GetUnSavedFiltersWithFromDetailsUseCase get() {
    // Dependencies are resolved in constructor order on every call, so each get returns a new use
    // case. A provider supplying another type makes its cast throw ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (GetTicketFormAgentUseCase) ticketFormAgentUseCaseProvider.get(),
        (TicketFiltersWithFormDetailMapper) ticketFiltersWithFormDetailMapperProvider.get(),
        (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCaseProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public GetUnSavedFiltersWithFromDetailsUseCase_Factory(Provider dispatcherProvider,
      Provider ticketFormAgentUseCaseProvider,
      Provider ticketFiltersWithFormDetailMapperProvider,
      Provider agentsGroupsRelationUseCaseProvider,
      Provider userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFormAgentUseCaseProvider = ticketFormAgentUseCaseProvider;
    this.ticketFiltersWithFormDetailMapperProvider = ticketFiltersWithFormDetailMapperProvider;
    this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Argument order must match newInstance: dispatcher, form use case, mapper, relation use case,
   * user interactor. The raw Provider types let a swapped pair compile, and it fails only when get
   * runs.
   */
  public static GetUnSavedFiltersWithFromDetailsUseCase_Factory create(
      Provider dispatcherProvider,
      Provider ticketFormAgentUseCaseProvider,
      Provider ticketFiltersWithFormDetailMapperProvider,
      Provider agentsGroupsRelationUseCaseProvider,
      Provider userInteractorProvider) {
    return new GetUnSavedFiltersWithFromDetailsUseCase_Factory(dispatcherProvider, ticketFormAgentUseCaseProvider, ticketFiltersWithFormDetailMapperProvider, agentsGroupsRelationUseCaseProvider, userInteractorProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved. Get routes through
   * here, so both entry points construct it identically.
   */
  public static GetUnSavedFiltersWithFromDetailsUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTicketFormAgentUseCase getTicketFormAgentUseCase,
      TicketFiltersWithFormDetailMapper ticketFiltersWithFormDetailMapper,
      AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
      AuthenticatedUserInteractor userInteractor) {
    return new GetUnSavedFiltersWithFromDetailsUseCase(dispatcher, getTicketFormAgentUseCase, ticketFiltersWithFormDetailMapper, agentsGroupsRelationUseCase, userInteractor);
  }
}
