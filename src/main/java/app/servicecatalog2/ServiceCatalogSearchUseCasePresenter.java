/*
 * Search presenter that runs GetSearchCatalogItemsUseCase through UseCaseExtensionKt.invokeRX,
 * wrapping the query and page in the use case's Input.
 */
package app.servicecatalog2;

import io.reactivex.Single;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetSearchCatalogItemsUseCase;

import java.util.List;

import servicecatalog.mapper.ItemMapper;

public class ServiceCatalogSearchUseCasePresenter extends ServiceCatalogSearchBasePresenter {
    private GetSearchCatalogItemsUseCase searchItemsUseCase;

    public ServiceCatalogSearchUseCasePresenter(UserInteractor interactor,
                                                ItemMapper itemMapper, AnalyticsTracker analyticsTracker,
                                                GetSearchCatalogItemsUseCase useCase) {
        super(interactor, itemMapper, analyticsTracker);
        this.searchItemsUseCase = useCase;
    }

    @Override
    protected Single searchItems(String query, int page) {
        // The map step changes no data; it only retypes the value as a List for the base class,
        // which then casts each element to ServiceCatalogItem.
        return UseCaseExtensionKt.invokeRX(searchItemsUseCase, new GetSearchCatalogItemsUseCase.Input(query, page))
                .map(items -> passThroughList((List) items));
    }

    private static List passThroughList(List all) {
        return all;
    }
}
