package talnero.features.ticket.domain.usecase.list;

import al.a_2;

import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper;
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds GetTicketFiltersWithFormDetailUseCase from six providers. One of them supplies
 * GetTicketFilterDetailUseCase from this package, so get() resolves that use case before
 * constructing this one.
 */
public final class GetTicketFiltersWithFormDetailUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketFormAgentUseCaseProvider;

  private final a_2 ticketFilterDetailUseCaseProvider;

  private final a_2 ticketFiltersWithFormDetailMapperProvider;

  private final a_2 agentsGroupsRelationUseCaseProvider;

  private final a_2 userInteractorProvider;

  /**
   * Resolves all six providers in argument order before construction. Any cast mismatch or null
   * provider aborts get(), and no use case is created.
   */
  @Override
  public GetTicketFiltersWithFormDetailUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(),
        (GetTicketFormAgentUseCase) ticketFormAgentUseCaseProvider.get(),
        (GetTicketFilterDetailUseCase) ticketFilterDetailUseCaseProvider.get(),
        (TicketFiltersWithFormDetailMapper) ticketFiltersWithFormDetailMapperProvider.get(),
        (AgentsGroupsRelationUseCase) agentsGroupsRelationUseCaseProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get());
  }

  public GetTicketFiltersWithFormDetailUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketFormAgentUseCaseProvider,
      a_2 ticketFilterDetailUseCaseProvider,
      a_2 ticketFiltersWithFormDetailMapperProvider,
      a_2 agentsGroupsRelationUseCaseProvider,
      a_2 userInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketFormAgentUseCaseProvider = ticketFormAgentUseCaseProvider;
    this.ticketFilterDetailUseCaseProvider = ticketFilterDetailUseCaseProvider;
    this.ticketFiltersWithFormDetailMapperProvider = ticketFiltersWithFormDetailMapperProvider;
    this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * All six parameters share one type, so only position ties each provider to its role. Keep this
   * order aligned with the constructor and newInstance.
   */
  public static GetTicketFiltersWithFormDetailUseCase_Factory create(
      a_2 dispatcherProvider,
      a_2 ticketFormAgentUseCaseProvider,
      a_2 ticketFilterDetailUseCaseProvider,
      a_2 ticketFiltersWithFormDetailMapperProvider,
      a_2 agentsGroupsRelationUseCaseProvider,
      a_2 userInteractorProvider) {
    return new GetTicketFiltersWithFormDetailUseCase_Factory(dispatcherProvider, ticketFormAgentUseCaseProvider, ticketFilterDetailUseCaseProvider, ticketFiltersWithFormDetailMapperProvider, agentsGroupsRelationUseCaseProvider, userInteractorProvider);
  }

  public static GetTicketFiltersWithFormDetailUseCase newInstance(K_2 dispatcher,
      GetTicketFormAgentUseCase getTicketFormAgentUseCase,
      GetTicketFilterDetailUseCase getTicketFilterDetailUseCase,
      TicketFiltersWithFormDetailMapper ticketFiltersWithFormDetailMapper,
      AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
      AuthenticatedUserInteractor userInteractor) {
    return new GetTicketFiltersWithFormDetailUseCase(dispatcher, getTicketFormAgentUseCase, getTicketFilterDetailUseCase, ticketFiltersWithFormDetailMapper, agentsGroupsRelationUseCase, userInteractor);
  }
}
