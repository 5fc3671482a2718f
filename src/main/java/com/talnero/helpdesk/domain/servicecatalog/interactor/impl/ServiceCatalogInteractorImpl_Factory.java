/*
 * Builds ServiceCatalogInteractorImpl for Dagger from eight javax.inject Providers, one per
 * constructor argument. The constructor and create only store the providers; nothing is resolved
 * until get. get asks every provider for a value, casts it to the expected type and passes the set
 * to newInstance. newInstance calls the interactor's constructor directly, so it also serves
 * callers that already hold the dependencies.
 */
package com.talnero.helpdesk.domain.servicecatalog.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.servicecatalog.ServiceCatalogApi;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogItemsV1BridgeUseCase;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.supportportal.domain.usecase.servicecatalog.PostServiceCatalogRequestUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class ServiceCatalogInteractorImpl_Factory implements Factory {
  /**
   * The providers are raw, so get casts each value, and a provider that yields the wrong type
   * fails there with a ClassCastException.
   */
  private final Provider authenticatedUserInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider apiProvider;

  private final Provider getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider;

  private final Provider getServiceCatalogCategoriesV1BridgeUseCaseProvider;

  private final Provider getSupportServiceCatalogItemsV1BridgeUseCaseProvider;

  private final Provider postServiceCatalogRequestUseCaseProvider;

  private final Provider appReviewUseCaseProvider;

  /**
   * Only stores the providers. None of them is called yet, so building the factory builds no
   * dependency.
   */
  public ServiceCatalogInteractorImpl_Factory(
      Provider authenticatedUserInteractorProvider,
      Provider userInteractorProvider,
      Provider apiProvider,
      Provider getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider,
      Provider getServiceCatalogCategoriesV1BridgeUseCaseProvider,
      Provider getSupportServiceCatalogItemsV1BridgeUseCaseProvider,
      Provider postServiceCatalogRequestUseCaseProvider,
      Provider appReviewUseCaseProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.apiProvider = apiProvider;
    this.getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider = getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider;
    this.getServiceCatalogCategoriesV1BridgeUseCaseProvider = getServiceCatalogCategoriesV1BridgeUseCaseProvider;
    this.getSupportServiceCatalogItemsV1BridgeUseCaseProvider = getSupportServiceCatalogItemsV1BridgeUseCaseProvider;
    this.postServiceCatalogRequestUseCaseProvider = postServiceCatalogRequestUseCaseProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  @Override
  public ServiceCatalogInteractorImpl get() {
    // Every call resolves all eight providers and returns a new interactor. Whether a dependency
    // instance is shared between calls depends on each provider's own scoping.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(),
        (UserInteractor) userInteractorProvider.get(),
        (ServiceCatalogApi) apiProvider.get(),
        (GetSupportServiceCatalogCategoriesV1BridgeUseCase) getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider.get(),
        (GetServiceCatalogCategoriesV1BridgeUseCase) getServiceCatalogCategoriesV1BridgeUseCaseProvider.get(),
        (GetSupportServiceCatalogItemsV1BridgeUseCase) getSupportServiceCatalogItemsV1BridgeUseCaseProvider.get(),
        (PostServiceCatalogRequestUseCase) postServiceCatalogRequestUseCaseProvider.get(),
        (AppReviewUseCase) appReviewUseCaseProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers in the same
   * order.
   */
  public static ServiceCatalogInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider userInteractorProvider,
      Provider apiProvider,
      Provider getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider,
      Provider getServiceCatalogCategoriesV1BridgeUseCaseProvider,
      Provider getSupportServiceCatalogItemsV1BridgeUseCaseProvider,
      Provider postServiceCatalogRequestUseCaseProvider,
      Provider appReviewUseCaseProvider) {
    return new ServiceCatalogInteractorImpl_Factory(authenticatedUserInteractorProvider, userInteractorProvider, apiProvider, getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider, getServiceCatalogCategoriesV1BridgeUseCaseProvider, getSupportServiceCatalogItemsV1BridgeUseCaseProvider, postServiceCatalogRequestUseCaseProvider, appReviewUseCaseProvider);
  }

  /**
   * The argument order must match the interactor's constructor:
   * GetSupportServiceCatalogCategoriesV1BridgeUseCase, then
   * GetServiceCatalogCategoriesV1BridgeUseCase, then GetSupportServiceCatalogItemsV1BridgeUseCase.
   * This differs from the order in which the interactor assigns its fields.
   */
  public static ServiceCatalogInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, UserInteractor userInteractor,
      ServiceCatalogApi api,
      GetSupportServiceCatalogCategoriesV1BridgeUseCase getSupportServiceCatalogCategoriesV1BridgeUseCase,
      GetServiceCatalogCategoriesV1BridgeUseCase getServiceCatalogCategoriesV1BridgeUseCase,
      GetSupportServiceCatalogItemsV1BridgeUseCase getSupportServiceCatalogItemsV1BridgeUseCase,
      PostServiceCatalogRequestUseCase postServiceCatalogRequestUseCase,
      AppReviewUseCase appReviewUseCase) {
    // Bypasses the providers entirely, so no casts happen on this path.
    return new ServiceCatalogInteractorImpl(authenticatedUserInteractor, userInteractor, api, getSupportServiceCatalogCategoriesV1BridgeUseCase, getServiceCatalogCategoriesV1BridgeUseCase, getSupportServiceCatalogItemsV1BridgeUseCase, postServiceCatalogRequestUseCase, appReviewUseCase);
  }
}
