/*
 * Provides the ticket operations behind TicketInteractor, mostly by delegating to TicketApi and
 * reshaping its RxJava results for callers. Action endpoints return a generic result that is
 * turned into a Completable: it completes on success and errors otherwise. List endpoints return
 * wrapper objects that are flattened into plain Ticket lists. Several paths branch on whether the
 * current user is an agent, including ticket creation, the default portal and the workspace used
 * for the create form. Small UI preferences and a most-recent-first list of up to five canned
 * response ids are kept in TicketStore and AppStore.
 */
package com.talnero.helpdesk.domain.ticket.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.template.TemplateRenderer;
import app.action.model.FieldActionProvider;
import account.ModuleType2;
import attachment.mapping.UserDeviceAttachmentMapper;
import app.text.StringUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.data.ticket.TicketApi;
import com.talnero.helpdesk.data.ticket.TicketStore;
import com.talnero.helpdesk.data.ticket.model.TicketCreateFormResponse;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.ticket.exceptions.TicketActionFailedError;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.model.AssociatedTicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.CannedResponse;
import com.talnero.helpdesk.domain.ticket.model.SearchAssociatedTicketsResponse;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketCreateFormDomainModel;
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;
import com.talnero.helpdesk.domain.ticket.model.TicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsActionResult;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsActionStatus;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsDetailsResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsGroupResponse;
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotificationsResponse;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainUtil;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.supportportal.domain.usecase.ticket.CreateRequesterTicketUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterAgentsForGroupUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterSearchTicketsUseCase;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder;
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldProperty;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TicketInteractorImpl extends BaseAuthenticatedInteractor implements TicketInteractor {
    /**
     * Used only by getUnassignedTickets, which fetches just the first page of 30 tickets from the
     * view whose id is "new".
     */
    private static final int DEF_PAGE_SIZE = 30;
    private static final int DEF_PAGE_NUM = 1;
    private static final String ID_UNASSIGNED_TOPVIEW = "new";

    private AppStore appStore;
    private UserInteractor userInteractor;
    private TicketApi ticketApi;
    private TicketStore ticketStore;
    private FormTemplateInteractor formTemplateInteractor;
    private Context context;
    private CreateRequesterTicketUseCase createRequesterTicketUseCase;
    private GetRequesterAgentsForGroupUseCase getRequesterAgentsForGroupUseCase;
    private GetRequesterSearchTicketsUseCase getRequesterSearchTicketsUseCase;
    private final AppReviewUseCase appReviewUseCase;

    @NonNull
    @Override
    public Completable unwatch(@NonNull String ticketId) {
        // Unwatches for the current user, whose id is read from userInteractor when this method is
        // called, not on subscription. The Completable from
        // TicketDomainUtil.validateGenericActionResult becomes the outcome.
        return ticketApi.unWatchTicket(ticketId, userInteractor.getUserId()).flatMapCompletable(genericActionResult -> TicketDomainUtil.validateGenericActionResult(genericActionResult));
    }

    @NonNull
    @Override
    public Completable unwatch(@NonNull String ticketId, @NonNull String userId) {
        // Same as the single-argument overload, but the caller chooses which user stops watching
        // the ticket.
        return ticketApi.unWatchTicket(ticketId, userId).flatMapCompletable(genericActionResult -> TicketDomainUtil.validateGenericActionResult(genericActionResult));
    }

    /**
     * Stores every collaborator for later calls and passes the authenticated user interactor to
     * the base class. Of the fields, only appReviewUseCase is final.
     */
    public TicketInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull Context context, @NonNull AppStore appStore, @NonNull UserInteractor userInteractor, @NonNull TicketApi ticketApi, @NonNull TicketStore ticketStore, @NonNull FormTemplateInteractor formTemplateInteractor, @NonNull CreateRequesterTicketUseCase createRequesterTicketUseCase, @NonNull GetRequesterAgentsForGroupUseCase getRequesterAgentsForGroupUseCase, @NonNull GetRequesterSearchTicketsUseCase getRequesterSearchTicketsUseCase, @NonNull AppReviewUseCase appReviewUseCase) {
        super(authenticatedUserInteractor);
        this.appStore = appStore;
        this.userInteractor = userInteractor;
        this.ticketApi = ticketApi;
        this.ticketStore = ticketStore;
        this.formTemplateInteractor = formTemplateInteractor;
        this.context = context;
        this.createRequesterTicketUseCase = createRequesterTicketUseCase;
        this.getRequesterAgentsForGroupUseCase = getRequesterAgentsForGroupUseCase;
        this.getRequesterSearchTicketsUseCase = getRequesterSearchTicketsUseCase;
        this.appReviewUseCase = appReviewUseCase;
    }

    private @NonNull Single<TicketCreateFormResponse> getTicketCreateFormByApplyingTheGivenTemplateResponse(@NonNull String moduleId) {
        // Loads the create form with the template identified by moduleId already applied. The API
        // response is returned unchanged.
        return ticketApi.getTicketCreateFormByApplyingGivenTemplate(moduleId);
    }

    private @NonNull Single<TicketCreateFormResponse> getTicketCreateFormResponse(String workspaceIdToCallBackendAPIs) {
        // Loads the plain create form and wraps its field holders in a TicketCreateFormResponse,
        // with null as the second constructor argument.
        return ticketApi.getTicketCreateForm(workspaceIdToCallBackendAPIs).map(ticketCreateFormHolders -> new TicketCreateFormResponse(ticketCreateFormHolders, null));
    }

    @NonNull
    @Override
    public Completable associateTicketsToChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull List<String> ticketIds) {
        // The enum's type string picks the kind of association on the server. A non-success result
        // becomes a TicketActionFailedError.
        return ticketApi.associateTicketsToChange(changeId, ticketIds, associateTicketToChangeType.getTypeStr()).flatMapCompletable(genericActionResult -> {
            if (genericActionResult.isSuccess()) return Completable.complete();
            else return Completable.error(new TicketActionFailedError());
        });
    }

    @NonNull
    @Override
    public Completable createTicket(List<FormFieldDomainModel> formFields, List<Attachment> attachments) {
        // Agents create the ticket through TicketApi directly. Everyone else goes through
        // CreateRequesterTicketUseCase.
        if (getCurrentUser().isAgent()) {
            return ticketApi.createTicketForAgent(formFields, attachments).flatMapCompletable(ticketCreateResponse -> {
                if (ticketCreateResponse == null || ticketCreateResponse.isFailure()) {
                    // A failed response with no closure-rule errors maps to the generic
                    // TicketActionFailedError.
                    if (StringUtils.isEmpty(ticketCreateResponse.getClosureRulesErrors()))
                    {
                        return Completable.error(new TicketActionFailedError());
                    }
                    else {
                        // When closure-rule errors are present, the error message is the rendered
                        // string resource, not the closure-rule text itself.
                        return Completable.error(new Throwable(TemplateRenderer.INSTANCE.render(context.getString(R.string.failed_to_update_re_enter_ticket_message_appearing_in_toast_when_update_request_fails))));
                    }
                }
                else {
                    // Runs only after a successful agent create. The Completable comes from
                    // recording a ReportIssue action with the app review use case through the
                    // non-failable extension.
                    return NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase, new AppReviewUseCase.Param(AppReviewUseCase.UserAction.ReportIssue));
                }
            });
        } else {
            // A null attachment list is replaced with an empty one before mapping, so the mapper
            // always gets a list.
            CreateRequesterTicketUseCase.CreateRequesterTicketUseCaseParam params = new CreateRequesterTicketUseCase.CreateRequesterTicketUseCaseParam(UserDeviceAttachmentMapper.toAttachment2List(attachments == null ? new ArrayList<>() : attachments), formFields);
            // The use case's result value is discarded. Callers see only completion or the use
            // case's error.
            return UseCaseExtensionKt.invokeRX(createRequesterTicketUseCase, params).ignoreElement();
        }
    }

    @NonNull
    @Override
    public Completable disAssociateTicketFromChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String ticketId) {
        // Mirrors associateTicketsToChange for a single ticket: success completes, anything else
        // errors with TicketActionFailedError.
        return ticketApi.disAssociateTicketFromChange(changeId, ticketId, associateTicketToChangeType.getTypeStr()).flatMapCompletable(genericActionResult -> {
            if (genericActionResult.isSuccess()) return Completable.complete();
            else return Completable.error(new TicketActionFailedError());
        });
    }

    @NonNull
    @Override
    public Single<List<TicketDueByOption>> getAllDueByOptions() {
        // fromCallable defers reading the user's time zone until subscription. The five options
        // always come in the fixed order TODAY, TOMORROW, THIS_WEEK, NEXT_WEEK, CUSTOM, each
        // computed for that zone.
        return Single.fromCallable(() -> {
            ZoneId userTimeZone = userInteractor.getUserDetail().getUserTimeZone();
            List<TicketDueByOption> ticketDueByOptions = new ArrayList<>();
            ticketDueByOptions.add(TicketDueByOption.getDueByFor(TicketDueByOption.Type.TODAY, userTimeZone));
            ticketDueByOptions.add(TicketDueByOption.getDueByFor(TicketDueByOption.Type.TOMORROW, userTimeZone));
            ticketDueByOptions.add(TicketDueByOption.getDueByFor(TicketDueByOption.Type.THIS_WEEK, userTimeZone));
            ticketDueByOptions.add(TicketDueByOption.getDueByFor(TicketDueByOption.Type.NEXT_WEEK, userTimeZone));
            ticketDueByOptions.add(TicketDueByOption.getDueByFor(TicketDueByOption.Type.CUSTOM, userTimeZone));

            return ticketDueByOptions;
        });
    }

    @NonNull
    @Override
    public Single<AssociatedTicketListResponse> getArchivedAssociatedTicketsForChange(@NonNull String changeId) {
        return ticketApi.getArchivedAssociatedTicketsForChange(changeId);
    }

    @NonNull
    @Override
    public Single<AssociatedTicketListResponse> getAssociatedTicketsForChange(@NonNull String changeId) {
        return ticketApi.getAssociatedTicketsForChange(changeId);
    }

    @NonNull
    @Override
    public Single<String> getCannedResponseContent(@NonNull String cannedResponseId,@NonNull String workspaceIdToAccessFeatureWorkspaces) {
        return ticketApi.getCannedResponseContent(cannedResponseId,workspaceIdToAccessFeatureWorkspaces);
    }

    @NonNull
    @Override
    public Single<List<CannedResponse>> getCannedResponses(@NonNull String workspaceIdToAccessFeatureWorkspaces) {
        // Flattens the list of holders and unwraps each one with getResponse. concatMapIterable
        // keeps the server order, and an empty list yields an empty list.
        return ticketApi.getCannedResponses(workspaceIdToAccessFeatureWorkspaces)
                .toObservable()
                .concatMapIterable(cannedResponseHolders -> cannedResponseHolders)
                .map(cannedResponseHolder -> cannedResponseHolder.getResponse())
                .toList();
    }

    @NonNull
    @Override
    public Portal getDefaultPortalForTheUser() {
        // Derived only from the current user's agent flag: agents get AGENT_PORTAL, everyone else
        // gets REQUESTER_PORTAL.
        if (getCurrentUser().isAgent()) {
            return Portal.AGENT_PORTAL;
        } else {
            return Portal.REQUESTER_PORTAL;
        }
    }

    @NonNull
    @Override
    public Single<OcsActionStatus> getOcsActionStatus(String workspaceIdToAccessFeatureWorkspaces, String actionId) {
        return ticketApi.getOcsActionStatus(workspaceIdToAccessFeatureWorkspaces, actionId);
    }

    @NonNull
    @Override
    public Single<OcsDetailsResponse> getOcsDetail(String workspaceIdToAccessFeatureWorkspaces) {
        // Unlike the other OCS calls here, the detail request also carries the current user's id.
        return ticketApi.getOcsDetail(workspaceIdToAccessFeatureWorkspaces, userInteractor.getUserId());
    }

    @NonNull
    @Override
    public Single<List<OcsGroupResponse>> getOcsGroups(String workspaceIdToAccessFeatureWorkspaces) {
        return ticketApi.getOcsGroups(workspaceIdToAccessFeatureWorkspaces);
    }

    @NonNull
    @Override
    public Single<OcsNotificationsResponse> getOcsNotifications(String workspaceIdToAccessFeatureWorkspaces) {
        return ticketApi.getOcsNotifications(workspaceIdToAccessFeatureWorkspaces);
    }

    @Nullable
    @Override
    public List<String> getRecentlyUsedCannedResponses() {
        // May return null when nothing has been saved yet. saveCannedResponseToRecentlyUsed
        // handles that case by starting a new list.
        return ticketStore.getRecentlyUsedCannedResponses();
    }

    @NonNull
    @Override
    public Single getRequesterAgentForGroup(@Nullable Long groupId, @Nullable Long subGroupId) {
        // Either id may be null and is passed to the use case as is.
        GetRequesterAgentsForGroupUseCase.Param params = new GetRequesterAgentsForGroupUseCase.Param(groupId, subGroupId);
        return UseCaseExtensionKt.invokeRX(getRequesterAgentsForGroupUseCase, params)
                .map(requesterFreshIDs -> requesterFreshIDs);
    }

    @NonNull
    @Override
    public Single<BusinessRulesResponseHolder> getTicketBusinessRules(@NonNull FieldActionProvider.FormAudience formAudience, @NonNull FieldActionProvider.FormMode formMode, @Nullable String workspaceIdToAccessFeatureWorkspaces) {
        // The parameter is overwritten with the workspace id resolved for the TICKETS module.
        // Agent resolution applies only when the form audience is AGENT, so a null input is
        // allowed.
        workspaceIdToAccessFeatureWorkspaces = userInteractor.getWorkspaceIdToCallBackendAPIs(workspaceIdToAccessFeatureWorkspaces, formAudience == FieldActionProvider.FormAudience.AGENT, ModuleType2.TICKETS);
        return ticketApi.getTicketBusinessRules(formAudience, formMode, workspaceIdToAccessFeatureWorkspaces);
    }

    @NonNull
    @Override
    public Single<TicketCreateFormDomainModel> getTicketCreateForm(@Nullable String moduleId, @Nullable String workspaceIdToAccessFeatureWorkspaces) {
        Single<TicketCreateFormResponse> ticketCreateFormResponseSingle;
        // With no template id, the plain form is loaded for the workspace resolved by the current
        // user's role. With a template id, the template is recorded as recently used right away,
        // even if the returned Single is never subscribed.
        if (moduleId == null) {
            ticketCreateFormResponseSingle = getTicketCreateFormResponse(userInteractor.getWorkspaceIdToCallBackendAPIs(workspaceIdToAccessFeatureWorkspaces, getCurrentUser().isAgent(), ModuleType2.TICKETS));
        } else {
            formTemplateInteractor.saveFormTemplateToRecentlyUsed(ModuleType.TICKETS, moduleId);
            ticketCreateFormResponseSingle = getTicketCreateFormByApplyingTheGivenTemplateResponse(moduleId);
        }
        return ticketCreateFormResponseSingle.map(ticketCreateFormResponse -> {
            // A LinkedHashMap keeps fields in server order, keyed by field name. A repeated name
            // replaces the earlier value but keeps its original position. Holders without a ticket
            // field are skipped.
            Map<String, TicketFieldProperty> ticketFieldProperties = new LinkedHashMap<>();
            for (TicketFieldHolder ticketFieldProperty : ticketCreateFormResponse.getTicketProperties()) {
                TicketFieldProperty ticketField = ticketFieldProperty.getTicketField();
                if (ticketField != null) {
                    ticketFieldProperties.put(ticketField.getFieldName(), ticketField);
                }
            }
            // The attachments value is passed through from the response. For a form loaded without
            // a template, it comes from the wrapper built with the null argument.
            return new TicketCreateFormDomainModel(ticketFieldProperties, ticketCreateFormResponse.getTicketAttachments());
        });
    }

    @NonNull
    @Override
    public String getTicketCreateHybridWebUrl() {
        return "https://" + userInteractor.getCurrentUserDisplayDomain() + "/support/tickets/new";
    }

    @Override
    public Boolean getTicketExpandCollapseState() {
        return ticketStore.getTicketExpandCollapseState();
    }

    @NonNull
    @Override
    public Single getTicketSummary() {
        return ticketApi.getTicketSummary();
    }

    @NonNull
    @Override
    public String getTicketUrlForSharing(@NonNull String ticketId) {
        return String.format("https://" + userInteractor.getCurrentUserDisplayDomain() + "/helpdesk/tickets/%s", ticketId);
    }

    @NonNull
    @Override
    public Single<List<Ticket>> getTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType) {
        // The initiating-ticket type sends the literal "changes" instead of its own type string.
        // Every other type sends its type string.
        String typeToSendInRequest = associateTicketToChangeType == TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE ? "changes" : associateTicketToChangeType.getTypeStr();
        return ticketApi.getTicketsForAssociatingItToChange(changeId, typeToSendInRequest)
                .map(associatedTicketListResponse -> {
                    // The list read from the response follows the same choice: incidents for the
                    // initiating type, incidentsCaused for the rest. Each entry is then unwrapped
                    // to its helpdesk ticket.
                    if (associateTicketToChangeType == TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE) {
                        return associatedTicketListResponse.getIncidents();
                    }

                    return associatedTicketListResponse.getIncidentsCaused();
                })
                .toObservable()
                .flatMapIterable(ticketIds -> ticketIds)
                .map(TicketResponse::getHelpdeskTicket)
                .toList();
    }

    @NonNull
    @Override
    public Single<List<Ticket>> getUnassignedTickets() {
        // Requests one page only: page 1, 30 tickets, from the "new" view, newest created first.
        // Each TicketResponse is unwrapped with concatMapIterable, which preserves that order.
        return ticketApi.getTicketListForAgent(
                        ID_UNASSIGNED_TOPVIEW,
                        TicketSortOrderBy.DATE_CREATED,
                        TicketSortOrderType.DESCENDING,
                        DEF_PAGE_SIZE,
                        DEF_PAGE_NUM)
                .map(TicketListResponse::getTickets)
                .toObservable()
                .concatMapIterable(ticketIds -> ticketIds)
                .map(TicketResponse::getHelpdeskTicket)
                .toList();
    }

    @NonNull
    @Override
    public String getUrlForTheTicketId(@NonNull String ticketId) {
        // Unlike getTicketUrlForSharing, this uses the current user's domain rather than the
        // display domain. The path format is the same.
        return String.format("https://" + getCurrentUser().getDomain() + "/helpdesk/tickets/%s", ticketId);
    }

    @Override
    public boolean isTicketDetailCoachMarkScreenShown() {
        // Read from AppStore, not TicketStore.
        return appStore.isTicketDetailCoachMarkScreenShown();
    }

    @Override
    public Boolean isTicketExpandCollapseIconVisible() {
        // Returns the stored visibility as a boxed Boolean, as the store provides it.
        return ticketStore.getTicketExpandCollapseIconVisibility();
    }

    @NonNull
    @Override
    public Single<OcsActionResult> performOcsAction(String workspaceIdToAccessFeatureWorkspaces, String actionId) {
        // Passed straight through. Polling the outcome is done separately through
        // getOcsActionStatus with an action id.
        return ticketApi.performOcsAction(workspaceIdToAccessFeatureWorkspaces, actionId);
    }

    @Override
    public void saveCannedResponseToRecentlyUsed(@NonNull String cannedResponseId) {
        // Keeps the ids most recent first, capped at five when a new id is added. For example,
        // saving f into [a,b,c,d,e] gives [f,a,b,c,d,e], then the trim leaves [f,a,b,c,d].
        List<String> recentlyUsedCannedResponses = ticketStore.getRecentlyUsedCannedResponses();
        if (recentlyUsedCannedResponses == null) {
            recentlyUsedCannedResponses = new ArrayList<>();
            recentlyUsedCannedResponses.add(cannedResponseId);
        } else {
            if (recentlyUsedCannedResponses.contains(cannedResponseId)) {
                //move to the head of the list
                recentlyUsedCannedResponses.remove(cannedResponseId);
                recentlyUsedCannedResponses.add(0, cannedResponseId);
            } else {
                recentlyUsedCannedResponses.add(0, cannedResponseId);
                if (recentlyUsedCannedResponses.size() > 5) {
                    // Removes from the end backwards so the indices still to be removed do not
                    // shift.
                    for (int i = recentlyUsedCannedResponses.size() - 1; i >= 5; i--) {
                        recentlyUsedCannedResponses.remove(i);
                    }
                }
            }
        }
        // The whole list is written back on every call, including when an existing id only moved
        // to the head.
        ticketStore.setRecentlyUsedCannedResponses(recentlyUsedCannedResponses);
    }

    @Override
    public Completable saveTicketExpandCollapseState(@NonNull boolean isExpanded) {
        // The store write is deferred until the Completable is subscribed.
        return Completable.fromAction(() -> ticketStore.saveTicketExpandCollapseState(isExpanded));
    }

    @NonNull
    @Override
    public Single<List<Ticket>> searchTickets(@NonNull String query, boolean forRequester, @NonNull int workspaceId) {
        // The same endpoint serves both audiences, and forRequester is forwarded as is. Each
        // result is unwrapped to its helpdesk ticket in server order.
        return ticketApi.searchTicketsForAgents(query, forRequester, workspaceId)
                .toObservable()
                .concatMapIterable(ticketIds -> ticketIds)
                .map(TicketResponse::getHelpdeskTicket)
                .toList();
    }

    @NonNull
    @Override
    public Single<List<Ticket>> searchTicketsForAssociatingItToChange(@NonNull String changeId, @NonNull TicketDomainConstants.AssociateTicketToChangeType associateTicketToChangeType, @NonNull String searchString) {
        String typeToSendInRequest;
        String otherTypeToSendInRequest;
        // Both association type strings are always sent: the requested one first, the other one
        // second.
        if (associateTicketToChangeType == TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE) {
            typeToSendInRequest = TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE.getTypeStr();
            otherTypeToSendInRequest = TicketDomainConstants.AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE.getTypeStr();
        } else {
            typeToSendInRequest = TicketDomainConstants.AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE.getTypeStr();
            otherTypeToSendInRequest = TicketDomainConstants.AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE.getTypeStr();
        }

        return ticketApi.searchTicketsForAssociatingItToChange(changeId, searchString, typeToSendInRequest, otherTypeToSendInRequest)
                .toObservable()
                .flatMapIterable(SearchAssociatedTicketsResponse::getResults)
                .map(TicketResponse::getHelpdeskTicket)
                .toList();
    }

    @Override
    public void setTicketDetailCoachMarkScreenShown() {
        // The flag is only ever set to true here. No method in this class clears it.
        appStore.setTicketDetailCoachMarkScreenShown(true);
    }

    @NonNull
    @Override
    public Completable updateDueByDate(@Nullable TicketDueByOption.Type dueByType, @NonNull String ticketId, @NonNull ZonedDateTime dueByZonedDateTime) {
        // dueByType may be null and is forwarded unchanged alongside the zoned date. The generic
        // result is validated as in unwatch.
        return ticketApi.updateDueByDate(dueByType, ticketId, dueByZonedDateTime).flatMapCompletable(genericActionResult -> TicketDomainUtil.validateGenericActionResult(genericActionResult));
    }
}
