package talnero.features.supportportal.data.repository;

import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam;
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import gl.d;

import java.util.List;

import pl.l_2;
import pl.p_2;

/**
 * Only the create and edit methods declare checked HttpClient2Exception types; the read and save
 * methods declare none.
 */
public interface TicketSupportPortalRepository extends Repository {
   Object createTicketForRequester(CreateRequesterTicketParam param, d continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   Object editTicketForRequester(EditRequesterTicketParam param, d continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   /**
    * Both ids are boxed Longs, so the signature lets either one be null.
    */
   Object getAgentGroupRelationForRequester(Long agentId, Long groupId, d continuation);

   Object getDepartmentFiltersForRequester(d continuation);

   Object getSearchTicketsForRequester(String searchTerm, int page, d continuation);

   /**
    * Each getSelected method pairs with a save method below that stores the same selection as a
    * String.
    */
   Object getSelectedDepartmentFilter(d continuation);

   Object getSelectedFilter(d continuation);

   Object getSelectedSortFilter(d continuation);

   Object getSortListForRequester(d continuation);

   /**
    * itemId is a nullable Long, unlike the primitive ticketId below, which can never be null.
    */
   Object getTicketCreateFormForRequester(Long itemId, d continuation);

   Object getTicketDetailForRequester(long ticketId, d continuation);

   Object getTicketFiltersForRequester(d continuation);

   /**
    * Sort order is passed as typed values, while filter and department are plain strings, matching
    * what the save methods store.
    */
   Object getTicketListForRequester(String filter, TicketSortOrderBy sortOrderBy, TicketSortOrderType sortOrderType, String department, int page, d continuation);

   Object saveDepartmentFilter(String department, d continuation);

   Object saveDepartmentFiltersForRequester(List<TicketSupportPortalDepartment> departments, d continuation);

   Object saveSelectedFilter(String filter, d continuation);

   Object saveSortFilter(String sortFilter, d continuation);

   Object saveSortListForRequester(List<TicketSupportPortalSortBy> sortList, d continuation);

   Object saveTicketFiltersForRequester(List<TicketFilter> filters, d continuation);

   final class DefaultImpls {
      /**
       * Forwards unchanged to Repository.DefaultImpls, so ticket data uses the same forceRefresh,
       * cache-save and mapping flow.
       */
      public static <T> Object fetchDataFromDataSource(TicketSupportPortalRepository repository, boolean forceRefresh, l_2 fetchFromRemote, p_2 saveToCache, l_2 mapToDomain, d continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
