/*
 * Works out which actions an agent or requester may take on one ticket or on a list of tickets,
 * and sends ticket requests (close, notes, detail, update, filter views, search) to TicketApi or
 * to a use case depending on the portal. The selected filter, sort and custom filter are kept in
 * TicketStore for the agent portal and in TicketSupportPortalInteractor for the requester portal,
 * and reads fall back to built-in defaults when nothing was saved. When an agent or occasional
 * agent uses the requester portal, those three selections are neither saved nor read, and defaults
 * or empty results come back instead. Most public methods return an Rx Single or Completable, so
 * the work runs only when subscribed.
 */
package com.talnero.helpdesk.domain.ticket.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.common.model.FilterViewItemsResponse;
import com.talnero.helpdesk.data.ticket.TicketApi;
import com.talnero.helpdesk.data.ticket.TicketStore;
import com.talnero.helpdesk.data.ticket.model.TicketNoteHolder;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.model.FilterViewItem;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketAction;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketListResponse;
import com.talnero.helpdesk.domain.ticket.model.TicketNote;
import com.talnero.helpdesk.domain.ticket.model.TicketResponse;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.common.extension.CommonInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketFilterUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketDetailV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.extension.TicketSupportPortalInteractorExtensionKt;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.ticket.data.model.TicketFilterQueryHash;
import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;
import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.data.model.user.UserDetail;
import talnero.libraries.user.domain.helper.extension.UserDetail2ExtensionKt;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Role checks in this class read getCurrentUser() and getCurrentUserDetail(), which it calls but
 * does not define; AuthenticatedUserInteractor is passed to the base class in the constructor.
 */
public class TicketPortalInteractorImpl extends BaseAuthenticatedInteractor implements TicketPortalInteractor {

    /**
     * The three use cases cover the filter list, the requester ticket detail and recording user
     * actions for app review.
     */
    private GetTicketFilterUseCase getTicketFilterUseCase;
    private TicketSupportPortalInteractor ticketSupportPortalInteractor;
    private RequesterTicketDetailV1BridgeUseCase requesterTicketDetailV1BridgeUseCase;

    private final AppReviewUseCase appReviewUseCase;

    /**
     * userInteractor answers the per-workspace and any-workspace permission questions behind every
     * action list.
     */
    private UserInteractor userInteractor;
    private CommonInteractor commonInteractor;
    private TicketApi ticketApi;
    private TicketStore ticketStore;

