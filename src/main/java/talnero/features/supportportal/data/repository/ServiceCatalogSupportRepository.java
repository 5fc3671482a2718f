/*
 * Declares the service catalog data contract: searching, paging through items and additional
 * items, reading categories and item detail, and posting a request with attachment ids. Every
 * operation is a Kotlin suspend function seen from Java, so it returns Object and takes a
 * Continuation last. That Object is either the result or the coroutine-suspended marker, and in
 * the second case the value arrives through the continuation. DefaultImpls carries the Repository
 * default for fetchDataFromDataSource.
 */
package talnero.features.supportportal.data.repository;

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogAdditionalItemsResponse;
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogCategory;
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogDetail;
import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogItems;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ServiceCatalogSupportRepository extends Repository {
   Object getSearchServiceCatalog(String searchTerm, int page, Continuation<? super List<ServiceCatalogItem>> continuation);

   Object getServiceCatalogAdditionalItems(long itemId, int perPage, int page, Continuation<? super ServiceCatalogAdditionalItemsResponse> continuation);

   Object getServiceCatalogCategories(Continuation<? super List<ServiceCatalogCategory>> continuation);

   Object getServiceCatalogDetail(long itemId, Continuation<? super ServiceCatalogDetail> continuation);

   /**
    * categoryId is a boxed Long, so callers may pass null here, while the other ids in this
    * interface are primitive longs.
    */
   Object getServiceCatalogItems(int perPage, int page, Long categoryId, Continuation<? super ServiceCatalogItems> continuation);

   /**
    * Declares both HttpClient2Exception kinds as checked exceptions, so Java callers must catch or
    * declare server and transport failures.
    */
   Object postServiceCatalogRequest(ServiceCatalogRequestItemDomainModel requestItem, List<Long> attachmentIds, Continuation continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   final class DefaultImpls {
      public static <T> Object fetchDataFromDataSource(ServiceCatalogSupportRepository repository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToCache, Function1 mapToDomain, Continuation continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
