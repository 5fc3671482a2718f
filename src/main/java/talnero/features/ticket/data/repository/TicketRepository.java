package talnero.features.ticket.data.repository;

import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam;
import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam;
import talnero.features.ticket.data.model.AddNoteParam;
import talnero.features.ticket.data.model.AssociateChildTicketsParam;
import talnero.features.ticket.data.model.ChildTicketType;
import talnero.features.ticket.data.model.EditNoteParam;
import talnero.features.ticket.data.model.PostForwardParam;
import talnero.features.ticket.data.model.PostReplyParam;
import talnero.features.ticket.data.model.PostSupportReplyParam;
import talnero.features.ticket.data.model.QuickAction;
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam;
import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter;
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every method takes a trailing Continuation, as Kotlin suspend functions do when called from
 * Java. The returned Object is either the result or the suspension marker, so it cannot be cast to
 * a result type without first checking for that marker.
 */
public interface TicketRepository extends Repository {
    Object getTicketListForAgent(String filterId, TicketSortOrderBy orderBy, TicketSortOrderType orderType, String query, int page, Continuation continuation);

    Object getTicketFiltersForAgent(Continuation continuation);

    Object getTicketFiltersDetailForAgent(String filterId, Continuation continuation);

    Object getTicketFormFields(Long workspaceId, String ticketType, Continuation continuation);

    /**
     * The throws clause lets Java callers catch ServerException. Methods without it can still
     * throw, but Java sees no checked exception for them.
     */
    Object getTicketDetailsForAgent(long ticketId, boolean forceRefresh, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object getTicketSolutions(long ticketId, String query, Continuation continuation);

    Object getWatcherIds(long ticketId, Continuation continuation);

    Object getReplyTemplate(long ticketId, Continuation continuation);

    Object getForwardTemplate(long ticketId, Continuation continuation);

    Object getPrivateNoteReplyTemplate(long ticketId, Continuation continuation);

    Object getPublicNoteForwardTemplate(long ticketId, Continuation continuation);

    Object getPrivateNoteForwardTemplate(long ticketId, Continuation continuation);

    Object getSearchRelatedTickets(long ticketId, String query, Continuation continuation);

    Object pickUpTickets(List<Long> ticketIds, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object quickAction(long ticketId, QuickAction quickAction, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object editNote(long ticketId, EditNoteParam param, Continuation continuation);

    Object addNote(long ticketId, AddNoteParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object editTicketProperties(EditTicketParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object moveTicketWorkspace(List<Long> ticketIds, long workspaceId, Long groupId, Long responderId, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object deleteTickets(List<Long> ticketIds, Continuation continuation);

    Object spamTickets(List<Long> ticketIds, Continuation continuation);

    Object unSpamTickets(List<Long> ticketIds, Continuation continuation);

    Object closeTickets(List<Long> ticketIds, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object restoreTickets(List<Long> ticketIds, Continuation continuation);

    Object deleteForeverTickets(List<Long> ticketIds, boolean deleteAll, Continuation continuation);

    Object unarchiveTicket(long ticketId, Continuation continuation);

    Object watchTicket(long ticketId, long userId, Continuation continuation);

    Object unWatchTicket(long ticketId, long userId, Continuation continuation);

    Object postSupportReply(long ticketId, PostSupportReplyParam param, Continuation continuation);

    Object postReply(long ticketId, PostReplyParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object postForward(long ticketId, PostForwardParam param, Continuation continuation);

    Object deleteNote(long noteId, Continuation continuation);

    /**
     * page is a nullable Integer here, unlike the int page of getTicketListForAgent and
     * getChildRelatedTickets, so callers may pass null. pageSize is always required.
     */
    Object getConversationList(long ticketId, Integer page, int pageSize, Continuation continuation);

    Object getParentRelatedTicket(long ticketId, Continuation continuation);

    /**
     * type is one of ChildTicketType's two constants, ACTIVE or ARCHIVED, passed as the enum
     * rather than its string.
     */
    Object getChildRelatedTickets(long ticketId, int page, ChildTicketType type, Continuation continuation);

    Object getConversationListRequester(long ticketId, Integer page, Continuation continuation);

    Object getEmailConfigs(Long workspaceId, Continuation continuation);

    Object getTicketTemplates(Continuation continuation);

    Object getTicketTemplateDetails(long templateId, Continuation continuation);

    Object getTicketScenarioAutomations(Continuation continuation);

    Object executeCyraTia(long ticketId, long scenarioId, Continuation continuation);

    Object createTicketProperties(CreateTicketParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object generateTicketSummary(long ticketId, boolean regenerate, boolean forceRefresh, Continuation continuation);

    Object saveTicketSummary(long ticketId, String summary, Continuation continuation);

    /**
     * Takes regenerate but, unlike generateTicketSummary, no forceRefresh flag.
     */
    Object generateResolutionNotes(long ticketId, boolean regenerate, Continuation continuation);

    Object setResolutionNotes(long ticketId, String resolutionNotes, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object searchTicketsForMerge(SearchTicketsForMergeFilter filter, String query, Continuation continuation);

    Object validateMergeTickets(ValidateMergeTicketsParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object completeMergeTickets(CompleteMergeTicketsParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object associateChildTickets(long ticketId, AssociateChildTicketsParam param, Continuation continuation) throws HttpClient2Exception.ServerException;

    Object removeChildTicket(long ticketId, long childTicketId, Continuation continuation);

    Object clearTicketFilterList(Continuation continuation);

    /**
     * Holds the default body of fetchDataFromDataSource so Java implementations can reuse it. It
     * only forwards to Repository's version.
     */
    public static final class DefaultImpls {
        /**
         * forceRefresh, the local reader, the saver and the remote reader pass through unchanged
         * and in the same order. All of them are untyped Function1 or Function2, so reordering
         * them would still compile but would hand one function where another is expected.
         */
        public static <T> Object fetchDataFromDataSource(TicketRepository repository, boolean forceRefresh, Function1 getDataFromLocal, Function2 saveData, Function1 getDataFromRemote, Continuation completion) {
            return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, getDataFromLocal, saveData, getDataFromRemote, completion);
        }
    }
}