    /**
     * Builds the single-ticket action list in a fixed order, so callers get the actions in the
     * order they are added here. Permissions are checked for the ticket's own workspace, whose id
     * is turned into a String with String.valueOf before each lookup.
     */
    private List<TicketAction> getActionsForTicket(@NonNull TicketDetailsAgent ticket) {
        List<TicketAction> ticketActions = new ArrayList<>();

        String workspaceId = String.valueOf(ticket.getWorkspaceId());
        boolean isDeletePermissionGranted = userInteractor.canDeleteTicket(workspaceId);
        boolean isEditPermissionGranted = userInteractor.canEditTicketProperties(workspaceId);

        // The archived, deleted and spam checks run in that order, so only the first matching
        // state decides the state-specific actions; a ticket flagged both archived and deleted
        // gets the archived set only.
        if (ticket.getArchived()) {
            if (isEditPermissionGranted) {
                ticketActions.add(TicketAction.UNARCHIVE);
            }

            if (isDeletePermissionGranted) {
                ticketActions.add(TicketAction.DELETE_FOREVER);
            }
        } else if (ticket.getDeleted()) {
            if (isDeletePermissionGranted) {
                ticketActions.add(TicketAction.RESTORE);
            }
            ticketActions.add(TicketAction.DELETE_FOREVER);
        } else if (ticket.getSpam()) {
            ticketActions.add(TicketAction.UN_SPAM);

            if (isDeletePermissionGranted) {
                ticketActions.add(TicketAction.DELETE);
            }
        } else {
            // Exactly one of WATCH or UNWATCH is added, chosen by whether the agent is already
            // subscribed.
            if (!ticket.isSubscription()) {
                ticketActions.add(TicketAction.WATCH);
            } else {
                ticketActions.add(TicketAction.UNWATCH);
            }

            // PICK_UP is offered only when no responder is set and the agent can edit properties
            // in this workspace.
            if (ticket.getResponderId() == null && isEditPermissionGranted) {
                ticketActions.add(TicketAction.PICK_UP);
            }

            if (isDeletePermissionGranted) {
                ticketActions.add(TicketAction.DELETE);
            }

            ticketActions.add(TicketAction.SHARE);
            ticketActions.add(TicketAction.SPAM);
            ticketActions.add(TicketAction.TICKET_PROPERTIES);
            ticketActions.add(TicketAction.TICKET_SCENARIO);
            ticketActions.add(TicketAction.ADD_WATCHERS);

            // A null status keeps CLOSE out just as the value 5 does.
            if (ticket.getStatus() != null && ticket.getStatus() != 5 && isEditPermissionGranted) {
                ticketActions.add(TicketAction.CLOSE);
            }

            if (userInteractor.canMergeOrSplitTickets(workspaceId)) {
                ticketActions.add(TicketAction.MERGE);
            }

            if (userInteractor.canViewTimeEntries(workspaceId)) {
                ticketActions.add(TicketAction.ADD_TIME);
            }

            // UPDATE_DUE_BY is left out when the ticket's status is an SLA status type.
            if (!ticket.isTicketSlaStatusType() && isEditPermissionGranted) {
                ticketActions.add(TicketAction.UPDATE_DUE_BY);
            }

            if (userInteractor.isESMEnabled()) {
                ticketActions.add(TicketAction.MOVE);
            }
        }

        // REPLY and FORWARD are added after the state branches, so they can appear for archived,
        // deleted and spam tickets too; REPLY also needs a sender email, and TextUtils.isEmpty
        // treats both null and "" as missing.
        if (userInteractor.canReplyTicket(workspaceId) && !TextUtils.isEmpty(ticket.getFromEmail())) {
            ticketActions.add(TicketAction.REPLY);
        }

        if (userInteractor.canForwardTicket(workspaceId)) {
            ticketActions.add(TicketAction.FORWARD);
        }

        return ticketActions;
    }

