package talnero.features.ticket.domain.usecase.properties;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds CreateTicketPropertiesUseCase. It differs from TicketEditPropertiesUseCase_Factory only
 * by the extra UploadMultipleAttachmentUseCase provider.
 */
public final class CreateTicketPropertiesUseCase_Factory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 ticketRepositoryProvider;

  private final a_2 userInteractorProvider;

  private final a_2 uploadMultipleAttachmentUseCaseProvider;

  private final a_2 createEditTicketErrorParserProvider;

  private final a_2 appReviewUseCaseProvider;

  /**
   * Every call resolves all six providers and constructs a new use case. This factory caches no
   * instance.
   */
  @Override
  public CreateTicketPropertiesUseCase get() {
    return newInstance((K_2) dispatcherProvider.get(),
        (TicketRepository) ticketRepositoryProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get(),
        (UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get(),
        (CreateEditTicketErrorParser) createEditTicketErrorParserProvider.get(),
        (AppReviewUseCase) appReviewUseCaseProvider.get());
  }

  public CreateTicketPropertiesUseCase_Factory(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider,
      a_2 userInteractorProvider,
      a_2 uploadMultipleAttachmentUseCaseProvider,
      a_2 createEditTicketErrorParserProvider,
      a_2 appReviewUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
    this.createEditTicketErrorParserProvider = createEditTicketErrorParserProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Arguments are matched by position, not type. The attachment-upload provider sits fourth,
   * between the user interactor and the error parser, and a misplaced provider shows up as
   * ClassCastException in get().
   */
  public static CreateTicketPropertiesUseCase_Factory create(a_2 dispatcherProvider,
      a_2 ticketRepositoryProvider, a_2 userInteractorProvider,
      a_2 uploadMultipleAttachmentUseCaseProvider,
      a_2 createEditTicketErrorParserProvider,
      a_2 appReviewUseCaseProvider) {
    return new CreateTicketPropertiesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, userInteractorProvider, uploadMultipleAttachmentUseCaseProvider, createEditTicketErrorParserProvider, appReviewUseCaseProvider);
  }

  /**
   * Constructs directly without providers, for callers that already hold all six dependencies.
   */
  public static CreateTicketPropertiesUseCase newInstance(K_2 dispatcher,
      TicketRepository ticketRepository, AuthenticatedUserInteractor userInteractor,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase,
      CreateEditTicketErrorParser createEditTicketErrorParser,
      AppReviewUseCase appReviewUseCase) {
    return new CreateTicketPropertiesUseCase(dispatcher, ticketRepository, userInteractor, uploadMultipleAttachmentUseCase, createEditTicketErrorParser, appReviewUseCase);
  }
}
