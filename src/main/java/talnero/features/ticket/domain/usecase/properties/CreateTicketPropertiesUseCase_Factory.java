/*
 * Produces CreateTicketPropertiesUseCase objects for Dagger from six providers. These supply a
 * dispatcher, the ticket repository, the authenticated user interactor, the multiple-attachment
 * upload use case, a create/edit error parser and the app review use case. Each get resolves all
 * six in that order and passes them to newInstance, which calls the use case constructor. It
 * differs from the edit-properties factory only by the extra upload use case.
 */
package talnero.features.ticket.domain.usecase.properties;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CreateTicketPropertiesUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider userInteractorProvider;

  private final Provider uploadMultipleAttachmentUseCaseProvider;

  private final Provider createEditTicketErrorParserProvider;

  private final Provider appReviewUseCaseProvider;

  @Override
  public CreateTicketPropertiesUseCase get() {
    // Each call reads every provider again and builds a new use case. A provider that yields
    // another type fails its cast with ClassCastException before construction starts.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketRepository) ticketRepositoryProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get(),
        (UploadMultipleAttachmentUseCase) uploadMultipleAttachmentUseCaseProvider.get(),
        (CreateEditTicketErrorParser) createEditTicketErrorParserProvider.get(),
        (AppReviewUseCase) appReviewUseCaseProvider.get());
  }

  public CreateTicketPropertiesUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider userInteractorProvider,
      Provider uploadMultipleAttachmentUseCaseProvider,
      Provider createEditTicketErrorParserProvider,
      Provider appReviewUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
    this.createEditTicketErrorParserProvider = createEditTicketErrorParserProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Providers are untyped and positional, with the upload provider fourth, between the user
   * interactor and the error parser. A swapped pair compiles and only fails when get runs.
   */
  public static CreateTicketPropertiesUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider userInteractorProvider,
      Provider uploadMultipleAttachmentUseCaseProvider,
      Provider createEditTicketErrorParserProvider,
      Provider appReviewUseCaseProvider) {
    return new CreateTicketPropertiesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, userInteractorProvider, uploadMultipleAttachmentUseCaseProvider, createEditTicketErrorParserProvider, appReviewUseCaseProvider);
  }

  /**
   * Lets callers build the use case from ready dependencies without providers. Get delegates here,
   * so both paths share one constructor call.
   */
  public static CreateTicketPropertiesUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository, AuthenticatedUserInteractor userInteractor,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase,
      CreateEditTicketErrorParser createEditTicketErrorParser,
      AppReviewUseCase appReviewUseCase) {
    return new CreateTicketPropertiesUseCase(dispatcher, ticketRepository, userInteractor, uploadMultipleAttachmentUseCase, createEditTicketErrorParser, appReviewUseCase);
  }
}
