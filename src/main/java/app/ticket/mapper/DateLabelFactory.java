/*
 * Dagger factory whose get call builds a new RequesterFormMapper from a CoroutineDispatcher, a
 * Context and a FormatDateUseCase, each fetched from its provider on that call.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DateLabelFactory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider contextProvider;

  private final Provider dateUseCaseProvider;

  public DateLabelFactory(Provider dispatcherProvider,
      Provider contextProvider, Provider dateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
  }

  public static DateLabelFactory create(Provider dispatcherProvider,
      Provider contextProvider, Provider dateUseCaseProvider) {
    return new DateLabelFactory(dispatcherProvider, contextProvider, dateUseCaseProvider);
  }

  /**
   * Argument order follows the RequesterFormMapper constructor: dispatcher, context, then date use
   * case.
   */
  public static RequesterFormMapper newInstance(CoroutineDispatcher dispatcher, Context context,
      FormatDateUseCase dateUseCase) {
    return new RequesterFormMapper(dispatcher, context, dateUseCase);
  }

  @Override
  public RequesterFormMapper get() {
    // Each provider's value is cast to the type at its position. A provider wired to a different
    // type fails here with ClassCastException rather than when the factory is created.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (Context) contextProvider.get(), (FormatDateUseCase) dateUseCaseProvider.get());
  }
}