    /**
     * Same rules as the agent-detail overload, but reads the state flags from the helpdesk Ticket
     * inside the response and the subscription flag from the response itself. On the agent portal
     * a response with no helpdesk ticket yields an empty list. On any other portal the result is
     * at most three actions: for example an open, unarchived ticket gives TICKET_PROPERTIES,
     * CLOSE, REPLY, and a missing ticket gives only REPLY.
     */
    private List<TicketAction> getActionsForTicket(@NonNull TicketDetailResponse ticketDetailResponse) {
        List<TicketAction> ticketActions = new ArrayList<>();

        if (ticketDetailResponse.getTicketPortal() == Portal.AGENT_PORTAL) {
            if (ticketDetailResponse.getHelpdeskTicket() != null) {
                Ticket ticket = ticketDetailResponse.getHelpdeskTicket();

                // Here the workspace id is already a String, so it goes to the permission checks
                // unchanged.
                String workspaceId = ticket.getWorkspaceId();
                boolean isDeletePermissionGranted = userInteractor.canDeleteTicket(workspaceId);
                boolean isEditPermissionGranted = userInteractor.canEditTicketProperties(workspaceId);

                if (ticket.isArchived()) {
                    if (isEditPermissionGranted) {
                        ticketActions.add(TicketAction.UNARCHIVE);
                    }

                    if (isDeletePermissionGranted) {
                        ticketActions.add(TicketAction.DELETE_FOREVER);
                    }
                } else if (ticket.isDeleted()) {
                    if (isDeletePermissionGranted) {
                        ticketActions.add(TicketAction.RESTORE);
                    }
                    ticketActions.add(TicketAction.DELETE_FOREVER);
                } else if (ticket.isSpam()) {
                    ticketActions.add(TicketAction.UN_SPAM);

                    if (isDeletePermissionGranted) {
                        ticketActions.add(TicketAction.DELETE);
                    }
                } else {
                    if (!ticketDetailResponse.isSubscription()) {
                        ticketActions.add(TicketAction.WATCH);
                    } else {
                        ticketActions.add(TicketAction.UNWATCH);
                    }

                    if (ticket.getResponder() == null && isEditPermissionGranted) {
                        ticketActions.add(TicketAction.PICK_UP);
                    }

                    if (isDeletePermissionGranted) {
                        ticketActions.add(TicketAction.DELETE);
                    }

                    ticketActions.add(TicketAction.SHARE);
                    ticketActions.add(TicketAction.SPAM);
                    ticketActions.add(TicketAction.TICKET_PROPERTIES);
                    ticketActions.add(TicketAction.TICKET_SCENARIO);
                    ticketActions.add(TicketAction.ADD_WATCHERS);

                    // CLOSE depends on isClosed() rather than on a raw status value as in the
                    // other overload.
                    if (!ticket.isClosed() && isEditPermissionGranted) {
                        ticketActions.add(TicketAction.CLOSE);
                    }

                    if (userInteractor.canMergeOrSplitTickets(workspaceId)) {
                        ticketActions.add(TicketAction.MERGE);
                    }

                    if (userInteractor.canViewTimeEntries(workspaceId)) {
                        ticketActions.add(TicketAction.ADD_TIME);
                    }

                    if (!ticket.isTicketSlaStatusType() && isEditPermissionGranted) {
                        ticketActions.add(TicketAction.UPDATE_DUE_BY);
                    }

                    if (userInteractor.isESMEnabled()) {
                        ticketActions.add(TicketAction.MOVE);
                    }
                }

                if (userInteractor.canReplyTicket(workspaceId) && !TextUtils.isEmpty(ticket.getFromEmail())) {
                    ticketActions.add(TicketAction.REPLY);
                }

                if (userInteractor.canForwardTicket(workspaceId)) {
                    ticketActions.add(TicketAction.FORWARD);
                }
            }
        } else {
            // The requester branch checks no permissions; null checks guard each flag read, while
            // REPLY is added unconditionally.
            Ticket ticket = ticketDetailResponse.getHelpdeskTicket();

            if (ticket != null && !ticket.isArchived()) {
                ticketActions.add(TicketAction.TICKET_PROPERTIES);
            }

            if (ticket != null && !ticket.isClosed()) {
                ticketActions.add(TicketAction.CLOSE);
            }

            ticketActions.add(TicketAction.REPLY);
        }

        return ticketActions;
    }


    /**
     * Keeps each collaborator in a field; nothing is fetched or subscribed until a method is
     * called.
     */
    public TicketPortalInteractorImpl(
            @NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
            @NonNull UserInteractor userInteractor,
            @NonNull CommonInteractor commonInteractor,
            @NonNull TicketApi ticketApi,
            @NonNull TicketStore ticketStore,
            @NonNull GetTicketFilterUseCase getTicketFilterUseCase,
            @NonNull TicketSupportPortalInteractor ticketSupportPortalInteractor,
            @NonNull RequesterTicketDetailV1BridgeUseCase requesterTicketDetailV1BridgeUseCase,
            @NonNull AppReviewUseCase appReviewUseCase
    ) {
        super(authenticatedUserInteractor);
        this.userInteractor = userInteractor;
        this.commonInteractor = commonInteractor;
        this.ticketApi = ticketApi;
        this.ticketStore = ticketStore;
        this.getTicketFilterUseCase = getTicketFilterUseCase;
        this.ticketSupportPortalInteractor = ticketSupportPortalInteractor;
        this.requesterTicketDetailV1BridgeUseCase = requesterTicketDetailV1BridgeUseCase;
        this.appReviewUseCase = appReviewUseCase;
    }

