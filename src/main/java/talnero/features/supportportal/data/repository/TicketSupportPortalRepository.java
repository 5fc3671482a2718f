/*
 * Declares the requester-side ticket contract: creating and editing tickets; loading ticket lists,
 * detail, create forms, search results and agent-group relations; and save and get methods for
 * filter, sort and department selections and their option lists. All methods are Kotlin suspend
 * functions in Java form, so each returns Object and receives a Continuation last. The
 * Unit-returning methods signal only completion. DefaultImpls routes fetchDataFromDataSource to
 * the shared Repository default.
 */
package talnero.features.supportportal.data.repository;

import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam;
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam;
import talnero.features.supportportal.data.model.ticket.AgentForGroup;
import talnero.features.supportportal.data.model.ticket.SupportSearchTicket;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortal;
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment;
import talnero.features.supportportal.data.model.ticket.createform.TicketCreateFormSupportPortal;
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal;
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

public interface TicketSupportPortalRepository extends Repository {
   /**
    * Only create and edit declare the checked HttpClient2Exception types, so Java callers must
    * catch or declare server and transport failures for these two methods.
    */
   Object createTicketForRequester(CreateRequesterTicketParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   Object editTicketForRequester(EditRequesterTicketParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

   /**
    * Both ids are boxed Longs, so the signature allows null for either.
    */
   Object getAgentGroupRelationForRequester(Long groupId, Long workspaceId, Continuation<? super List<AgentForGroup>> continuation);

   Object getDepartmentFiltersForRequester(Continuation<? super List<TicketSupportPortalDepartment>> continuation);

   Object getSearchTicketsForRequester(String searchTerm, int page, Continuation<? super List<SupportSearchTicket>> continuation);

   /**
    * The selected filter, sort filter and department filter are read back as plain Strings,
    * matching the String parameters of saveSelectedFilter, saveSortFilter and
    * saveDepartmentFilter.
    */
   Object getSelectedDepartmentFilter(Continuation<? super String> continuation);

   Object getSelectedFilter(Continuation<? super String> continuation);

   Object getSelectedSortFilter(Continuation<? super String> continuation);

   Object getSortListForRequester(Continuation<? super List<TicketSupportPortalSortBy>> continuation);

   /**
    * itemId is nullable here, unlike the primitive ticketId of getTicketDetailForRequester.
    */
   Object getTicketCreateFormForRequester(Long itemId, Continuation<? super TicketCreateFormSupportPortal> continuation);

   Object getTicketDetailForRequester(long ticketId, Continuation<? super TicketDetailSupportPortal> continuation);

   Object getTicketFiltersForRequester(Continuation<? super List<TicketFilter>> continuation);

   /**
    * filter and department travel as Strings, sort order is typed as TicketSortOrderBy and
    * TicketSortOrderType, and page is a primitive int.
    */
   Object getTicketListForRequester(String filter, TicketSortOrderBy sortOrderBy, TicketSortOrderType sortOrderType, String department, int page, Continuation<? super List<TicketSupportPortal>> continuation);

   Object saveDepartmentFilter(String department, Continuation<? super kotlin.Unit> continuation);

   /**
    * Each list-saving method takes the element type that its matching getter returns: departments,
    * sort options or ticket filters.
    */
   Object saveDepartmentFiltersForRequester(List<TicketSupportPortalDepartment> departments, Continuation<? super kotlin.Unit> continuation);

   Object saveSelectedFilter(String filter, Continuation<? super kotlin.Unit> continuation);

   Object saveSortFilter(String sortFilter, Continuation<? super kotlin.Unit> continuation);

   Object saveSortListForRequester(List<TicketSupportPortalSortBy> sortList, Continuation<? super kotlin.Unit> continuation);

   Object saveTicketFiltersForRequester(List<TicketFilter> filters, Continuation<? super kotlin.Unit> continuation);

   final class DefaultImpls {
      public static <T> Object fetchDataFromDataSource(TicketSupportPortalRepository repository, boolean forceRefresh, Function1 fetchFromRemote, Function2 saveToCache, Function1 mapToDomain, Continuation continuation) {
         return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, fetchFromRemote, saveToCache, mapToDomain, continuation);
      }
   }
}
