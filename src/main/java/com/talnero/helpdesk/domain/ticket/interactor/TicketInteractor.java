package com.talnero.helpdesk.domain.ticket.interactor;

import app.action.model.FieldActionProvider;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Ticket operations for the agent app; some are one-off reads of local state and some return w_2
 * or b_2.
 */
public interface TicketInteractor {

    @NonNull
    w_2 getUnassignedTickets();

    @NonNull
    w_2 getTicketSummary();

    @NonNull
    w_2 getCannedResponses(@NonNull String ticketId);

    @NonNull
    w_2 getCannedResponseContent(@NonNull String ticketId, @NonNull String responseId);

    /**
     * This overload takes no agent; the two-argument unwatch names the agent explicitly.
     */
    @NonNull
    b_2 unwatch(@NonNull String ticketId);

    @NonNull
    String getTicketUrlForSharing(@NonNull String ticketId);

    @NonNull
    Portal getDefaultPortalForTheUser();

    @NonNull
    String getUrlForTheTicketId(@NonNull String ticketId);

    /**
     * The option type may be null, but the ticket id and date are always required.
     */
    @NonNull
    b_2 updateDueByDate(@Nullable TicketDueByOption.Type ticketDueByOptionType, @NonNull String ticketId, @NonNull ZonedDateTime ticketDueByDate);

    @NonNull
    w_2 getTicketCreateForm(@Nullable String selectedGroupId, @Nullable String selectedDepartmentId);

    @NonNull
    w_2 searchTickets(String s, boolean isUnresolvedTickets, int i);

    @NonNull
    b_2 createTicket(List<FormFieldDomainModel> formFields, List<Attachment> attachments);

    @NonNull
    w_2 getAssociatedTicketsForChange(@NonNull String changeId);

    @NonNull
    w_2 getOcsDetail(String changeId);

    @NonNull
    w_2 getArchivedAssociatedTicketsForChange(@NonNull String changeId);

    @NonNull
    w_2 getTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType);

    @NonNull
    w_2 searchTicketsForAssociatingItToChange(@NonNull String changeId,
                                                 @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String query);

    @NonNull
    b_2 associateTicketsToChange(@NonNull String ticketId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull List<String> selectedTicketIds);

    @NonNull
    b_2 disAssociateTicketFromChange(@NonNull String ticketId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String selectedTicketId);

    /**
     * groupId is boxed and unannotated, while agentRequesterId is explicitly nullable.
     */
    @NonNull
    w_2 getRequesterAgentForGroup(Long groupId, @Nullable Long agentRequesterId);

    @NonNull
    b_2 unwatch(@NonNull String ticketId, @NonNull String agentId);

    /**
     * ticketId is nullable here, unlike most ticket calls in this interface.
     */
    @NonNull
    w_2 getTicketBusinessRules(
        @NonNull FieldActionProvider.FormAudience audience,
        @NonNull FieldActionProvider.FormMode mode,
        @Nullable String ticketId);

    @NonNull
    String getTicketCreateHybridWebUrl();

    boolean isTicketDetailCoachMarkScreenShown();

    /**
     * This takes no argument, so this interface can set the coach mark flag but never clear it.
     */
    void setTicketDetailCoachMarkScreenShown();

    /**
     * This may return null rather than an empty list, so callers must check before iterating.
     */
    @Nullable
    List<String> getRecentlyUsedCannedResponses();

    void saveCannedResponseToRecentlyUsed(@NonNull String RecentlyUsedCannedResponseId);

    @NonNull
    w_2 getOcsNotifications(String ocsId);

    @NonNull
    w_2 getOcsGroups(String ocsId);

    @NonNull
    w_2 performOcsAction(String action, String ocsId);

    @NonNull
    w_2 getOcsActionStatus(String ocsId, String action);

    @NonNull
    w_2 getAllDueByOptions();

    b_2 saveTicketExpandCollapseState(@NonNull boolean isExpanded);

    /**
     * Both getters return a boxed Boolean, so unboxing a null result into boolean throws.
     */
    Boolean isTicketExpandCollapseIconVisible();

    Boolean getTicketExpandCollapseState();
}
