/*
 * Converts the nullable pagination meta of a service catalog detail response into a
 * ServiceCatalogAdditionalItemsForAgentMeta holding plain longs. A missing current page defaults
 * to 1, and missing totals default to 0.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog;

import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.ServiceCatalogDetailApiModel;
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgentMeta;

public final class ServiceCatalogForAgentMetaMapperKt {
    public static final ServiceCatalogAdditionalItemsForAgentMeta toDataModel(ServiceCatalogDetailApiModel.MetaApiModel metaApiModel) {
        Long currentPage;
        // A null meta and a null current page both fall back to page 1; for example, meta with
        // currentPage null, totalItems 7 and totalPages null maps to (1, 7, 0).
        if (metaApiModel == null || (currentPage = metaApiModel.getCurrentPage()) == null) {
            currentPage = 1L;
        }
        long currentPageValue = currentPage.longValue();
        Long totalItems = metaApiModel != null ? metaApiModel.getTotalItems() : null;
        if (totalItems == null) {
            totalItems = 0L;
        }
        Long totalPages = metaApiModel != null ? metaApiModel.getTotalPages() : null;
        if (totalPages == null) {
            totalPages = 0L;
        }
        // Constructor order is current page, total items, then total pages.
        return new ServiceCatalogAdditionalItemsForAgentMeta(currentPageValue, totalItems.longValue(), totalPages.longValue());
    }
}