    /**
     * After the close call succeeds, a CloseTicket user action is sent to AppReviewUseCase and,
     * once that Completable completes, toSingleDefault re-emits the original close response. If
     * the close call fails, flatMap is skipped and the review action is never recorded.
     */
    @Override
    @NonNull
    public Single closeTicket(@NonNull Portal portal, @NonNull String id) {
        return getCloseTicketApiResponse(portal, id)
                .flatMap(ticket -> NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase, new AppReviewUseCase.Param(AppReviewUseCase.UserAction.CloseTicket))
                        .toSingleDefault(ticket)
                );
    }

    @Override
    @NonNull
    public Single fetchTicketDetailActions(@NonNull TicketDetailResponse ticketDetailResponse) {
        // fromCallable defers the permission lookups to subscription time and turns any exception
        // into an error on the Single.
        return Single.fromCallable(()-> getActionsForTicket(ticketDetailResponse));
    }

    @Override
    @NonNull
    public Single <List<TicketAction>> fetchTicketDetailActions(@NonNull TicketDetailsAgent ticket) {
        return Single.fromCallable(()-> getActionsForTicket(ticket));
    }

    @Override
    @NonNull
    public Single fetchBulkActions(@NonNull Portal portal) {
        // Bulk actions come back as a Set, so unlike the single-ticket lists they carry no
        // ordering.
        return Single.fromCallable(()-> getBulkActions(portal));
    }

    @Override
    @NonNull
    public Single getAllTicketsFilter(@NonNull Portal portal) {
        return getFilterList(portal).map(ticketFilters -> {

            // The agent portal looks for id "all_tickets" and every other portal for "all"; the
            // first filter with a matching id wins.
            final String filterIdToLookUp = (portal == Portal.AGENT_PORTAL)? "all_tickets": "all";

            TicketFilter toReturn = null;
            for (TicketFilter current : ticketFilters) {

                if (current.getId().equals(filterIdToLookUp)) {
                    toReturn = current;
                    break;
                }
            }

            // Fall back to the first filter when no "all" filter exists
            if (toReturn == null) {
                // An empty filter list makes get(0) throw IndexOutOfBoundsException, which map
                // turns into an error on the returned Single.
                toReturn = ticketFilters.get(0);
            }

            return toReturn;
        });
    }

    @Override
    public Single <List<TicketFilter>> getFilterList(@NonNull Portal portal) {
        GetTicketFilterUseCase.Param param = new GetTicketFilterUseCase.Param(portal);
        // The use case result is cast to List<TicketFilter> without copying.
        return UseCaseExtensionKt.invokeRX(getTicketFilterUseCase, param).map(ticketFilters -> (List<TicketFilter>) ticketFilters);
    }

    @Override
    @NonNull
    public Single getPublicTicketDetail(String url) {
        return ticketApi.getPublicTicketDetail(url);
    }

    @Override
    @NonNull
    public Single getSavedCustomFilter(@NonNull Portal portal) {
        // An agent viewing the requester portal gets an empty list, consistent with
        // setSelectedCustomFilter never saving for that case.
        if (!isAgentViewingInRequesterPortal(portal)) {
            return ticketStore.getSelectedCustomFilter();
        } else {
            return Single.just(new ArrayList<>());
        }
    }

    @Override
    @NonNull
    public TicketFilter getSavedOrDefaultDepartmentFilter(Portal portal) {
        // Unlike the other saved selections, the department filter is read without the
        // agent-in-requester-portal check: requester portal reads synchronously through the
        // support-portal interactor, anything else from TicketStore.
        TicketFilter ticketFilter;
        if (portal == Portal.REQUESTER_PORTAL) {
            ticketFilter = TicketSupportPortalInteractorExtensionKt.getSelectedDepartmentFilterSync(ticketSupportPortalInteractor);
        } else {
            ticketFilter = ticketStore.getSelectedDepartmentFilter();
        }

        if (ticketFilter == null) {
            // With nothing saved, a department filter with id "0" is returned.
            ticketFilter = getDefaultDepartmentFilter();
        }

        return ticketFilter;
    }

    @Override
    @NonNull
    public TicketFilter getSavedOrDefaultFilter(@NonNull Portal portal) {
        TicketFilter ticketFilter;

        // Saved values are ignored here; for example an agent passing REQUESTER_PORTAL always gets
        // the "open_or_pending" default, because getDefaultFilter gives "new_and_my_open" only on
        // the agent portal.
        if (isAgentViewingInRequesterPortal(portal)) {
            ticketFilter = getDefaultFilter(portal);
        } else {
            if (portal == Portal.REQUESTER_PORTAL) {
                ticketFilter = TicketSupportPortalInteractorExtensionKt.getSelectedFilterSync(ticketSupportPortalInteractor);
            } else {
                ticketFilter = ticketStore.getSelectedFilter();
            }

            // A null saved filter from either source falls back to the portal default, so the
            // method never returns null.
            if (ticketFilter == null) {
                ticketFilter = getDefaultFilter(portal);
            }
        }

        return ticketFilter;
    }

    @Override
    @NonNull
    public String getSavedOrDefaultSortFilter(@NonNull Portal portal) {
        String sortFilter;
        // Same pattern as the filter: defaults for an agent in the requester portal, otherwise the
        // saved value for the portal, and the date-created descending default when that is null.
        if (isAgentViewingInRequesterPortal(portal)) {
            sortFilter = getDefaultSortFilter();
        } else {
            if (portal == Portal.REQUESTER_PORTAL) {
                sortFilter = TicketSupportPortalInteractorExtensionKt.getSelectedSortFilterSync(ticketSupportPortalInteractor);
            } else {
                sortFilter = ticketStore.getSelectedSortFilter();
            }

            if (sortFilter == null) {
                sortFilter = getDefaultSortFilter();
            }
        }
        return sortFilter;
    }

    @Override
    @NonNull
    public Single getTicketAdditionalNotes(@NonNull Portal portal, @NonNull String ticketKey, @NonNull String noteId) {
        // Unwraps every TicketNoteHolder into its TicketNote, collects them into a new list and
        // hands that list to validateNotesAndReverse, so notes returned as [n1, n2, n3] are
        // emitted as [n3, n2, n1].
        return getTicketAdditionalNotesApiResponse(portal, ticketKey, noteId)
                .toObservable()
                .flatMapIterable(noteHolders -> (List) noteHolders)
                .map(noteHolder -> ((TicketNoteHolder) noteHolder).getNote())
                .toList()
                .flatMap(ticketNotes -> {
                    return validateNotesAndReverse((List<TicketNote>) ticketNotes);
                });
    }

    @Override
    @NonNull
    public Single getTicketDetail(@NonNull String id) {
        // Always takes the requester path, whatever role the caller has.
        return getTicketDetailForRequester(id);
    }

    @Override
    @NonNull
    public Single getTicketFilterViewItemsForAgent(@NonNull Portal portal, @NonNull String filterKey, @Nullable String groupKey) {
        // Builds a LinkedHashMap keyed by option name, so iteration follows the response order. If
        // two options share a name, toMap keeps the later option as the value while the key stays
        // at the position of its first occurrence.
        return ticketApi.getTicketFilterViewItemsForAgent(filterKey, groupKey).map(filterViewItemsResponse -> ((FilterViewItemsResponse) filterViewItemsResponse).getFilterOptions())
                .toObservable()
                .flatMapIterable(filterViewItems -> (List) filterViewItems)
                .toMap(filterViewItem -> ((FilterViewItem) filterViewItem).getName(), filterViewItem -> (FilterViewItem) filterViewItem, LinkedHashMap::new);
    }

    @Override
    @NonNull
    public Single getTicketListCustomSearchForAgent(@NonNull Portal portal, @NonNull String searchQuery,
                                                    List<FilterViewItemDomainModel> filterQueryHashes, @NonNull TicketSortOrderBy orderBy,
                                                    @NonNull TicketSortOrderType orderType, int currentPage) {
        // Passes search, filters, sort and page straight to the API, then replaces each
        // TicketResponse with its helpdesk ticket, keeping result order.
        return ticketApi.getTicketListCustomSearchForAgent(searchQuery, filterQueryHashes, orderBy, orderType, currentPage)
                .map(ticketListResponse -> ((TicketListResponse) ticketListResponse).getResults())
                .toObservable()
                .flatMapIterable(results -> (List) results)
                .map(tickets -> ((TicketResponse) tickets).getHelpdeskTicket())
                .toList();
    }

    @Override
    public boolean isSavedFilterAdvancedFilter(@NonNull Portal portal) {
        // Uses the same saved-or-default resolution, so the defaults decide the answer when
        // nothing is saved.
        return getSavedOrDefaultFilter(portal).getAdvanced();
    }

    @Override
    @NonNull
    public Completable setSelectedCustomFilter(@NonNull Portal portal, List<TicketFilterQueryHash> fieldFilterHashMap) {
        // The store write happens only on subscription, and is skipped for an agent viewing the
        // requester portal.
        return Completable.fromAction(() -> {
            if (!isAgentViewingInRequesterPortal(portal)) {
                ticketStore.saveSelectedCustomFilter(fieldFilterHashMap);
            }
        });
    }

    @Override
    @NonNull
    public Completable setSelectedDepartmentFilter(Portal portal, @NonNull TicketFilter ticketFilter) {
        // Saves regardless of user role, matching getSavedOrDefaultDepartmentFilter, which also
        // reads without a role check.
        return Completable.fromAction(() -> {
            if (portal == Portal.REQUESTER_PORTAL) {
                TicketSupportPortalInteractorExtensionKt.saveSelectedDepartmentFilterSync(ticketSupportPortalInteractor, ticketFilter);
            } else {
                ticketStore.saveSelectedDepartmentFilter(ticketFilter);
            }

        });
    }

    @Override
    @NonNull
    public Completable setSelectedFilter(@NonNull Portal portal, @NonNull String id) {
        // Loads the current filter list first so the full TicketFilter for the id can be stored,
        // and saves only the first filter whose id matches. An unknown id completes without saving
        // anything; for an agent in the requester portal the list is still loaded but nothing is
        // written.
        return getFilterList(portal).flatMapCompletable(ticketFilters -> {
            return Completable.fromAction(() -> {
                if (!isAgentViewingInRequesterPortal(portal)) {
                    for (TicketFilter current : ticketFilters) {
                        if (current.getId().equals(id)) {
                            if (portal == Portal.REQUESTER_PORTAL) {
                                TicketSupportPortalInteractorExtensionKt.saveSelectedFilterSync(ticketSupportPortalInteractor, current);
                            } else {
                                ticketStore.saveSelectedFilter(current);
                            }
                            break;
                        }
                    }
                }
            });
        });
    }

    @Override
    @NonNull
    public Completable setSelectedFilter(@NonNull Portal portal, @NonNull TicketFilter ticketFilter) {
        // Stores the given filter object directly without checking it against the filter list.
        return Completable.fromAction(() -> {
            if (!isAgentViewingInRequesterPortal(portal)) {
                if (portal == Portal.REQUESTER_PORTAL) {
                    TicketSupportPortalInteractorExtensionKt.saveSelectedFilterSync(ticketSupportPortalInteractor, ticketFilter);
                } else {
                    ticketStore.saveSelectedFilter(ticketFilter);
                }
            }
        });
    }

    @Override
    @NonNull
    public Completable setSelectedSortFilter(@NonNull Portal portal, @NonNull String sortFilter) {
        // The sort string is stored as given; getSavedOrDefaultSortFilter returns it unchanged.
        return Completable.fromAction(() -> {
            if (!isAgentViewingInRequesterPortal(portal)) {
                if (portal == Portal.REQUESTER_PORTAL) {
                    TicketSupportPortalInteractorExtensionKt.saveSelectedSortFilterSync(ticketSupportPortalInteractor, sortFilter);
                } else {
                    ticketStore.saveSelectedSortFilter(sortFilter);
                }
            }
        });
    }

    @Override
    public void deleteSavedCustomFilters(@NonNull Portal portal) {
        // Runs synchronously, unlike the setters, which wait for subscription.
        if (!isAgentViewingInRequesterPortal(portal)) {
            ticketStore.deleteSavedCustomFilters();
        }
    }

    @Override
    @NonNull
    public Single updateTicketForAgent(@NonNull String id, @NonNull List<FormFieldDomainModel> ticketChangeDomainModels) {
        return getUpdateTicketForAgentApiResponse(id, ticketChangeDomainModels);
    }

    /**
     * MOVE for bulk actions needs ESM enabled. With the move-permission flag on, one workspace
     * that grants move permission is enough; with the flag off the agent needs more than one
     * ticket workspace. For example, a single workspace gives false with the flag off but true
     * with it on if that workspace grants the permission.
     */
    private boolean canAddMoveOptionForBulkAction() {
        if (userInteractor.isESMEnabled()) {
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKETS_MOVE_PERMISSION_ENABLED)) {
                return !CommonInteractorExtensionKt.getAgentTicketWorkspacesWithMovePermissionSync(commonInteractor).isEmpty();
            } else {
                return CommonInteractorExtensionKt.getAgentTicketWorkspacesSync(commonInteractor).size() > 1;
            }
        } else {
            return false;
        }
    }

    @NonNull
    private Set<TicketAction> getBulkActions(@NonNull Portal portal) {
        // The selected filter is always read from TicketStore, even when the portal is the
        // requester portal.
        TicketFilter ticketFilter = ticketStore.getSelectedFilter();

        // Bulk actions are not offered for archived tickets
        Set<TicketAction> ticketActions = new HashSet<>();

        boolean archivedFilterSelected = ticketFilter != null && ticketFilter.getId().equals("archived_tickets");
        boolean isAgent = portal == Portal.AGENT_PORTAL;

        // A non-agent portal returns an empty set. Otherwise a superset of actions is built from
        // permissions and then trimmed by the selected filter id.
        if (isAgent && !archivedFilterSelected) {
            ticketActions.add(TicketAction.SPAM);
            ticketActions.add(TicketAction.UN_SPAM);
            ticketActions.add(TicketAction.PICK_UP);

            if (userInteractor.canDeleteTicketForAtleastOneWorkspace()) {
                ticketActions.add(TicketAction.DELETE);
                ticketActions.add(TicketAction.DELETE_FOREVER);
                ticketActions.add(TicketAction.RESTORE);
            }

            if (userInteractor.canEditTicketPropertiesForAtleastOneWorkspace()) {
                ticketActions.add(TicketAction.CLOSE);
            }

            if (userInteractor.canMergeOrSplitTicketsForAtleastOneWorkspace()) {
                ticketActions.add(TicketAction.MERGE);
            }

            if (canAddMoveOptionForBulkAction()) {
                ticketActions.add(TicketAction.MOVE);
            }

            // In the "spam" view only UN_SPAM and, with delete permission, DELETE remain.
            if ((ticketFilter != null && TextUtils.equals("spam", ticketFilter.getId()))) {
                ticketActions.remove(TicketAction.SPAM);
                ticketActions.remove(TicketAction.RESTORE);
                ticketActions.remove(TicketAction.CLOSE);
                ticketActions.remove(TicketAction.PICK_UP);
                ticketActions.remove(TicketAction.MERGE);
                ticketActions.remove(TicketAction.MOVE);
                ticketActions.remove(TicketAction.DELETE_FOREVER);
            } else if ((ticketFilter != null && TextUtils.equals("deleted", ticketFilter.getId()))) {
                ticketActions.remove(TicketAction.DELETE);
                ticketActions.remove(TicketAction.SPAM);
                ticketActions.remove(TicketAction.UN_SPAM);
                ticketActions.remove(TicketAction.CLOSE);
                ticketActions.remove(TicketAction.MERGE);
                ticketActions.remove(TicketAction.PICK_UP);
                ticketActions.remove(TicketAction.MOVE);
            } else {
                // Any other filter, including none selected, drops UN_SPAM, RESTORE and
                // DELETE_FOREVER, leaving SPAM and PICK_UP plus DELETE, CLOSE, MERGE and MOVE as
                // permissions allow.
                ticketActions.remove(TicketAction.UN_SPAM);
                ticketActions.remove(TicketAction.RESTORE);
                ticketActions.remove(TicketAction.DELETE_FOREVER);
            }
        }
        return ticketActions;
    }

    @NonNull
    private Single getCloseTicketApiResponse(@NonNull Portal portal, @NonNull String id) {
        // Any portal other than the agent portal uses the requester close endpoint.
        if (portal == Portal.AGENT_PORTAL) {
            return ticketApi.closeTicketForAgent(id);
        } else {
            return ticketApi.closeTicketForRequester(id);
        }
    }

    @NonNull
    private TicketFilter getDefaultDepartmentFilter() {
        return new TicketFilter("0", "", true, false, null);
    }

    @NonNull
    private TicketFilter getDefaultFilter(@NonNull Portal portal) {
        TicketFilter ticketFilter;

        // The agent default is used only when isAgent() is true and the portal is the agent
        // portal; every other combination gets "open_or_pending".
        if (getCurrentUser().isAgent() && portal == Portal.AGENT_PORTAL) {
            ticketFilter = new TicketFilter("new_and_my_open", "", true, false, null);
        } else {
            ticketFilter = new TicketFilter("open_or_pending", "", true, false, null);
        }

        return ticketFilter;
    }

    @NonNull
    private String getDefaultSortFilter() {
        // Joins the order-by and order-type values with a comma, giving the date-created,
        // descending default that both sort getters return when nothing is saved.
        return String.format("%s,%s", TicketSortOrderBy.DATE_CREATED.getValue(), TicketSortOrderType.DESCENDING.getValue());
    }

    @NonNull
    private Single getTicketAdditionalNotesApiResponse(@NonNull Portal portal, @NonNull String ticketKey, @NonNull String noteId) {
        // Any portal other than the agent portal uses the requester notes endpoint.
        if (portal == Portal.AGENT_PORTAL) {
            return ticketApi.getTicketAdditionalNotesForAgent(ticketKey, noteId);
        } else {
            return ticketApi.getTicketAdditionalNotesForRequester(ticketKey, noteId);
        }
    }

    private Single getTicketDetailForRequester(@NonNull String id) {
        // Long.parseLong runs when the method is called, not on subscription, so a non-numeric id
        // throws NumberFormatException to the caller instead of failing the Single.
        return UseCaseExtensionKt.invokeRX(requesterTicketDetailV1BridgeUseCase, Long.parseLong(id));
    }

    private Single getUpdateTicketForAgentApiResponse(@NonNull String id, @NonNull List<FormFieldDomainModel> ticketChangeDomainModels) {
        return ticketApi.updateTicketForAgent(id, ticketChangeDomainModels);
    }

    private boolean isAgentViewingInRequesterPortal(@NonNull Portal portal) {
        User currentUser = getCurrentUser();

        // True only for the requester portal and only when the user is an agent or an occasional
        // agent; on the agent portal the result is always false.
        return ((currentUser.isAgent() || currentUser.isOccasionalAgent())
                && portal == Portal.REQUESTER_PORTAL);
    }

    @Override
    public boolean canShowViewInSupportPortalOption(@NonNull Portal portal) {
        User currentUser = getCurrentUser();
        UserDetail currentUserDetails = getCurrentUserDetail();
        // Because no default filter has the id "requested_by_me", this can be true only when that
        // filter was saved for the portal. For an agent on the requester portal the default is
        // used, so the result there is false.
        TicketFilter selectedFilter = getSavedOrDefaultFilter(portal);

        boolean isAgent = currentUser.isAgent();
        // Becomes true if any workspace gives the agent scopes covering all tickets, which hides
        // the option.
        boolean isAgentHasAllProperties = UserDetail2ExtensionKt.doesAgentScopesInAnyWorkspaceSupportAllTickets(currentUserDetails);
        boolean isSavedFilterIsRequestedByMe = "requested_by_me".equals(selectedFilter.getId());

        return isAgent && !isAgentHasAllProperties && isSavedFilterIsRequestedByMe;
    }

    private Single validateNotesAndReverse(@NonNull List<TicketNote> notes) {
        return Single.create(emitter -> {
            // Reverses the given list in place and emits the same instance; here it receives the
            // fresh list built by toList, so no caller-held list is changed.
            Collections.reverse(notes);
            emitter.onSuccess(notes);
        });
    }
}
