package talnero.features.ticket.data.repository;

import app.service.Category2;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each method is a Kotlin suspend function seen from Java. The Object result is either its value
 * or the coroutine suspension marker.
 */
public interface ServiceCatalogRepository {
    Object getServiceCatalogCategories(Continuation continuation);

    Object getServiceCatalogDetails(long itemId, Continuation continuation);

    Object getServiceCatalogAdditionalItems(long itemId, int page, Continuation continuation);

    Object saveServiceCatalogCategories(List<Category2> categories, Continuation continuation);
}
