package talnero.features.supportportal.data.repository;

import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;

import gl.d;

import java.util.List;

import pl.l_2;
import pl.p_2;

public interface ServiceCatalogSupportRepository extends Repository {
   Object getSearchServiceCatalog(String searchTerm, int page, d continuation);

   Object getServiceCatalogAdditionalItems(long itemId, int page, int pageSize, d continuation);

   Object getServiceCatalogCategories(d continuation);

   Object getServiceCatalogDetail(long itemId, d continuation);

   /**
    * categoryId is a boxed Long, so the signature accepts null.
    */
   Object getServiceCatalogItems(int page, int pageSize, Long categoryId, d continuation);

   /**
    * The only method here that declares checked HttpClient2Exception types, so callers must handle
    * server and transport failures.
    */
   Object postServiceCatalogRequest(ServiceCatalogRequestItemDomainModel requestItem, List<Long> attachmentIds, d continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   final class DefaultImpls {
      /**
       * Forwards unchanged to the shared Repository default, so this repository follows the same
       * refresh and cache flow as the others.
       */
      public static <T> Object fetchDataFromDataSource(ServiceCatalogSupportRepository repository, boolean forceRefresh, l_2 fetchFromRemote, p_2 saveToCache, l_2 mapToDomain, d continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
