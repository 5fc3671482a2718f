package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Takes the same dependencies as GetTicketFiltersWithFormDetailUseCase_Factory, minus the
 * GetTicketFilterDetailUseCase provider. Each of the five providers is resolved on every get()
 * call.
 */
public final class GetUnSavedFiltersWithFromDetailsUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketFormAgentUseCaseProvider;

  private final a_2 ticketFiltersWithFormDetailMapperProvider;

  private final a_2 agentsGroupsRelationUseCaseProvider;

  private final a_2 userInteractorProvider;

  /**
   * Casts run in the order the arguments are listed. A provider passed in the wrong slot throws
   * ClassCastException here rather than at create().
   */
  @Override
  public GetUnSavedFiltersWithFromDetailsUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(),
        (GetTicketFormAgentUseCase) ticketFormAgentUseCaseProvider.get(),
        (TicketFiltersWithFormDetailMapper) ticketFiltersWithFormDetailMapperProvider.get(),
        (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCaseProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public GetUnSavedFiltersWithFromDetailsUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketFormAgentUseCaseProvider,
      a_2 ticketFiltersWithFormDetailMapperProvider,
      a_2 agentsGroupsRelationUseCaseProvider,
      a_2 userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFormAgentUseCaseProvider = ticketFormAgentUseCaseProvider;
    this.ticketFiltersWithFormDetailMapperProvider = ticketFiltersWithFormDetailMapperProvider;
    this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * The order is dispatcher, form agent use case, mapper, agents-groups relation use case, then
   * user interactor. Nothing checks it at compile time, since all share one type.
   */
  public static GetUnSavedFiltersWithFromDetailsUseCase_Factory create(
      a_2 dispatcherProvider,
      a_2 ticketFormAgentUseCaseProvider,
      a_2 ticketFiltersWithFormDetailMapperProvider,
      a_2 agentsGroupsRelationUseCaseProvider,
      a_2 userInteractorProvider) {
    return new GetUnSavedFiltersWithFromDetailsUseCase_Factory(dispatcherProvider, ticketFormAgentUseCaseProvider, ticketFiltersWithFormDetailMapperProvider, agentsGroupsRelationUseCaseProvider, userInteractorProvider);
  }

  public static GetUnSavedFiltersWithFromDetailsUseCase newInstance(K_2 dispatcher,
      GetTicketFormAgentUseCase getTicketFormAgentUseCase,
      TicketFiltersWithFormDetailMapper ticketFiltersWithFormDetailMapper,
      AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
      AuthenticatedUserInteractor userInteractor) {
    return new GetUnSavedFiltersWithFromDetailsUseCase(dispatcher, getTicketFormAgentUseCase, ticketFiltersWithFormDetailMapper, agentsGroupsRelationUseCase, userInteractor);
  }
}
