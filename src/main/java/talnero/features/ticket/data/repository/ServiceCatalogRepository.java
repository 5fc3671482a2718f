/*
 * Declares service-catalog access as Kotlin suspend functions seen from Java: each takes a
 * trailing Continuation for its result and returns either that result or the suspension marker.
 */
package talnero.features.ticket.data.repository;

import kotlin.Unit;

import app.service.PGServiceCategory;
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgent;
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ServiceCatalogRepository {
    Object getServiceCatalogCategories(Continuation<? super List<PGServiceCategory>> continuation);

    Object getServiceCatalogDetails(long itemId, Continuation<? super ServiceCatalogForAgentDetails> continuation);

    /**
     * Fetches one page of extra items for the catalog item given by itemId, paged by the int page.
     */
    Object getServiceCatalogAdditionalItems(long itemId, int page, Continuation<? super ServiceCatalogAdditionalItemsForAgent> continuation);

    Object saveServiceCatalogCategories(List<PGServiceCategory> categories, Continuation<? super Unit> continuation);
}
