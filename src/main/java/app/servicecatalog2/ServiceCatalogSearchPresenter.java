/*
 * Search presenter whose backend call is the interactor's searchServiceCatalogItems, which
 * receives the query and page number unchanged.
 */
package app.servicecatalog2;

import io.reactivex.Single;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import servicecatalog.mapper.ItemMapper;

public class ServiceCatalogSearchPresenter extends ServiceCatalogSearchBasePresenter {
    private ServiceCatalogInteractor serviceCatalogInteractor;

    public ServiceCatalogSearchPresenter(UserInteractor interactor, ServiceCatalogInteractor serviceCatalogInteractor,
        ItemMapper itemMapper, AnalyticsTracker analyticsTracker) {
        super(interactor, itemMapper, analyticsTracker);
        this.serviceCatalogInteractor = serviceCatalogInteractor;
    }

    /**
     * The returned Single feeds the base class's mapping chain, so its value must be a List of
     * ServiceCatalogItem; an error goes to the base class's error handling.
     */
    @Override
    protected Single searchItems(String query, int page) {
        return serviceCatalogInteractor.searchServiceCatalogItems(query, page);
    }
}
