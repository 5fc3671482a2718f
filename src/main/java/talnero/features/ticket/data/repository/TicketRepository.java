/*
 * Defines ticket operations for agents as suspend-style calls: listing and filtering tickets,
 * reading details, conversations and templates, editing properties and notes, bulk actions,
 * replies, merging, parent-child links and generated summaries. Implementations supply the data;
 * callers pass a Continuation and receive the result through it. Inheriting from Repository brings
 * in fetchDataFromDataSource, which DefaultImpls exposes as a static helper for Java implementers.
 */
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
import talnero.features.ticket.data.model.ConversationListResponse;
import talnero.features.ticket.data.model.ConversationRequester;
import talnero.features.ticket.data.model.CyraTia;
import talnero.features.ticket.data.model.EmailConfig;
import talnero.features.ticket.data.model.ForwardTemplateResponse;
import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse;
import talnero.features.ticket.data.model.ReplyTemplateResponse;
import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.features.ticket.data.model.TicketFilterDetailResponse;
import talnero.features.ticket.data.model.TicketSolution;
import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.features.ticket.data.model.form.TicketTemplateDetails;
import talnero.features.ticket.data.model.freddy.GenerateFreddyTextResponse;
import talnero.features.ticket.data.model.merge.ValidateMergeResponse;
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate;
import talnero.libraries.ticket.lib.data.model.Ticket2;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every method takes a trailing Continuation typed with its result, as Kotlin suspend functions do
 * when called from Java. The returned Object is either the result or the suspension marker, so it cannot be cast to
 * a result type without first checking for that marker.
 */
public interface TicketRepository extends Repository {
    /**
     * Loads one page of tickets for a saved filter, sorted by orderBy in the direction orderType;
     * queryHash is passed through as given.
     */
    Object getTicketListForAgent(String filterId, TicketSortOrderBy orderBy, TicketSortOrderType orderType, String queryHash, int page, Continuation<? super List<Ticket2>> continuation);

    Object getTicketFiltersForAgent(Continuation<? super List<TicketFilter>> continuation);

    /**
     * Resolves a single filter by id to its full definition, whereas getTicketFiltersForAgent
     * lists them all.
     */
    Object getTicketFiltersDetailForAgent(String filterId, Continuation<? super TicketFilterDetailResponse> continuation);

    /**
     * workspaceId is a boxed Long and may be null, unlike the primitive ticket ids used elsewhere.
     */
    Object getTicketFormFields(Long workspaceId, String language, Continuation<? super List<TicketAgentFormField>> continuation);

    /**
     * Declares ServerException, so Java callers must catch it or declare it themselves;
     * withAttachments is passed along with the ticket id.
     */
    Object getTicketDetailsForAgent(long ticketId, boolean withAttachments, Continuation<? super TicketDetailsAgent> continuation) throws HttpClient2Exception.ServerException;

    Object getTicketSolutions(long ticketId, String query, Continuation<? super List<TicketSolution>> continuation);

    Object getWatcherIds(long ticketId, Continuation<? super List<Long>> continuation);

    /**
     * The template calls below share this shape and differ only in result type and in reply versus
     * forward, private versus public note.
     */
    Object getReplyTemplate(long ticketId, Continuation<? super ReplyTemplateResponse> continuation);

    Object getForwardTemplate(long ticketId, Continuation<? super ForwardTemplateResponse> continuation);

    Object getPrivateNoteReplyTemplate(long ticketId, Continuation<? super PrivateNoteReplyTemplateResponse> continuation);

    Object getPublicNoteForwardTemplate(long ticketId, Continuation<? super ForwardTemplateResponse> continuation);

    Object getPrivateNoteForwardTemplate(long ticketId, Continuation<? super ForwardTemplateResponse> continuation);

    Object getSearchRelatedTickets(long ticketId, String query, Continuation<? super List<Ticket2>> continuation);

    /**
     * Acts on a list of ticket ids in one call, like the other bulk operations below; it resolves
     * to Unit, carrying no value.
     */
    Object pickUpTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    Object quickAction(long ticketId, QuickAction quickAction, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    /**
     * Keyed by the note's own id rather than the ticket id, as deleteNote is.
     */
    Object editNote(long noteId, EditNoteParam param, Continuation<? super kotlin.Unit> continuation);

    Object addNote(long ticketId, AddNoteParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    /**
     * Resolves to a Ticket2 rather than Unit, unlike most write calls here, and declares
     * ServerException.
     */
    Object editTicketProperties(EditTicketParam param, Continuation<? super Ticket2> continuation) throws HttpClient2Exception.ServerException;

    /**
     * workspaceId is required, while groupId and responderId are boxed Longs that may be null.
     */
    Object moveTicketWorkspace(List<Long> ticketIds, long workspaceId, Long groupId, Long responderId, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    Object deleteTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation);

    Object spamTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation);

    Object unSpamTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation);

    Object closeTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    Object restoreTickets(List<Long> ticketIds, Continuation<? super kotlin.Unit> continuation);

    /**
     * Unlike deleteTickets, carries an isArchived flag alongside the ids.
     */
    Object deleteForeverTickets(List<Long> ticketIds, boolean isArchived, Continuation<? super kotlin.Unit> continuation);

