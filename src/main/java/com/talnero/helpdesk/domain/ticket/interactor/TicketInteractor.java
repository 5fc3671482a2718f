/*
 * Declares the ticket use cases the agent app calls: ticket lists and searches, canned responses,
 * watching, due-by updates, ticket creation, linking tickets to a change, and OCS notifications,
 * groups and actions. Most methods return RxJava Single or Completable, and several of those
 * Singles are raw-typed, so their subscribers receive Object.
 */
package com.talnero.helpdesk.domain.ticket.interactor;

import app.action.model.FieldActionProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.ticket.model.CannedResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketCreateFormDomainModel;
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsGroupResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotificationsResponse;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.time.ZonedDateTime;
import java.util.List;

import com.talnero.helpdesk.domain.ticket.model.Ticket;

/**
 * Ticket operations for the agent app; some are one-off reads of local state and some return Single
 * or Completable.
 */
public interface TicketInteractor {

    /**
     * Uses the fully qualified Ticket, which is the same class as the imported Ticket used by the
     * association methods.
     */
    @NonNull
    Single<List<com.talnero.helpdesk.domain.ticket.model.Ticket>> getUnassignedTickets();

    /**
     * Raw Single, so subscribers get Object and must cast to the summary type they expect.
     */
    @NonNull
    Single getTicketSummary();

    @NonNull
    Single<List<CannedResponse>> getCannedResponses(@NonNull String ticketId);

    @NonNull
    Single<String> getCannedResponseContent(@NonNull String ticketId, @NonNull String responseId);

    /**
     * Overload without an agent id; the two-argument unwatch further down names the agent
     * explicitly.
     */
    @NonNull
    Completable unwatch(@NonNull String ticketId);

    @NonNull
    String getTicketUrlForSharing(@NonNull String ticketId);

    @NonNull
    Portal getDefaultPortalForTheUser();

    @NonNull
    String getUrlForTheTicketId(@NonNull String ticketId);

    /**
     * Only the option type may be null; the due date is a ZonedDateTime, so it carries its own
     * zone.
     */
    @NonNull
    Completable updateDueByDate(@Nullable TicketDueByOption.Type ticketDueByOptionType, @NonNull String ticketId, @NonNull ZonedDateTime ticketDueByDate);

    @NonNull
    Single<TicketCreateFormDomainModel> getTicketCreateForm(@Nullable String selectedGroupId, @Nullable String selectedDepartmentId);

    /**
     * Raw Single; s has no nullability annotation and i is a plain int.
     */
    @NonNull
    Single searchTickets(String s, boolean isUnresolvedTickets, int i);

    @NonNull
    Completable createTicket(List<FormFieldDomainModel> formFields, List<Attachment> attachments);

    @NonNull
    Single getAssociatedTicketsForChange(@NonNull String changeId);

    @NonNull
    Single getOcsDetail(String changeId);

    @NonNull
    Single getArchivedAssociatedTicketsForChange(@NonNull String changeId);

    /**
     * The association type selects which kind of link to a change the listed tickets are for; the
     * search variant below adds a query string.
     */
    @NonNull
    Single<List<Ticket>> getTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType);

    @NonNull
    Single<List<Ticket>> searchTicketsForAssociatingItToChange(@NonNull String changeId,
                                                 @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String query);

    /**
     * Links every id in selectedTicketIds in one call, while the disassociate method below removes
     * a single id per call.
     */
    @NonNull
    Completable associateTicketsToChange(@NonNull String ticketId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull List<String> selectedTicketIds);

    @NonNull
    Completable disAssociateTicketFromChange(@NonNull String ticketId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String selectedTicketId);

    /**
     * groupId is a boxed Long with no nullability annotation, while agentRequesterId is explicitly
     * nullable.
     */
    @NonNull
    Single getRequesterAgentForGroup(Long groupId, @Nullable Long agentRequesterId);

    @NonNull
    Completable unwatch(@NonNull String ticketId, @NonNull String agentId);

    @NonNull
    Single getTicketBusinessRules(
        @NonNull FieldActionProvider.FormAudience audience,
        @NonNull FieldActionProvider.FormMode mode,
        @Nullable String ticketId);

    @NonNull
    String getTicketCreateHybridWebUrl();

    /**
     * Read side of a one-way flag: the setter below takes no value, so it can mark the coach mark
     * shown but never clear it.
     */
    boolean isTicketDetailCoachMarkScreenShown();

    void setTicketDetailCoachMarkScreenShown();

    /**
     * May return null, so callers must check before using the list.
     */
    @Nullable
    List<String> getRecentlyUsedCannedResponses();

    void saveCannedResponseToRecentlyUsed(@NonNull String RecentlyUsedCannedResponseId);

    @NonNull
    Single<OcsNotificationsResponse> getOcsNotifications(String ocsId);

    @NonNull
    Single<List<OcsGroupResponse>> getOcsGroups(String ocsId);

    @NonNull
    Single performOcsAction(String action, String ocsId);

    @NonNull
    Single getOcsActionStatus(String ocsId, String action);

    @NonNull
    Single getAllDueByOptions();

    /**
     * Writes asynchronously as a Completable, while the two getters below return boxed,
     * unannotated Booleans synchronously.
     */
    Completable saveTicketExpandCollapseState(@NonNull boolean isExpanded);

    Boolean isTicketExpandCollapseIconVisible();

    Boolean getTicketExpandCollapseState();
}
