/*
 * Builds TelveVoUiMapper objects for Dagger from providers of a coroutine dispatcher, an Android
 * Context and a FormatDateUseCase. The three providers are kept in final fields. get() resolves
 * each of them on every call, in constructor parameter order, and forwards the results to the
 * static newInstance. create returns a new factory over the given providers, while newInstance
 * takes resolved dependencies and skips providers entirely.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper;

import javax.inject.Provider;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Supplies TelveVoUiMapper, which needs a dispatcher, an Android Context and the date
 * formatting use case.
 */
public final class TelveVoUiMapper_Factory implements Factory<TelveVoUiMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FormatDateUseCase> formatDateUseCaseProvider;

  public TelveVoUiMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<FormatDateUseCase> formatDateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.formatDateUseCaseProvider = formatDateUseCaseProvider;
  }

  @Override
  public TelveVoUiMapper get() {
    // Nothing is cached, so the Context used is whatever the Context provider supplies at the time
    // of this call.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), formatDateUseCaseProvider.get());
  }

  public static TelveVoUiMapper_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<FormatDateUseCase> formatDateUseCaseProvider) {
    return new TelveVoUiMapper_Factory(dispatcherProvider, contextProvider, formatDateUseCaseProvider);
  }

  public static TelveVoUiMapper newInstance(CoroutineDispatcher dispatcher, Context context,
      FormatDateUseCase formatDateUseCase) {
    return new TelveVoUiMapper(dispatcher, context, formatDateUseCase);
  }
}
