/*
 * Chooses the catalog search presenter by role. Agents get ServiceCatalogSearchPresenter, backed
 * by ServiceCatalogInteractor, and others get ServiceCatalogSearchUseCasePresenter, backed by
 * GetSearchCatalogItemsUseCase. Each call builds a new presenter, and the dependency the chosen
 * branch does not take goes unused.
 */
package app.servicecatalog

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import app.analytics2.AnalyticsTracker
import app.servicecatalog2.ServiceCatalogSearchPresenter
import app.servicecatalog2.ServiceCatalogSearchUseCasePresenter
import talnero.features.supportportal.domain.usecase.servicecatalog.GetSearchCatalogItemsUseCase
import servicecatalog.mapper.CalendarHeader
import app.servicecatalog.contract.ServiceCatalogSearchContract

class CatalogSearchFactory {

  fun create(
    userInteractor: UserInteractor,
    serviceCatalogInteractor: ServiceCatalogInteractor,
    serviceCatalogConverter: CalendarHeader,
    analytics: AnalyticsTracker,
    getSearchCatalogItemsUseCase: GetSearchCatalogItemsUseCase
  ): ServiceCatalogSearchContract {
    // The role is checked once here; the returned presenter stays the same if the role later
    // changes.
    return if (userInteractor.isUserAgent()) {
      ServiceCatalogSearchPresenter(userInteractor, serviceCatalogInteractor, serviceCatalogConverter, analytics)
    } else {
      ServiceCatalogSearchUseCasePresenter(userInteractor, serviceCatalogConverter, analytics, getSearchCatalogItemsUseCase)
    }
  }
}
