package app.servicecatalog2;

import al.a_2;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds a ServiceCatalogSearchQueryPresenter from three providers.
 */
public final class ServiceCatalogSearchQueryFactory implements c_2 {
  private final a_2 userInteractorProvider;

  private final a_2 serviceCatalogInteractorProvider;

  private final a_2 queryProvider;

  /**
   * Every call builds a new presenter. queryProvider must supply a String, or the cast throws
   * ClassCastException.
   */
  @Override
  public ServiceCatalogSearchQueryPresenter get() {
    return newInstance((UserInteractor) userInteractorProvider.get(), (ServiceCatalogInteractor) serviceCatalogInteractorProvider.get(), (String) queryProvider.get());
  }

  public ServiceCatalogSearchQueryFactory(a_2 userInteractorProvider,
      a_2 serviceCatalogInteractorProvider, a_2 queryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
    this.queryProvider = queryProvider;
  }

  public static ServiceCatalogSearchQueryFactory create(a_2 userInteractorProvider,
      a_2 serviceCatalogInteractorProvider, a_2 queryProvider) {
    return new ServiceCatalogSearchQueryFactory(userInteractorProvider, serviceCatalogInteractorProvider, queryProvider);
  }

  /**
   * Arguments are passed to the presenter constructor in this order: user interactor, catalog
   * interactor, then query.
   */
  public static ServiceCatalogSearchQueryPresenter newInstance(UserInteractor userInteractor,
      ServiceCatalogInteractor serviceCatalogInteractor, String query) {
    return new ServiceCatalogSearchQueryPresenter(userInteractor, serviceCatalogInteractor, query);
  }
}
