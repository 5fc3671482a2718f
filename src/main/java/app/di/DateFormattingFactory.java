/*
 * Dagger factory that builds a TaskDetailMapper from five untyped providers: a UserInteractor, a
 * FormatDateUseCase, a Context, a RelativeTimeFormatter and an FsPirateLanguage. get() reads each
 * provider, casts the values and forwards them to newInstance, which calls the mapper's
 * constructor. create() just stores the providers, and each get() resolves them again and returns
 * a new mapper.
 */
package app.di;

import android.content.Context;

import language.FsPirateLanguage;
import javax.inject.Provider;
import app.di6.RelativeTimeFormatter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

public final class DateFormattingFactory implements Factory<TaskDetailMapper> {
  private final Provider interactorProvider;

  private final Provider dateUseCaseProvider;

  private final Provider contextProvider;

  private final Provider formatterProvider;

  /**
   * Supplies the FsPirateLanguage argument, which is the last one passed to the constructor.
   */
  private final Provider stringProvider;

  public DateFormattingFactory(Provider interactorProvider,
      Provider dateUseCaseProvider, Provider contextProvider,
      Provider formatterProvider, Provider stringProvider) {
    this.interactorProvider = interactorProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TaskDetailMapper get() {
    // Provider order here must match newInstance's parameter order. A provider bound to the wrong
    // type throws ClassCastException at this call.
    return newInstance((UserInteractor) interactorProvider.get(), (FormatDateUseCase) dateUseCaseProvider.get(), (Context) contextProvider.get(), (RelativeTimeFormatter) formatterProvider.get(), (FsPirateLanguage) stringProvider.get());
  }

  public static DateFormattingFactory create(Provider interactorProvider,
      Provider dateUseCaseProvider, Provider contextProvider,
      Provider formatterProvider, Provider stringProvider) {
    return new DateFormattingFactory(interactorProvider, dateUseCaseProvider, contextProvider, formatterProvider, stringProvider);
  }

  public static TaskDetailMapper newInstance(UserInteractor userInteractor,
      FormatDateUseCase formatDateUseCase, Context context,
      RelativeTimeFormatter relativeTimeFormatter, FsPirateLanguage fsLanguage) {
    return new TaskDetailMapper(userInteractor, formatDateUseCase, context, relativeTimeFormatter, fsLanguage);
  }
}
