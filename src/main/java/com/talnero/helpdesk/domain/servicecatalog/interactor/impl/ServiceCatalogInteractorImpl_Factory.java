package com.talnero.helpdesk.domain.servicecatalog.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.servicecatalog.ServiceCatalogApi;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogCategoriesV1BridgeUseCase;
import com.talnero.helpdesk.domain.servicecatalog.domain.usecase.GetSupportServiceCatalogItemsV1BridgeUseCase;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.supportportal.domain.usecase.servicecatalog.PostServiceCatalogRequestUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Builds ServiceCatalogInteractorImpl from eight providers; every get() asks each provider again
 * and constructs a new interactor.
 */
public final class ServiceCatalogInteractorImpl_Factory implements c_2 {
  private final a_2 authenticatedUserInteractorProvider;

  private final a_2 userInteractorProvider;

  private final a_2 apiProvider;

  private final a_2 getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider;

  private final a_2 getServiceCatalogCategoriesV1BridgeUseCaseProvider;

  private final a_2 getSupportServiceCatalogItemsV1BridgeUseCaseProvider;

  private final a_2 postServiceCatalogRequestUseCaseProvider;

  private final a_2 appReviewUseCaseProvider;

  /**
   * Providers are stored without checks; a null or wrong provider only fails when get() runs.
   */
  public ServiceCatalogInteractorImpl_Factory(
      a_2 authenticatedUserInteractorProvider,
      a_2 userInteractorProvider,
      a_2 apiProvider,
      a_2 getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider,
      a_2 getServiceCatalogCategoriesV1BridgeUseCaseProvider,
      a_2 getSupportServiceCatalogItemsV1BridgeUseCaseProvider,
      a_2 postServiceCatalogRequestUseCaseProvider,
      a_2 appReviewUseCaseProvider) {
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
    // Argument order must match the interactor constructor exactly. The two categories use cases
    // sit next to each other, so swapping their providers fails only at runtime, as a
    // ClassCastException on these casts.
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
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static ServiceCatalogInteractorImpl_Factory create(
      a_2 authenticatedUserInteractorProvider,
      a_2 userInteractorProvider,
      a_2 apiProvider,
      a_2 getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider,
      a_2 getServiceCatalogCategoriesV1BridgeUseCaseProvider,
      a_2 getSupportServiceCatalogItemsV1BridgeUseCaseProvider,
      a_2 postServiceCatalogRequestUseCaseProvider,
      a_2 appReviewUseCaseProvider) {
    return new ServiceCatalogInteractorImpl_Factory(authenticatedUserInteractorProvider, userInteractorProvider, apiProvider, getSupportServiceCatalogCategoriesV1BridgeUseCaseProvider, getServiceCatalogCategoriesV1BridgeUseCaseProvider, getSupportServiceCatalogItemsV1BridgeUseCaseProvider, postServiceCatalogRequestUseCaseProvider, appReviewUseCaseProvider);
  }

  /**
   * Constructs the interactor from ready values with no providers involved, in the same parameter
   * order as its constructor.
   */
  public static ServiceCatalogInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, UserInteractor userInteractor,
      ServiceCatalogApi api,
      GetSupportServiceCatalogCategoriesV1BridgeUseCase getSupportServiceCatalogCategoriesV1BridgeUseCase,
      GetServiceCatalogCategoriesV1BridgeUseCase getServiceCatalogCategoriesV1BridgeUseCase,
      GetSupportServiceCatalogItemsV1BridgeUseCase getSupportServiceCatalogItemsV1BridgeUseCase,
      PostServiceCatalogRequestUseCase postServiceCatalogRequestUseCase,
      AppReviewUseCase appReviewUseCase) {
    return new ServiceCatalogInteractorImpl(authenticatedUserInteractor, userInteractor, api, getSupportServiceCatalogCategoriesV1BridgeUseCase, getServiceCatalogCategoriesV1BridgeUseCase, getSupportServiceCatalogItemsV1BridgeUseCase, postServiceCatalogRequestUseCase, appReviewUseCase);
  }
}
