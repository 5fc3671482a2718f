package app.di;

import android.content.Context;

import app.language.FsPirateLanguage;
import app.provider.DependencyProvider;
import app.di6.RelativeTimeFormatter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

/**
 * Factory that builds a TaskDetailMapper. Nothing is cached, so every get() returns a new
 * instance.
 */
public final class DateFormattingFactory implements Factory<TaskDetailMapper> {
  private final DependencyProvider interactorProvider;

  private final DependencyProvider dateUseCaseProvider;

  private final DependencyProvider contextProvider;

  private final DependencyProvider formatterProvider;

  private final DependencyProvider stringProvider;

  public DateFormattingFactory(DependencyProvider interactorProvider,
      DependencyProvider dateUseCaseProvider, DependencyProvider contextProvider,
      DependencyProvider formatterProvider, DependencyProvider stringProvider) {
    this.interactorProvider = interactorProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TaskDetailMapper get() {
    // Each provider is cast to the type of its position. Swapping arguments in create() still
    // compiles but throws ClassCastException here at runtime.
    return newInstance((UserInteractor) interactorProvider.get(), (FormatDateUseCase) dateUseCaseProvider.get(), (Context) contextProvider.get(), (RelativeTimeFormatter) formatterProvider.get(), (FsPirateLanguage) stringProvider.get());
  }

  public static DateFormattingFactory create(DependencyProvider interactorProvider,
      DependencyProvider dateUseCaseProvider, DependencyProvider contextProvider,
      DependencyProvider formatterProvider, DependencyProvider stringProvider) {
    return new DateFormattingFactory(interactorProvider, dateUseCaseProvider, contextProvider, formatterProvider, stringProvider);
  }

  public static TaskDetailMapper newInstance(UserInteractor userInteractor,
      FormatDateUseCase formatDateUseCase, Context context,
      RelativeTimeFormatter relativeTimeFormatter, FsPirateLanguage fsLanguage) {
    return new TaskDetailMapper(userInteractor, formatDateUseCase, context, relativeTimeFormatter, fsLanguage);
  }
}
