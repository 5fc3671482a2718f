/*
 * Builds FreddyGenerateTicketSummaryUseCase objects for Dagger from three providers: a coroutine
 * dispatcher, a FreddySocketUseCase and a GenerateTicketSummaryUseCase. The providers are stored
 * once at construction. Each get() call asks every provider for a value and passes the three
 * results to newInstance, so whether a dependency is shared or fresh depends on how each provider
 * is scoped. The static create and newInstance let callers build either the factory or the use
 * case without first holding a factory instance.
 */
package talnero.features.ticket.domain.usecase.summary;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.usecase.freddy.FreddySocketUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FreddyGenerateTicketSummaryUseCase_Factory implements Factory<FreddyGenerateTicketSummaryUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FreddySocketUseCase> freddySocketUseCaseProvider;

  private final Provider<GenerateTicketSummaryUseCase> generateTicketSummaryUseCaseProvider;

  public FreddyGenerateTicketSummaryUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FreddySocketUseCase> freddySocketUseCaseProvider,
      Provider<GenerateTicketSummaryUseCase> generateTicketSummaryUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.freddySocketUseCaseProvider = freddySocketUseCaseProvider;
    this.generateTicketSummaryUseCaseProvider = generateTicketSummaryUseCaseProvider;
  }

  @Override
  public FreddyGenerateTicketSummaryUseCase get() {
    // The providers are queried in parameter order, and an exception from any of them propagates
    // before the use case constructor runs.
    return newInstance(dispatcherProvider.get(), freddySocketUseCaseProvider.get(), generateTicketSummaryUseCaseProvider.get());
  }

  public static FreddyGenerateTicketSummaryUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FreddySocketUseCase> freddySocketUseCaseProvider,
      Provider<GenerateTicketSummaryUseCase> generateTicketSummaryUseCaseProvider) {
    return new FreddyGenerateTicketSummaryUseCase_Factory(dispatcherProvider, freddySocketUseCaseProvider, generateTicketSummaryUseCaseProvider);
  }

  public static FreddyGenerateTicketSummaryUseCase newInstance(CoroutineDispatcher dispatcher,
      FreddySocketUseCase freddySocketUseCase,
      GenerateTicketSummaryUseCase generateTicketSummaryUseCase) {
    return new FreddyGenerateTicketSummaryUseCase(dispatcher, freddySocketUseCase, generateTicketSummaryUseCase);
  }
}
