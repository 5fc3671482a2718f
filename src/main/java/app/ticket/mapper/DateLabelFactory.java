package app.ticket.mapper;

import al.a_2;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.K_2;
import pd.c_2;

/**
 * Produces RequesterFormMapper instances. All providers share one type, so a wrong order in
 * create() only fails at the casts in get().
 */
@SuppressWarnings("unchecked")
public final class DateLabelFactory implements c_2 {
  private final a_2 dispatcherProvider;

  private final a_2 contextProvider;

  private final a_2 dateUseCaseProvider;

  public DateLabelFactory(a_2 dispatcherProvider,
      a_2 contextProvider, a_2 dateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
  }

  public static DateLabelFactory create(a_2 dispatcherProvider,
      a_2 contextProvider, a_2 dateUseCaseProvider) {
    return new DateLabelFactory(dispatcherProvider, contextProvider, dateUseCaseProvider);
  }

  public static RequesterFormMapper newInstance(K_2 dispatcher, Context context,
      FormatDateUseCase dateUseCase) {
    return new RequesterFormMapper(dispatcher, context, dateUseCase);
  }

  @Override
  public RequesterFormMapper get() {
    // contextProvider must yield a Context and dateUseCaseProvider a FormatDateUseCase. Each call
    // builds a new mapper.
    return newInstance((K_2) dispatcherProvider.get(), (Context) contextProvider.get(), (FormatDateUseCase) dateUseCaseProvider.get());
  }
}
