/*
 * Builds IsDelegateApprovalEnabledUseCase objects for Dagger from four Providers, one per
 * constructor dependency: a coroutine dispatcher, a user interactor and two bootstrap-account use
 * cases. The constructor only stores the providers. Each get() asks every provider again and
 * passes the results to newInstance, which calls the use case constructor.
 */
package com.talnero.helpdesk.domain.settings.usecase;

import app.user.bootstrap.GetBootstrapAccountUseCase;

import app.user.bootstrap.GetRequesterBootstrapAccountUseCase;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class IsDelegateApprovalEnabledUseCase_Factory implements Factory {
  /**
   * Providers are raw-typed, so nothing checks their element types until get() casts them.
   */
  private final Provider dispatcherProvider;

  private final Provider userInteractorProvider;

  private final Provider getBootstrapAccountUseCaseProvider;

  private final Provider getRequesterBootStrapAccountUseCaseProvider;

  public IsDelegateApprovalEnabledUseCase_Factory(Provider dispatcherProvider,
      Provider userInteractorProvider,
      Provider getBootstrapAccountUseCaseProvider,
      Provider getRequesterBootStrapAccountUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.getBootstrapAccountUseCaseProvider = getBootstrapAccountUseCaseProvider;
    this.getRequesterBootStrapAccountUseCaseProvider = getRequesterBootStrapAccountUseCaseProvider;
  }

  @Override
  public IsDelegateApprovalEnabledUseCase get() {
    // Each call fetches fresh values from all four providers, so whether instances are shared
    // depends on how each provider is scoped. A provider that returns the wrong type fails here
    // with a ClassCastException.
    return newInstance((CoroutineDispatcher) dispatcherProvider.get(), (UserInteractor) userInteractorProvider.get(), (GetBootstrapAccountUseCase) getBootstrapAccountUseCaseProvider.get(), (GetRequesterBootstrapAccountUseCase) getRequesterBootStrapAccountUseCaseProvider.get())
    ;
  }

  /**
   * Static entry point that only wraps the constructor and calls no provider yet.
   */
  public static IsDelegateApprovalEnabledUseCase_Factory create(Provider dispatcherProvider,
      Provider userInteractorProvider,
      Provider getBootstrapAccountUseCaseProvider,
      Provider getRequesterBootStrapAccountUseCaseProvider) {
    return new IsDelegateApprovalEnabledUseCase_Factory(dispatcherProvider, userInteractorProvider, getBootstrapAccountUseCaseProvider, getRequesterBootStrapAccountUseCaseProvider);
  }

  /**
   * Lets callers pass ready dependencies and skip the providers. The arguments must stay in the
   * same order as the use case constructor's parameters.
   */
  public static IsDelegateApprovalEnabledUseCase newInstance(CoroutineDispatcher dispatcher,
      UserInteractor userInteractor, GetBootstrapAccountUseCase getBootstrapAccountUseCase,
      GetRequesterBootstrapAccountUseCase getRequesterBootStrapAccountUseCase) {
    return new IsDelegateApprovalEnabledUseCase(dispatcher, userInteractor, getBootstrapAccountUseCase, getRequesterBootStrapAccountUseCase);
  }
}
