/*
 * Builds ServiceCatalogSearchQueryPresenter objects from three providers, casting each provider's
 * value to the constructor's parameter type on every get() call and returning a new presenter each
 * time.
 */
package app.servicecatalog2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class ServiceCatalogSearchQueryFactory implements Factory {
  private final Provider userInteractorProvider;

  private final Provider serviceCatalogInteractorProvider;

  /**
   * The query String comes from a provider, so each presenter gets whatever value that provider
   * returns when get() runs.
   */
  private final Provider queryProvider;

  /**
   * A provider that returns a non-String value or the wrong interactor type fails with
   * ClassCastException here.
   */
  @Override
  public ServiceCatalogSearchQueryPresenter get() {
    return newInstance((UserInteractor) userInteractorProvider.get(), (ServiceCatalogInteractor) serviceCatalogInteractorProvider.get(), (String) queryProvider.get());
  }

  public ServiceCatalogSearchQueryFactory(Provider userInteractorProvider,
      Provider serviceCatalogInteractorProvider, Provider queryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
    this.queryProvider = queryProvider;
  }

  /**
   * Static wrapper around the constructor; it stores the providers without calling them.
   */
  public static ServiceCatalogSearchQueryFactory create(Provider userInteractorProvider,
      Provider serviceCatalogInteractorProvider, Provider queryProvider) {
    return new ServiceCatalogSearchQueryFactory(userInteractorProvider, serviceCatalogInteractorProvider, queryProvider);
  }

  public static ServiceCatalogSearchQueryPresenter newInstance(UserInteractor userInteractor,
      ServiceCatalogInteractor serviceCatalogInteractor, String query) {
    return new ServiceCatalogSearchQueryPresenter(userInteractor, serviceCatalogInteractor, query);
  }
}