    Object unarchiveTicket(long ticketId, Continuation<? super kotlin.Unit> continuation);

    /**
     * Both watch calls take the watcher's userId explicitly next to the ticket id; getWatcherIds
     * returns the list of watcher ids.
     */
    Object watchTicket(long ticketId, long userId, Continuation<? super kotlin.Unit> continuation);

    Object unWatchTicket(long ticketId, long userId, Continuation<? super kotlin.Unit> continuation);

    Object postSupportReply(long ticketId, PostSupportReplyParam param, Continuation<? super kotlin.Unit> continuation);

    Object postReply(long ticketId, PostReplyParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    Object postForward(long ticketId, PostForwardParam param, Continuation<? super kotlin.Unit> continuation);

    Object deleteNote(long noteId, Continuation<? super kotlin.Unit> continuation);

    /**
     * page is a boxed Integer and may be null, while pageSize is a required primitive.
     */
    Object getConversationList(long ticketId, Integer page, int pageSize, Continuation<? super ConversationListResponse> continuation);

    Object getParentRelatedTicket(long ticketId, Continuation<? super Ticket2> continuation);

    /**
     * type is one of ChildTicketType's two states, ACTIVE or ARCHIVED.
     */
    Object getChildRelatedTickets(long ticketId, int page, ChildTicketType type, Continuation<? super List<Ticket2>> continuation);

    Object getConversationListRequester(long ticketId, Integer page, Continuation<? super List<ConversationRequester>> continuation);

    Object getEmailConfigs(Long workspaceId, Continuation<? super List<EmailConfig>> continuation);

    Object getTicketTemplates(Continuation<? super List<FormTemplate>> continuation);

    Object getTicketTemplateDetails(long templateId, Continuation<? super TicketTemplateDetails> continuation);

    Object getTicketScenarioAutomations(Continuation<? super List<CyraTia>> continuation);

    /**
     * Runs one scenario, chosen by id from the kind of list getTicketScenarioAutomations returns,
     * against one ticket.
     */
    Object executeCyraTia(long ticketId, long scenarioId, Continuation<? super kotlin.Unit> continuation);

    /**
     * Mirrors editTicketProperties: takes a parameter object, declares ServerException and
     * resolves to a Ticket2.
     */
    Object createTicketProperties(CreateTicketParam param, Continuation<? super Ticket2> continuation) throws HttpClient2Exception.ServerException;

    /**
     * regenerate and detailed are independent flags; the text comes back in a
     * GenerateFreddyTextResponse, and saveTicketSummary is a separate call taking a plain String.
     */
    Object generateTicketSummary(long ticketId, boolean regenerate, boolean detailed, Continuation<? super GenerateFreddyTextResponse> continuation);

    Object saveTicketSummary(long ticketId, String summary, Continuation<? super kotlin.Unit> continuation);

    /**
     * Takes regenerate but, unlike generateTicketSummary, no detailed flag.
     */
    Object generateResolutionNotes(long ticketId, boolean regenerate, Continuation<? super GenerateFreddyTextResponse> continuation);

    /**
     * Sets resolution notes from a plain String, pairing with generateResolutionNotes, and
     * declares ServerException.
     */
    Object setResolutionNotes(long ticketId, String resolutionNotes, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    /**
     * Merging is split across three calls: searchTicketsForMerge finds candidates,
     * validateMergeTickets returns a ValidateMergeResponse, and completeMergeTickets finishes with
     * Unit.
     */
    Object searchTicketsForMerge(SearchTicketsForMergeFilter filter, String query, Continuation<? super List<TicketMerge2>> continuation);

    Object validateMergeTickets(ValidateMergeTicketsParam param, Continuation<? super ValidateMergeResponse> continuation) throws HttpClient2Exception.ServerException;

    Object completeMergeTickets(CompleteMergeTicketsParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    /**
     * Links children to the parent ticketId through a parameter object, while removeChildTicket
     * unlinks one child by its id.
     */
    Object associateChildTickets(long ticketId, AssociateChildTicketsParam param, Continuation<? super kotlin.Unit> continuation) throws HttpClient2Exception.ServerException;

    Object removeChildTicket(long ticketId, long childTicketId, Continuation<? super kotlin.Unit> continuation);

    /**
     * Takes no ids or filter arguments, acting on the filter list as a whole.
     */
    Object clearTicketFilterList(Continuation<? super kotlin.Unit> continuation);

    /**
     * Holds the static form of Repository's default method, for Java classes implementing this
     * interface.
     */
    public static final class DefaultImpls {
        /**
         * Forwards every argument unchanged to Repository.DefaultImpls, passing this repository
         * first, so the fetch logic lives there; getDataFromLocal, saveData and getDataFromRemote
         * are raw Kotlin function objects, and forceRefresh is handed over as is.
         */
        public static <T> Object fetchDataFromDataSource(TicketRepository repository, boolean forceRefresh, Function1 getDataFromLocal, Function2 saveData, Function1 getDataFromRemote, Continuation completion) {
            return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, getDataFromLocal, saveData, getDataFromRemote, completion);
        }
    }
}
