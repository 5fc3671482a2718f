package app.servicecatalog.contract;

import account.Option;
import app.presenter.Presenter;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

/**
 * The service catalog items of the selected category, paged, with the category filter.
 */
public interface ServiceCatalogItemsContract extends Presenter {

    void onCategorySelected(Option category);

    void refreshItems();

    void loadCategories();

    void onNotSupported(boolean arg);

    void loadNextPage();

    void onItemClicked(ServiceCatalogListItemViewModel item);
}
