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

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Only the create and edit methods declare checked HttpClient2Exception types; the read and save
 * methods declare none.
 */
public interface TicketSupportPortalRepository extends Repository {
   Object createTicketForRequester(CreateRequesterTicketParam param, Continuation continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   Object editTicketForRequester(EditRequesterTicketParam param, Continuation continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   /**
    * Both ids are boxed Longs, so the signature lets either one be null.
    */
   Object getAgentGroupRelationForRequester(Long agentId, Long groupId, Continuation continuation);

   Object getDepartmentFiltersForRequester(Continuation continuation);

   Object getSearchTicketsForRequester(String searchTerm, int page, Continuation continuation);

   /**
    * Each getSelected method pairs with a save method below that stores the same selection as a
    * String.
    */
   Object getSelectedDepartmentFilter(Continuation continuation);

   Object getSelectedFilter(Continuation continuation);

   Object getSelectedSortFilter(Continuation continuation);

   Object getSortListForRequester(Continuation continuation);

   /**
    * itemId is a nullable Long, unlike the primitive ticketId below, which can never be null.
    */
   Object getTicketCreateFormForRequester(Long itemId, Continuation continuation);

   Object getTicketDetailForRequester(long ticketId, Continuation continuation);

   Object getTicketFiltersForRequester(Continuation continuation);

   /**
    * Sort order is passed as typed values, while filter and department are plain strings, matching
    * what the save methods store.
    */
   Object getTicketListForRequester(String filter, TicketSortOrderBy sortOrderBy, TicketSortOrderType sortOrderType, String department, int page, Continuation continuation);

   Object saveDepartmentFilter(String department, Continuation continuation);

   Object saveDepartmentFiltersForRequester(List<TicketSupportPortalDepartment> departments, Continuation continuation);

   Object saveSelectedFilter(String filter, Continuation continuation);

   Object saveSortFilter(String sortFilter, Continuation continuation);

   Object saveSortListForRequester(List<TicketSupportPortalSortBy> sortList, Continuation continuation);

   Object saveTicketFiltersForRequester(List<TicketFilter> filters, Continuation continuation);

   final class DefaultImpls {
      /**
       * Forwards unchanged to Repository.DefaultImpls, so ticket data uses the same forceRefresh,
       * cache-save and mapping flow.
       */
      public static <T> Object fetchDataFromDataSource(TicketSupportPortalRepository repository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToCache, Function1 mapToDomain, Continuation continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
