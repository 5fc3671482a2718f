package app.servicecatalog.contract;

import app.presenter.Presenter;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

/**
 * Searches the service catalog items as the query changes, paged.
 */
public interface ServiceCatalogSearchContract extends Presenter {

    void onSearchQueryChanged(String query);

    void loadNextPage();

    void onItemClicked(ServiceCatalogListItemViewModel item);
}
