package talnero.features.ticket.domain.usecase.properties;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Five-provider factory for TicketEditPropertiesUseCase. It shares the dispatcher, repository,
 * user interactor, error parser and app review providers with the create factory but takes no
 * attachment uploader.
 */
public final class TicketEditPropertiesUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketRepositoryProvider;

  private final a_2 userInteractorProvider;

  private final a_2 createEditTicketErrorParserProvider;

  private final a_2 appReviewUseCaseProvider;

  /**
   * Builds a fresh use case per call. A null or mistyped provider fails here, since the
   * constructor only stores references.
   */
  @Override
  public TicketEditPropertiesUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(),
        (TicketRepository) ticketRepositoryProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get(),
        (CreateEditTicketErrorParser) createEditTicketErrorParserProvider.get(),
        (AppReviewUseCase) appReviewUseCaseProvider.get());
  }

  public TicketEditPropertiesUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider,
      a_2 userInteractorProvider,
      a_2 createEditTicketErrorParserProvider,
      a_2 appReviewUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.createEditTicketErrorParserProvider = createEditTicketErrorParserProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Provider order must match newInstance: dispatcher, repository, user interactor, error parser,
   * then app review.
   */
  public static TicketEditPropertiesUseCase_Factory create(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider, a_2 userInteractorProvider,
      a_2 createEditTicketErrorParserProvider,
      a_2 appReviewUseCaseProvider) {
    return new TicketEditPropertiesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, userInteractorProvider, createEditTicketErrorParserProvider, appReviewUseCaseProvider);
  }

  public static TicketEditPropertiesUseCase newInstance(K_2 dispatcher,
      TicketRepository ticketRepository, AuthenticatedUserInteractor userInteractor,
      CreateEditTicketErrorParser createEditTicketErrorParser,
      AppReviewUseCase appReviewUseCase) {
    return new TicketEditPropertiesUseCase(dispatcher, ticketRepository, userInteractor, createEditTicketErrorParser, appReviewUseCase);
  }
}
