/*
 * Builds GetForwardTemplateUseCase objects for Dagger from a dispatcher provider and providers for
 * the ticket, private-note and public-note forward template use cases. Its dependencies are other
 * use cases rather than the ticket repository, so each get() also obtains those three use cases
 * from their providers. get() resolves the four providers once per call and passes the results to
 * newInstance in constructor order.
 */
package talnero.features.ticket.domain.usecase.conversation;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetForwardTemplateUseCase_Factory implements Factory<GetForwardTemplateUseCase> {
  /**
   * Raw Provider fields; get() casts each result to the specific use-case class that its
   * constructor slot expects.
   */
  private final Provider dispatcherProvider;

  private final Provider getTicketForwardTemplateUseCaseProvider;

  private final Provider getPrivateNoteForwardTemplateUseCaseProvider;

  private final Provider getPublicNoteForwardTemplateUseCaseProvider;

  public GetForwardTemplateUseCase_Factory(Provider dispatcherProvider,
      Provider getTicketForwardTemplateUseCaseProvider,
      Provider getPrivateNoteForwardTemplateUseCaseProvider,
      Provider getPublicNoteForwardTemplateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getTicketForwardTemplateUseCaseProvider = getTicketForwardTemplateUseCaseProvider;
    this.getPrivateNoteForwardTemplateUseCaseProvider = getPrivateNoteForwardTemplateUseCaseProvider;
    this.getPublicNoteForwardTemplateUseCaseProvider = getPublicNoteForwardTemplateUseCaseProvider;
  }

  @Override
  public GetForwardTemplateUseCase get() {
    // Resolution runs left to right: dispatcher, ticket, private note, public note. If one
    // provider throws, the later ones are never called.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (GetTicketForwardTemplateUseCase) getTicketForwardTemplateUseCaseProvider.get(), (GetPrivateNoteForwardTemplateUseCase) getPrivateNoteForwardTemplateUseCaseProvider.get(), (GetPublicNoteForwardTemplateUseCase) getPublicNoteForwardTemplateUseCaseProvider.get());
  }

  public static GetForwardTemplateUseCase_Factory create(Provider dispatcherProvider,
      Provider getTicketForwardTemplateUseCaseProvider,
      Provider getPrivateNoteForwardTemplateUseCaseProvider,
      Provider getPublicNoteForwardTemplateUseCaseProvider) {
    return new GetForwardTemplateUseCase_Factory(dispatcherProvider, getTicketForwardTemplateUseCaseProvider, getPrivateNoteForwardTemplateUseCaseProvider, getPublicNoteForwardTemplateUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies without touching any provider.
   */
  public static GetForwardTemplateUseCase newInstance(CoroutineDispatcher dispatcher,
      GetTicketForwardTemplateUseCase getTicketForwardTemplateUseCase, GetPrivateNoteForwardTemplateUseCase getPrivateNoteForwardTemplateUseCase,
      GetPublicNoteForwardTemplateUseCase getPublicNoteForwardTemplateUseCase) {
    return new GetForwardTemplateUseCase(dispatcher, getTicketForwardTemplateUseCase, getPrivateNoteForwardTemplateUseCase, getPublicNoteForwardTemplateUseCase);
  }
}
