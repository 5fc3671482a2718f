package servicecatalog.mapper;

import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

import io.reactivex.Single;

import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem;

/**
 * Maps a service catalog item to its row in the catalog list and in the search results.
 */
public class ItemMapper {
    public Single<ServiceCatalogListItemViewModel> map(ServiceCatalogItem item) {
        return Single.just(new ServiceCatalogListItemViewModel(item.getId(), item.getDisplayId(), item.getName(),
                item.getIconUrl(), item.getShortDescription()));
    }
}
