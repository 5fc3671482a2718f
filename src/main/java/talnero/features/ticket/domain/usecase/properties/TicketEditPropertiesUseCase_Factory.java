/*
 * Produces TicketEditPropertiesUseCase objects for Dagger from five providers: a dispatcher, the
 * ticket repository, the authenticated user interactor, a create/edit error parser and the app
 * review use case. Each get resolves them in that order and passes them to newInstance, which
 * calls the use case constructor.
 */
package talnero.features.ticket.domain.usecase.properties;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.properties.utils.CreateEditTicketErrorParser;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketEditPropertiesUseCase_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider ticketRepositoryProvider;

  private final Provider userInteractorProvider;

  private final Provider createEditTicketErrorParserProvider;

  private final Provider appReviewUseCaseProvider;

  @Override
  public TicketEditPropertiesUseCase get() {
    // Providers are read on every call, so each get returns a new use case, and whether the
    // repository or parser is shared depends on its binding. A wrongly typed provider makes the
    // cast throw ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(),
        (TicketRepository) ticketRepositoryProvider.get(),
        (AuthenticatedUserInteractor) userInteractorProvider.get(),
        (CreateEditTicketErrorParser) createEditTicketErrorParserProvider.get(),
        (AppReviewUseCase) appReviewUseCaseProvider.get());
  }

  public TicketEditPropertiesUseCase_Factory(Provider dispatcherProvider,
      Provider ticketRepositoryProvider,
      Provider userInteractorProvider,
      Provider createEditTicketErrorParserProvider,
      Provider appReviewUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.createEditTicketErrorParserProvider = createEditTicketErrorParserProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Order is positional and untyped, so it must match newInstance, with the error parser fourth
   * and the app review provider last. A swap compiles but fails once get runs.
   */
  public static TicketEditPropertiesUseCase_Factory create(Provider dispatcherProvider,
      Provider ticketRepositoryProvider, Provider userInteractorProvider,
      Provider createEditTicketErrorParserProvider,
      Provider appReviewUseCaseProvider) {
    return new TicketEditPropertiesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, userInteractorProvider, createEditTicketErrorParserProvider, appReviewUseCaseProvider);
  }

  public static TicketEditPropertiesUseCase newInstance(CoroutineDispatcher dispatcher,
      TicketRepository ticketRepository, AuthenticatedUserInteractor userInteractor,
      CreateEditTicketErrorParser createEditTicketErrorParser,
      AppReviewUseCase appReviewUseCase) {
    return new TicketEditPropertiesUseCase(dispatcher, ticketRepository, userInteractor, createEditTicketErrorParser, appReviewUseCase);
  }
}
