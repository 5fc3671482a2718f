/*
 * Runs the ticket list screen: it loads tickets page by page, changes them one at a time or in
 * bulk, and saves filters and sort order. Tickets come from one of three sources: the agent list,
 * the agent list narrowed by custom filter ids, or the requester list. Each result is cached by
 * display id in ticketsById, and its mapped row is appended to ticketItems. Every page load goes
 * through the pagingHandle subject. reloadTickets sets pageNumber to 1 and emits 1, and
 * loadNextPage emits the current pageNumber. Most state is shared across calls: currentFilter,
 * customFilterSelected, selectedFilterIds, the sort fields and the two ticket caches.
 * loadUnreadCount must create the subject before any reload can fetch anything.
 */
package app.ticket.presenter;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.ticket.mapper.FilterSectionConverter;
import app.ticket.mapper.StatusUpdateConverter;
import app.ticket.mapper.TicketFilterSectionConverter;
import app.ticket.mapper.TicketActionConverter;
import app.ticket.mapper.TicketItemMapper;
import app.ticket.mapper.TicketSortOptionMapper;

import app.ticket.SaveTicketFiltersParams;
import app.ticket.FilterResponse;

import app.ticket.mapper2.GetAgentTicketListParamMapper;
import app.ticket.mapper2.QuickActionErrorMapper;
import app.ticket.mapper2.TicketQueryMapper;

import ticket.viewmodel.CustomTicketListItem;
import ticket.viewmodel.TicketGroup;
import ticket.viewmodel.TicketListBulkActionsViewModel;
import ticket.viewmodel.TicketUpdateStatusResultViewModel;
import ticket.viewmodel.ViewSettingItem;

import app.ui.TicketListView;

import app.ticket.banner.BannerType;
import app.ticket.filter.CustomFilterUtils;
import app.ticket.flutter.TicketFlutterInteractor;
import app.ticket.formfields.TicketFormFieldChoicesKt;

import ticket.content.TicketConstants2;
import ticket.content.TicketUtils;

import io.reactivex.subjects.PublishSubject;

import app.analytics2.AnalyticsTracker;

import app.ticket.detail.TicketListScreen;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.Filter;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;
import com.talnero.helpdesk.domain.ticket.exceptions.TicketActionFailedError;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketPortalInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.model.TicketAction;
import com.talnero.helpdesk.domain.ticket.model.TicketCreateFormDomainModel;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.ticket.interactor.TicketFlutterInteractorExtensionsKt;
import com.talnero.helpdesk.v2.domain.ticket.usecase.AgentTicketListV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.GetTicketSortUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.RequesterTicketListV1BridgeUseCase;
import com.talnero.helpdesk.v2.domain.ticket.usecase.extension.TicketSupportPortalInteractorExtensionKt;

import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment;
import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.supportportal.domain.usecase.ticket.model.GetRequesterTicketListParam;
import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.features.ticket.data.model.TicketFilterDetailResponse;
import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.domain.model.CloseTicketsError;
import talnero.features.ticket.domain.model.MoveError;
import talnero.features.ticket.domain.model.MoveErrorCode;
import talnero.features.ticket.domain.model.LantaRixError;
import talnero.features.ticket.domain.model.PickUpTicketsError;
import talnero.features.ticket.domain.model.QuickActionAgentError;
import talnero.features.ticket.domain.model.QuickActionError;
import talnero.features.ticket.domain.model.TicketDetailsWithFormFields;
import talnero.features.ticket.domain.usecase.MoveTicketWorkspaceUseCase;
import talnero.features.ticket.domain.usecase.actions.CloseTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteForeverTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.DeleteTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.PickUpTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionAgentGroupUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionPriorityUseCase;
import talnero.features.ticket.domain.usecase.actions.QuickActionStatusUseCase;
import talnero.features.ticket.domain.usecase.actions.RestoreTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.SpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.actions.UnSpamTicketsUseCase;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.list.ClearTicketFilterListUseCase;
import talnero.features.ticket.domain.usecase.list.GetTicketFilterDetailUseCase;
import talnero.features.ticket.domain.usecase.list.model.GetAgentTicketListParam;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;
import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldProperty;
import talnero.libraries.user.data.model.user.User;

import account.Option;
import account.OptionsSection;

import app.error.MessageException;
import kotlin.Unit;
import app.form.fields.FormPresentationUtil;
import app.formfield.FormFieldMapper;
import app.formfield.VisibilityOption;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import lantarix.LantaRixArgs;
import lantarix.LantaRixResult;
import app.logging.Logger2;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every view call casts the stored view to TicketListScreen. attachView and bindView therefore
 * expect that screen type, and most view calls check the view for null first.
 */
public class TicketListPresenter extends BaseAccountPresenter implements TicketListView {
    /**
     * Log tag for paging-subject errors and announcement load errors.
     */
    private static final String TAG = "S4.T4";
    private TicketInteractor ticketInteractor;
    private TicketPortalInteractor ticketPortalInteractor;
    private AnnouncementInteractor announcementInteractor;
    private QuickActionStatusUseCase quickActionStatusUseCase;
    private QuickActionPriorityUseCase quickActionPriorityUseCase;
    private QuickActionAgentGroupUseCase quickActionAgentGroupUseCase;
    private DeleteTicketsUseCase deleteTicketsUseCase;
    private DeleteForeverTicketsUseCase deleteForeverTicketsUseCase;
    private RestoreTicketsUseCase restoreTicketsUseCase;
    private SpamTicketsUseCase spamTicketsUseCase;
    private UnSpamTicketsUseCase unSpamTicketsUseCase;
    private PickUpTicketsUseCase pickUpTicketsUseCase;
    private CloseTicketsUseCase closeTicketsUseCase;
    private MoveTicketWorkspaceUseCase lantaRixUseCase;
    /**
     * Maps each Ticket to the CustomTicketListItem row the screen shows. All three list paths call
     * it through mapAsync after caching the Ticket.
     */
    private TicketItemMapper ticketDetailMapper;
    private TicketFilterSectionConverter ticketFilterConverter;
    private TicketActionConverter bulkActionsMapper;
    private AnalyticsTracker analytics;
    private Portal portal;
    /**
     * The active filter. When it is null at bind time, bindView loads the saved custom filter ids
     * instead. loadFilterAndSort and getCurrentFilter fall back to defaultFilter when it is
     * missing. loadTickets and several view calls read its id or name without a null check.
     */
    private Option currentFilter;
    private StatusUpdateConverter ticketFormMapper;
    private FSCommonInteractor commonInteractor;
    private SettingsInteractor settingsInteractor;
    /**
     * The next page to request. reloadTickets sets it to 1, and only a non-empty page advances it.
     */
    private int pageNumber;
    /**
     * When true, agent lists load through loadCustomTickets with selectedFilterIds.
     * applySavedFilters and applyCustomFilterOrSort set it, and applySelectedFilter clears it.
     * loadFilters also branches on it.
     */
    private boolean customFilterSelected;
    /**
     * Custom filter ids as the view passed them. It is null outside custom mode. selectedIdsString
     * derives a workspace id from it, and the save flows send it along unchanged.
     */
    private List selectedFilterIds;
    private QuickActionErrorMapper errorMapper;
    /**
     * Bulk actions allowed for this portal. It stays null until the asynchronous loadBulkActions
     * completes, so getBulkActions can return null right after binding.
     */
    private TicketListBulkActionsViewModel bulkActions;
    private Context context;
    /**
     * Domain tickets from the loaded pages, keyed by display id. It is cleared when page 1 loads.
     * Close, move, merge and quick actions look tickets up here to get fields the row lacks.
     * Lookups for tickets on pages not yet loaded return null.
     */
    private Map<String, Ticket> ticketsById = new LinkedHashMap<>();
    /**
     * Mapped rows in screen order. The view passes row positions into it for status, priority and
     * responder edits. It is cleared on page 1 and appended to in onTicketsLoaded.
     */
    private List<CustomTicketListItem> ticketItems = new ArrayList<>();
    /**
     * Long ticket ids chosen for a move. moveTickets sets it and moveSelectedTickets reads it.
     * onLantaRixSuccess clears it after the success message.
     */
    private List selectedTicketIds;
    private String userId;
    /**
     * True only for non-agent users whose details allow all tickets from their associated
     * departments. It controls whether loadDepartmentFilter shows the department label.
     */
    private boolean canSeeAllDepartmentTickets;
    private boolean isUserAgent;
    /**
     * Department option for non-agent users. Its id is sent as the workspace id of requester list
     * requests. loadDepartmentFilter sets it during bindView, and selectDepartmentFilter replaces
     * it.
     */
    private Option departmentFilter;
    private FilterSectionConverter listMapper;
    private TicketSortOptionMapper ticketListMapper;
    /**
     * Additional actions returned by the most recent status update, as stored by
     * storeFilterResult. applyStatusResult checks whether it is empty, and showTicketDetails
     * passes it to the quick action form.
     */
    private List actionOptionsList;
    private boolean hasExpandState;
    /**
     * Page-number stream created by loadUnreadCount. reloadTickets skips the emission while it is
     * null. loadNextPage emits without that check.
     */
    private PublishSubject<Integer> pagingHandle;
    /**
     * Sort field and direction. They are null until loadFilterAndSort, a filter detail or
     * applyCustomFilterOrSort fills them, and getSortBy and getSortType substitute defaults
     * meanwhile.
     */
    private TicketSortOrderBy sortOrderBy;
    private TicketCreateFormDomainModel createForm;
    private TicketSortOrderType sortOrderType;
    /**
     * These three handles let a new request of the same kind dispose the previous one. Because of
     * listDisposable, a newer page load cancels any page still in flight.
     */
    private Disposable departmentDisposable;
    private Disposable listDisposable;
    private Disposable sortDisposable;
    /**
     * Quick action form data used only while the TICKET_LIST_QUICK_ACTION_FORM_API_V2 flag is on.
     * It stays null until loadCreateForm delivers it.
     */
    private List quickActionOptions;
    private AgentTicketListV1BridgeUseCase agentTicketListUseCase;
    private AgentsGroupsRelationUseCase agentsGroupsUseCase;
    private GetTicketFilterDetailUseCase filterDetailUseCase;
    private RequesterTicketListV1BridgeUseCase requesterTicketListUseCase;
    private GetTicketSortUseCase sortUseCase;
    private TicketSupportPortalInteractor supportPortalInteractor;
    private TicketDetailsAgentWithFormFieldsUseCase ticketDetailsUseCase;
    /**
     * Mapper that loadCustomTickets runs through mapBlocking to turn its Input into
     * GetAgentTicketListParam.
     */
    private GetAgentTicketListParamMapper ticketListRepository;
    private TicketFlutterInteractor filterSaveInteractor;
    /**
     * Mapper that turns a TicketQueryMapper.Input into the SaveTicketFiltersParams used by both
     * save flows.
     */
    private TicketQueryMapper quickActionBulkUseCase;
    private ClearTicketFilterListUseCase clearFilterListUseCase;
    private GetTicketCreateFormAgentUseCase createFormUseCase;

    /**
     * Only stores collaborators and flags. No request starts until bindView runs. The user id and
     * agent flag are read once here, so later changes to the user are not seen by this instance.
     */
    public TicketListPresenter(
            Context context,
            UserInteractor userInteractor,
            TicketInteractor ticketInteractor,
            SettingsInteractor settingsInteractor,
            TicketPortalInteractor ticketPortalInteractor,
            AnnouncementInteractor announcementInteractor,
            FSCommonInteractor commonInteractor,
            QuickActionStatusUseCase quickActionStatusUseCase,
            QuickActionPriorityUseCase quickActionPriorityUseCase,
            QuickActionAgentGroupUseCase quickActionAgentGroupUseCase,
            DeleteTicketsUseCase deleteTicketsUseCase,
            DeleteForeverTicketsUseCase deleteForeverTicketsUseCase,
            RestoreTicketsUseCase restoreTicketsUseCase,
            SpamTicketsUseCase spamTicketsUseCase,
            UnSpamTicketsUseCase unSpamTicketsUseCase,
            PickUpTicketsUseCase pickUpTicketsUseCase,
            CloseTicketsUseCase closeTicketsUseCase,
            AnalyticsTracker analytics,
            TicketActionConverter bulkActionsMapper,
            TicketItemMapper ticketDetailMapper,
            TicketFilterSectionConverter ticketFilterConverter,
            FilterSectionConverter listMapper,
            TicketSortOptionMapper ticketListMapper,
            StatusUpdateConverter ticketFormMapper,
            MoveTicketWorkspaceUseCase lantaRixUseCase,
            QuickActionErrorMapper errorMapper,
            Portal portal,
            Option currentFilter,
            boolean hasExpandState,
            AgentTicketListV1BridgeUseCase agentTicketListUseCase,
            AgentsGroupsRelationUseCase agentsGroupsUseCase,
            RequesterTicketListV1BridgeUseCase requesterTicketListUseCase,
            GetTicketSortUseCase sortUseCase,
            TicketSupportPortalInteractor supportPortalInteractor,
            GetTicketFilterDetailUseCase filterDetailUseCase,
            TicketDetailsAgentWithFormFieldsUseCase ticketDetailsUseCase,
            GetAgentTicketListParamMapper ticketListRepository,
            TicketFlutterInteractor filterSaveInteractor,
            TicketQueryMapper quickActionBulkUseCase,
            ClearTicketFilterListUseCase clearFilterListUseCase,
            GetTicketCreateFormAgentUseCase createFormUseCase) {
        super(userInteractor);

        this.customFilterSelected = false;
        this.context = context;
        this.portal = portal;
        this.currentFilter = currentFilter;
        this.hasExpandState = hasExpandState;
        this.ticketInteractor = ticketInteractor;
        this.settingsInteractor = settingsInteractor;
        this.ticketPortalInteractor = ticketPortalInteractor;
        this.quickActionStatusUseCase = quickActionStatusUseCase;
        this.quickActionPriorityUseCase = quickActionPriorityUseCase;
        this.quickActionAgentGroupUseCase = quickActionAgentGroupUseCase;
        this.deleteTicketsUseCase = deleteTicketsUseCase;
        this.deleteForeverTicketsUseCase = deleteForeverTicketsUseCase;
        this.restoreTicketsUseCase = restoreTicketsUseCase;
        this.spamTicketsUseCase = spamTicketsUseCase;
        this.unSpamTicketsUseCase = unSpamTicketsUseCase;
        this.pickUpTicketsUseCase = pickUpTicketsUseCase;
        this.closeTicketsUseCase = closeTicketsUseCase;
        this.ticketDetailMapper = ticketDetailMapper;
        this.ticketFilterConverter = ticketFilterConverter;
        this.bulkActionsMapper = bulkActionsMapper;
        this.analytics = analytics;
        this.ticketFormMapper = ticketFormMapper;
        this.commonInteractor = commonInteractor;
        this.errorMapper = errorMapper;
        // Cached for loadSortFilter, loadDepartmentFilters and saveAsNewFilter, which all use the
        // value captured at construction.
        userId = userInteractor.getUserId();
        isUserAgent = userInteractor.isUserAgent();
        this.listMapper = listMapper;
        this.ticketListMapper = ticketListMapper;
        this.announcementInteractor = announcementInteractor;
        this.lantaRixUseCase = lantaRixUseCase;
        this.agentTicketListUseCase = agentTicketListUseCase;
        this.agentsGroupsUseCase = agentsGroupsUseCase;
        this.filterDetailUseCase = filterDetailUseCase;
        this.requesterTicketListUseCase = requesterTicketListUseCase;
        this.sortUseCase = sortUseCase;
        this.supportPortalInteractor = supportPortalInteractor;
        this.ticketDetailsUseCase = ticketDetailsUseCase;
        this.ticketListRepository = ticketListRepository;
        this.filterSaveInteractor = filterSaveInteractor;
        this.quickActionBulkUseCase = quickActionBulkUseCase;
        this.clearFilterListUseCase = clearFilterListUseCase;
        this.createFormUseCase = createFormUseCase;

        // Short-circuiting keeps getUserDetail from being called for agents. The flag is false for
        // every agent.
        this.canSeeAllDepartmentTickets = !userInteractor.isUserAgent() && userInteractor.getUserDetail().getCanSeeAllTicketsFromAssociatedDepartments();
    }

    /**
     * The cast throws ClassCastException for any ErrorView that is not a TicketListScreen.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((TicketListScreen) view);
    }

    /**
     * Attaches first so that the view is set before the helpers below check it for null. It then
     * takes one of two startup paths, depending on whether a filter was passed in, and ends with
     * the loads every bind needs.
     */
    public void bindView(TicketListScreen view) {
        super.attachView(view);

        // With a preset filter, its id is stored as the selected filter first. refreshFilters then
        // does the full filter, sort, paging and first-page setup.
        if (currentFilter != null) {
            Disposable c_ = ticketPortalInteractor.setSelectedFilter(portal, currentFilter.getId())
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                            this::refreshFilters,
                            this::onRequestError
                    );
            disposables.add(c_);
        } else {
            // Errors from reading the saved custom filter ids are logged and replaced by an empty
            // list. Such a failure therefore still reaches applySavedFilters as "no custom filter"
            // rather than onRequestError.
            Disposable c_ = ticketPortalInteractor.getSavedCustomFilter(portal)
                    .doOnError(TicketListPresenter::logFilterError)
                    .onErrorReturnItem(new ArrayList<>())
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            list -> applySavedFilters(view, list),
                            this::onRequestError
                    );
            disposables.add(c_);
            // These run at once, alongside the saved filter lookup. applySavedFilters runs the
            // same steps again when the lookup finishes, and its loadUnreadCount replaces the
            // paging subject made here.
            loadUnreadCount();
            loadBulkActions();
            updateBanner();
        }
        // Announcements are loaded only for agents whose home page setting is the ticket list.
        if (userInteractor.getUser().getUserType() == User.UserType.AGENT &&
                settingsInteractor.getHomePageSetting() == SettingsDomainConstants.HomePage.TICKET) {
            loadAnnouncements();
        }
        // These run on both startup paths. loadDepartmentFilter sets departmentFilter, which
        // requester page loads read for non-agent users.
        loadDepartmentFilter();
        updateExpandState();
        updateEmptyState();
        loadCreateForm();
        loadFilterList();
    }

    /**
     * loadFilterAndSort runs first so currentFilter is non-null before its name is read. A
     * non-empty id list switches to custom mode. An empty list leaves the mode unchanged and loads
     * the plain filter.
     */
    private void applySavedFilters(TicketListScreen view, List filterIds) {
        loadFilterAndSort();
        if (!filterIds.isEmpty()) {
            selectedFilterIds = filterIds;
            customFilterSelected = true;
            view.setCustomFilterApplied(true, currentFilter.getName());
        }
        loadUnreadCount();
        updateEmptyState();
        loadBulkActions();
        updateBanner();
        reloadTickets();
    }

    /**
     * Same sequence as applySavedFilters without the custom-filter step. loadUnreadCount runs
     * before reloadTickets so the emission of page 1 has a subscriber.
     */
    private void refreshFilters() {
        loadFilterAndSort();
        loadUnreadCount();
        updateEmptyState();
        loadBulkActions();
        updateBanner();
        reloadTickets();
    }

    /**
     * Each id must be a decimal number. Long.parseLong throws NumberFormatException otherwise, and
     * the error reaches the subscriber's error handler.
     */
    private static List toLongIds(List<String> ids) {
        return ids.stream().map(Long::parseLong).collect(Collectors.toList());
    }

    /**
     * Fetches the allowed action set, converts it into the bulk-actions view model and stores it.
     * Failures go to onRequestError, and bulkActions keeps its previous value.
     */
    private void loadBulkActions() {
        Single<Set<TicketAction>> singleActions = ticketPortalInteractor.fetchBulkActions(portal);
        Disposable c_ = singleActions.flatMap(actions -> bulkActionsMapper.convertActions(actions))
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::setBulkActions, this::onRequestError);
        disposables.add(c_);
    }

    private void setBulkActions(TicketListBulkActionsViewModel actions) {
        this.bulkActions = actions;
    }

    @Override
    public TicketListBulkActionsViewModel getBulkActions() {
        return bulkActions;
    }

    @Override
    public TicketSortOrderBy getSortBy() {
        // A null sort field means created date. getSortType treats a null direction as descending,
        // so an unset sort requests newest-created first.
        return sortOrderBy == null ? TicketSortOrderBy.DATE_CREATED : sortOrderBy;
    }

    public TicketSortOrderType getSortType() {
        return sortOrderType == null ? TicketSortOrderType.DESCENDING : sortOrderType;
    }

    /**
     * A sort already held in memory wins over the stored one, so storage is read only while
     * sortOrderBy is unset or its value is blank.
     */
    private void loadFilterAndSort() {
        if (currentFilter == null || StringUtils.isBlank(currentFilter.getName())) {
            // A blank name counts as missing, so a filter without a name is replaced by the stored
            // or default filter.
            currentFilter = defaultFilter();
        }
        if (sortOrderBy == null || StringUtils.isBlank(sortOrderBy.getValue())) {
            String order = ticketPortalInteractor.getSavedOrDefaultSortFilter(portal);
            // The saved sort string has the form "<orderBy>,<orderType>", the same form
            // selectFilter and applyCustomFilterOrSort write with "%s,%s". Without a comma, sortData[1]
            // throws ArrayIndexOutOfBoundsException.
            String[] sortData = order.split(",");
            sortOrderBy = TicketSortOrderBy.Companion.getTicketFilterSortBy(sortData[0]);
            sortOrderType = TicketSortOrderType.Companion.getTicketFilterSortOrder(sortData[1]);
        }
        updateFilterVisibility();
        showSortOrder(sortOrderBy);
    }

    /**
     * Reads sortOrderBy directly, not getSortBy. A null sort is passed to the view as null.
     */
    private void showSortOrder(TicketSortOrderBy sort) {
        if (view != null) {
            ((TicketListScreen) view).setSortOrder(sort);
        }
    }

    /**
     * Called only from bindView after attach, where view is already set, so no null check is made.
     */
    private void updateExpandState() {
        ((TicketListScreen) view).setExpandState(hasExpandState);
    }

    /**
     * Bulk selection is enabled only on the agent portal and outside the archived filter.
     */
    private void updateEmptyState() {
        if (view != null) {
            if (portal == Portal.AGENT_PORTAL && !isArchivedFilter()) {
                ((TicketListScreen) view).enableBulkSelection();
            } else {
                ((TicketListScreen) view).disableBulkSelection();
            }
        }
    }

    /**
     * Two known filter ids get localized display names, and other ids keep their stored name.
     * Every result carries position -1 and the stored default flag.
     */
    private Option defaultFilter() {
        TicketFilter filter = ticketPortalInteractor.getSavedOrDefaultFilter(portal);
        if ("new_and_my_open".equals(filter.getId())) {
            String filterName = TemplateRenderer.INSTANCE
                    .render(context.getString(R.string.new_and_open));
            return new Option(filterName, filter.getId(), filter.getDefault(), -1);
        } else if ("open_or_pending".equals(filter.getId())) {
            return new Option(context.getString(R.string.ticket_open_and_pending), filter.getId(), filter.getDefault(), -1);
        } else {
            return new Option(filter.getName(), filter.getId(), filter.getDefault(), -1);
        }
    }

    /**
     * The archived banner takes precedence. The support portal banner shows only when the
     * interactor allows it for this portal, and otherwise the banner is hidden.
     */
    private void updateBanner() {
        if (view != null) {
            if (this.isArchivedFilter()) {
                ((TicketListScreen) view).showBanner(BannerType.ARCHIVED_BANNER);
            } else if (ticketPortalInteractor.canShowViewInSupportPortalOption(portal)) {
                ((TicketListScreen) view).showBanner(BannerType.SUPPORT_PORTAL_BANNER);
            } else {
                ((TicketListScreen) view).hideBanner();
            }
        }
    }

    /**
     * The selected filter is always shown, and showFilter only controls the extra display. It is
     * false outside the agent portal, for the listed special filter ids, for the archived filter,
     * and when the saved filter is marked advanced. Example: on the agent portal with
     * currentFilter id "spam", the negated OR is false, so showFilter is false.
     */
    private void updateFilterVisibility() {
        if (view != null) {
            boolean showBulkActions = portal == Portal.AGENT_PORTAL;
            boolean showFilter = !("spam".equals(currentFilter.getId()) ||
                    "deleted".equals(currentFilter.getId()) ||
                    "monitored_by".equals(currentFilter.getId()) ||
                    "can_respond_to".equals(currentFilter.getId()) ||
                    "ticket_shared_with_me".equals(currentFilter.getId()) ||
                    isArchivedFilter() ||
                    ticketPortalInteractor.isSavedFilterAdvancedFilter(portal)) &&
                    showBulkActions;
            ((TicketListScreen) view).showSelectedFilter(currentFilter, showFilter);
        }
    }

    /**
     * Null-safe, so it can run before currentFilter is set and then returns false.
     */
    private boolean isArchivedFilter() {
        return currentFilter != null && "archived_tickets".equals(currentFilter.getId());
    }

    /**
     * The list itself is discarded by ignoreElement. Only the fetch and the reporting of its
     * errors matter here.
     */
    private void loadFilterList() {
        Disposable c_ = ticketPortalInteractor.getFilterList(portal)
                .ignoreElement()
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> noOp(),
                        this::onRequestError
                );
        disposables.add(c_);
    }

    /**
     * Shows progress, then requests the sort options for this portal. Any earlier sort request
     * still running is disposed so only the newest result reaches showTickets. Both the result and
     * the error path hide progress.
     */
    private void loadSortFilter() {
        if (view != null) {
            ((TicketListScreen) view).showProgress();
            if (userId != null) {
                if (sortDisposable != null) {
                    sortDisposable.dispose();
                }
                GetTicketSortUseCase.Param param = new GetTicketSortUseCase
                        .Param(portal);
                sortDisposable = NonFailableUseCaseExtensionKt.invokeRX(sortUseCase, param)
                        .flatMap(list -> toSortList(list))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                sortOptions -> showTickets(sortOptions),
                                error -> handleSortError(error)
                        );
                disposables.add(sortDisposable);
            }
        }
    }

    /**
     * Same pattern as loadSortFilter, for the requester's departments. The raw list becomes Filter
     * entries, then sections through listMapper, and showDepartmentFilters displays them.
     */
    private void loadDepartmentFilters() {
        if (view != null) {
            ((TicketListScreen) view).showProgress();
            if (userId != null) {
                if (departmentDisposable != null) {
                    departmentDisposable.dispose();
                }
                departmentDisposable = TicketSupportPortalInteractorExtensionKt
                        .getDepartmentFiltersForRequesterRX(supportPortalInteractor)
                        .map(this::toDepartmentFilterList)
                        .flatMap(list -> toDepartmentSections(list))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                filters -> showDepartmentFilters(filters),
                                error -> handleDepartmentError(error)
                        );
                disposables.add(departmentDisposable);
            }
        }
    }

    private List toDepartmentFilterList(List<TicketSupportPortalDepartment> departments) {
        return toDepartmentFilters(departments);
    }

    /**
     * An empty input gives an empty list with no "All" entry. Otherwise every department comes
     * first and a selected "All" entry with id "0" is appended. Example: departments 4 and 9 give
     * three filters: "4", "9", then "0".
     */
    private List toDepartmentFilters(List<TicketSupportPortalDepartment> list) {
        List filters = new ArrayList();
        if (!list.isEmpty()) {
            for (TicketSupportPortalDepartment department : list) {
                filters.add(new Filter(String.valueOf(department.getId()), department.getName(), false));
            }
            filters.add(new Filter("0", context.getString(R.string.cf_type_all), true));
        }
        return filters;
    }

    /**
     * Builds two sections. The first has no title and holds "Me" (only when the user may edit
     * tickets in that workspace) and "Nobody", whose id is null. The second holds the agents. An
     * option equal to the "Me" entry is taken out of the passed list, which changes the caller's
     * list, so the user appears once.
     */
    private List buildResponderFilters(List options, String ticketWorkspaceId) {
        List filters = new ArrayList();
        List sectionItems = new ArrayList();
        if (this.userInteractor.canEditTicketProperties(ticketWorkspaceId)) {
            Option userItem = new Option(context.getString(R.string.agent_me), userInteractor.getUserId());
            sectionItems.add(userItem);
            if (options.contains(userItem)) {
                options.remove(userItem);
            }
        }

        // The "Nobody" option has a null id. updateResponder then sends a null responder id
        // instead of parsing one.
        sectionItems.add(new Option(TemplateRenderer.INSTANCE.render(context
                .getString(R.string.agent_nobody)), null));
        filters.add(new OptionsSection("", sectionItems));
        filters.add(new OptionsSection(TemplateRenderer.INSTANCE.render(context
                .getString(R.string.cf_type_agents)), options));
        return filters;
    }

    private void handleDepartmentError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void handleSortError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * Used only on the agent portal. Success and failure both end in selectFilter, so a failed
     * detail lookup still selects the filter with advanced false and no workspace.
     */
    private void loadFilterDetail(Option filter) {
        GetTicketFilterDetailUseCase.Param param = new GetTicketFilterDetailUseCase.Param(filter.getId());
        Disposable c_ = UseCaseExtensionKt.invokeRX(filterDetailUseCase, param)
                .compose(Schedulers.completableSchedulers())
                .subscribe(response -> onFilterDetailLoaded(filter, response),
                        error -> onFilterDetailError(filter, error));
        disposables.add(c_);
    }

    private void onFilterDetailLoaded(Option filter, TicketFilterDetailResponse response) {
        applyFilterDetail(response, filter);
    }

    /**
     * A null response keeps the defaults. A response order field replaces sortOrderBy right away,
     * but sortOrderType is left as it was.
     */
    private void applyFilterDetail(TicketFilterDetailResponse response, Option filter) {
        boolean advanced = false;
        Long workspaceId = null;
        if (response != null) {
            advanced = response.getAdvanced();
            workspaceId = response.getWorkspaceId();
            String orderBy = response.getOrderBy();
            if (orderBy != null) {
                sortOrderBy = TicketSortOrderBy.Companion.getTicketFilterSortBy(orderBy);
                showSortOrder(sortOrderBy);
            }
        }
        selectFilter(filter, advanced, workspaceId);
    }

    private void onFilterDetailError(Option filter, Throwable error) {
        applyFilterDetail(null, filter);
    }

    /**
     * The filter and the current sort are saved together. mergeArray completes only after both
     * Completables finish, and either error goes to onRequestError without switching to the new
     * filter.
     */
    private void selectFilter(Option filter, boolean advanced, Long workspaceId) {

        Completable completable = ticketPortalInteractor.setSelectedFilter(
                portal,
                new TicketFilter(filter.getId(),
                        filter.getName(),
                        filter.isDefault(), advanced, workspaceId)
        );

        Disposable c_ = Completable.mergeArray(
                completable,
                ticketPortalInteractor.setSelectedSortFilter(
                        portal,
                        String.format("%s,%s", getSortBy().getValue(), getSortType().getValue())
                ))
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> {
                            applySelectedFilter(filter);
                        }, this::onRequestError
                );
        disposables.add(c_);
    }

    /**
     * Switching to a plain filter leaves custom mode and drops the custom ids before the reload,
     * so loadTickets takes the non-custom agent path.
     */
    private void applySelectedFilter(Option filter) {
        this.currentFilter = filter;
        customFilterSelected = false;
        selectedFilterIds = null;
        ((TicketListScreen) view).setCustomFilterApplied(false, filter.getName());
        updateFilterVisibility();
        updateBanner();
        reloadTickets();
        updateEmptyState();
        loadBulkActions();
    }

    @Override
    public void reloadTickets() {
        if (view != null) {
            // pageNumber is reset even when pagingHandle is still null, but no load starts until a
            // subject exists and something emits.
            pageNumber = 1;
            if (pagingHandle != null) {
                pagingHandle.onNext(1);
            }
        }
    }

    private void refreshList() {
        reloadTickets();
    }

    private void refreshAfterDepartment() {
        reloadTickets();
    }

    /**
     * Page 1 clears both caches and the screen before the request. The previous page request is
     * disposed first, so only the newest page result is applied. Agents outside the requester
     * portal use the agent or custom path. Agents inside it use the requester list with workspace
     * "0". Other users use the requester list with their department id.
     */
    private void loadTickets(int page) {
        if (view != null) {
            // Assumes currentFilter is set. Filter setup runs before the first emission on both
            // bind paths.
            String filterId = currentFilter.getId();
            if (listDisposable != null) {
                listDisposable.dispose();
            }
            if (page == 1) {
                this.ticketsById.clear();
                this.ticketItems.clear();
                ((TicketListScreen) view).clearTickets();
            }
            ((TicketListScreen) view).showLoading(page);
            if (isUserAgent) {
                if (portal != Portal.REQUESTER_PORTAL) {
                    if (!customFilterSelected) {
                        loadAgentTickets(filterId, page, getSortBy(), getSortType());
                    } else {
                        loadCustomTickets(filterId, selectedFilterIds, getSortBy(), getSortType(), page);
                    }
                } else {
                    loadRequesterTickets(filterId, page, getSortBy(), getSortType(), "0");
                }
            } else {
                // departmentFilter must already be set, which loadDepartmentFilter does during
                // bindView.
                loadRequesterTickets(filterId, page, getSortBy(), getSortType(), departmentFilter.getId());
            }
        }
    }

    /**
     * The use case returns a list, which is flattened into single tickets. Each ticket is cached
     * by display id and mapped to a row, and the rows are gathered back into one list for
     * onTicketsLoaded.
     */
    private void loadAgentTickets(String id, int ticketsPage, TicketSortOrderBy sort, TicketSortOrderType sortType) {
        if (view != null) {
            GetAgentTicketListParam agentTicketsParams = new GetAgentTicketListParam(id, sort, sortType, "", ticketsPage);
            // The chained assignment keeps the handle in listDisposable, so the next loadTickets
            // can cancel it. It is also registered with disposables for teardown.
            Disposable c_ = listDisposable = UseCaseExtensionKt.invokeRX(agentTicketListUseCase, agentTicketsParams)
                    .toObservable()
                    .flatMapIterable(TicketListPresenter::asIterableOf)
                    .flatMapSingle(this::cacheTicketForList)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::onTicketsLoaded,
                            this::handleLoadError
                    );
            disposables.add(c_);
        }
    }

    /**
     * The Input is mapped into agent list params with the custom filter ids. The request and the
     * caching and mapping then match loadAgentTickets.
     */
    private void loadCustomTickets(String id, List filterIds, TicketSortOrderBy sort, TicketSortOrderType sortType, int currentPage) {
        if (view != null) {
            GetAgentTicketListParamMapper.Input input = new GetAgentTicketListParamMapper.Input(id, sort, sortType, filterIds, currentPage);
            Disposable c_ = listDisposable = SuspendMapperKt.mapBlocking(ticketListRepository, input)
                    .flatMap(params -> fetchAgentTickets(params))
                    .toObservable()
                    .flatMapIterable(TicketListPresenter::asIterable)
                    .flatMapSingle(this::cacheTicketForSelection)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(this::onTicketsLoaded,
                            this::handleLoadError);
            disposables.add(c_);
        }
    }

    /**
     * workspaceId is "0" for agents viewing the requester portal and the department id for other
     * users.
     */
    private void loadRequesterTickets(String id, int ticketsPage, TicketSortOrderBy sort, TicketSortOrderType sortType, String workspaceId) {
        if (view != null) {
            GetRequesterTicketListParam requestParams = new GetRequesterTicketListParam(id, sort, sortType, workspaceId, ticketsPage);
            Disposable c_ = listDisposable = UseCaseExtensionKt.invokeRX(requesterTicketListUseCase, requestParams)
                    .toObservable()
                    .flatMapIterable(TicketListPresenter::asIterableForm)
                    .flatMapSingle(this::cacheTicketForDetail)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::onTicketsLoaded,
                            this::handleLoadError
                    );
            disposables.add(c_);
        }
    }

    /**
     * pageNumber still holds the page just loaded, because it advances only at the end, so
     * hideLoading and the page-1 analytics check refer to this page. Example: page 1 returns 20
     * rows, hideLoading(1) runs, and pageNumber becomes 2 after addTickets.
     */
    private void onTicketsLoaded(List tickets) {
        if (view != null) {
            ((TicketListScreen) view).hideLoading(pageNumber);
            ticketItems.addAll(tickets);
            // Expand and collapse show only on the agent portal, with at least one row loaded and
            // the interactor flag on. The check uses all rows so far, not just this page.
            if (portal.equals(Portal.AGENT_PORTAL)) {
                ((TicketListScreen) view).setArchivedView(isArchivedFilter());
                if (ticketItems.isEmpty()) {
                    ((TicketListScreen) view).hideExpandCollapse();
                } else if (ticketInteractor.isTicketExpandCollapseIconVisible()) {
                    ((TicketListScreen) view).showExpandCollapse(ticketInteractor.getTicketExpandCollapseState());
                } else {
                    ((TicketListScreen) view).hideExpandCollapse();
                }
            } else {
                ((TicketListScreen) view).hideExpandCollapse();
            }
            if (isArchivedFilter() && pageNumber == 1) {
                analytics.setScreenName("Ticket list- Viewed- List of archived tickets");
            }
            // An empty page leaves pageNumber unchanged, so a later loadNextPage asks for the same
            // page again.
            if (tickets.size() > 0) {
                ((TicketListScreen) view).addTickets(tickets);
                pageNumber++;
            } else {
                ((TicketListScreen) view).showNoMoreTickets();
            }
        }
    }

    /**
     * Receives the converted sort options and shows them with the effective sort field and
     * direction.
     */
    private void showTickets(List sortOptions) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            ((TicketListScreen) view).showSortOptions(sortOptions, getSortBy(), getSortType());
        }
    }

    private void showDepartment(String id){
        if(view != null){
            ((TicketListScreen)view).showDepartment(id);
        }
    }

    private void showDepartmentFilters(List filterList) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            ((TicketListScreen) view).showDepartmentFilterOptions(filterList);
        }
    }

    private void showFilterList(List filterList) {
        if (view != null) {
            ((TicketListScreen) view).showFilters(filterList, currentFilter);
        }
    }

    // Each emitted page number triggers loading of that page.
    void loadUnreadCount() {
        // Each call replaces pagingHandle with a new subject. Earlier subjects stay subscribed in
        // disposables but receive nothing more. observeOn moves each page load onto the main
        // thread scheduler.
        Disposable c_ = (pagingHandle = PublishSubject.create())
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(
                        this::loadTicketsPage,
                        TicketListPresenter::logPagingError
                );
        disposables.add(c_);
    }

    void loadTicketsPage(Integer page) {
        loadTickets(page);
    }

    private static void logPagingError(Throwable t) {
        Logger2.error(TAG, t);
    }

    /**
     * The feature flag chooses where choices come from: quickActionOptions when on, or createForm
     * when off. Every choice getter reads the same flag.
     */
    private void loadCreateForm() {
        // Only agents need the choices. The shared form fields stay empty for other users, so
        // choice getters return empty lists for them.
        if (view != null && userInteractor.isUserAgent()) {
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2)) {
                GetTicketCreateFormAgentUseCase.Param param = new GetTicketCreateFormAgentUseCase.Param(null);
                Disposable c_ = UseCaseExtensionKt.invokeRX(createFormUseCase, param)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(this::setQuickActionOptions, this::onCreateFormError);
                disposables.add(c_);
            } else {
                Disposable c_ = ticketInteractor.getTicketCreateForm(null, null)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                this::setCreateForm,
                                this::onCreateFormError
                        );
                disposables.add(c_);
            }
        }
    }

    /**
     * The form is stored only while a view is attached, so a form arriving after detach is
     * dropped.
     */
    private void setCreateForm(TicketCreateFormDomainModel form) {
        if (view != null) {
            createForm = form;
        }
    }

    private void onCreateFormError(Throwable error) {
        if (view != null) {
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * A failed first page is shown in the screen's error view. A later page shows a message
     * instead. pageNumber is not advanced, so the next loadNextPage asks for the same page.
     */
    private void handleLoadError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideLoading(pageNumber);
            handleError(error, (pageNumber == 1) ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    /**
     * Used by loadCustomTickets after the mapper has built the params.
     */
    private Single<List<? extends Ticket>> fetchAgentTickets(GetAgentTicketListParam param) {
        return UseCaseExtensionKt.invokeRX(agentTicketListUseCase, param);
    }

    @Override
    public void closeTickets(Map<Integer, CustomTicketListItem> tickets) {
        // Collects the cached Ticket for each selected row before the request. On failure the
        // failed ids are resolved against this map, and selected tickets not in the cache are left
        // out of it.
        Map<String, Ticket> failedTickets = new HashMap<>();
        for (CustomTicketListItem item : tickets.values()) {
            String ticketId = item.getDisplayId();
            if (ticketsById.get(ticketId) != null) {
                failedTickets.put(ticketId, ticketsById.get(ticketId));
            }
        }
        // Display ids are converted to Long. A non-numeric id fails the chain before the close
        // request is made.
        Disposable c_ = ticketIdsObservable(tickets)
                .map(TicketListPresenter::toLongIds)
                .flatMapCompletable(this::closeTicketsCompletable)
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> {
                            onTicketsClosed(tickets);
                        },
                        error -> handleTicketsError(failedTickets, error)
                );
        disposables.add(c_);
    }

    /**
     * CLOSE is among the actions that reload, so a successful close also refreshes the list.
     */
    private void onTicketsClosed(Map tickets) {
        showBulkActionSuccess(TicketUtils.BulkAction.CLOSE, tickets.size());
    }

    private CompletableSource closeTicketsCompletable(List ids) {
        return UseCaseExtensionKt.invokeRXCompletable(closeTicketsUseCase,
                new CloseTicketsUseCase.Param(ids));
    }

    /**
     * The selected ids are stored as Long values for moveSelectedTickets, which runs once the move
     * sheet returns a result.
     */
    private void moveTickets(Map<Integer, CustomTicketListItem> tickets) {
        if (view != null) {
            selectedTicketIds = tickets.values().stream()
                    .map(TicketListPresenter::toTicketId)
                    .collect(Collectors.toList());
            // The selection is stored above before the sheet opens, so the later result can be
            // matched to it.
            LantaRixArgs args = new LantaRixArgs(ModuleType.TICKETS);
            ((TicketListScreen) view).showLantaRix(args);
        }
    }

    /**
     * Only selected tickets found in the cache become merge entries. Their id and display id are
     * parsed as Long. With no cached selection the merge sheet is not shown at all.
     */
    private void mergeTickets(Map<Integer, CustomTicketListItem> tickets) {
        if (view != null) {
            List list = new ArrayList();
            for (CustomTicketListItem item : tickets.values()) {
                if (ticketsById.containsKey(item.getDisplayId())) {
                    Ticket ticket = ticketsById.get(item.getDisplayId());
                    list.add(new TicketMerge2(Long.parseLong(ticket.getId()),
                            Long.parseLong(ticket.getDisplayId()), ticket.getSubject(),
                            ticket.getTicketType(), ticket.getCreatedAt(),
                            ticket.getRequesterDisplayName(context)));
                }
            }
            if (!list.isEmpty()) {
                ((TicketListScreen) view).showMergeTickets(list);
            }
        }
    }

    /**
     * fromCallable builds the id list only when the chain is subscribed, not when this method is
     * called.
     */
    private Single<List<String>> ticketIdsObservable(Map<Integer, CustomTicketListItem> tickets) {
        return Single.fromCallable(() -> ticketIds(tickets));
    }

    /**
     * Ids follow the map's value iteration order, and the Integer keys are ignored.
     */
    private static List ticketIds(Map<Integer, CustomTicketListItem> tickets) {
        List<String> ids = new ArrayList();
        for (CustomTicketListItem item : tickets.values()) {
            ids.add(item.getDisplayId());
        }
        return ids;
    }

    @Override
    public void markAnnouncementsAsSeen(List<AnnouncementListItem> items) {
        if (view != null) {
            List<Long> ids = new ArrayList();
            for (AnnouncementListItem announcement : items) {
                ids.add(Long.valueOf(announcement.getId()));
            }
            announcementInteractor.markAnnouncementsAsSeen(ids);
            ((TicketListScreen) view).onAnnouncementsSeen();
        }
    }

    /**
     * Failures are only logged, so the screen shows no error for announcements.
     */
    private void loadAnnouncements() {
        if (view != null) {
            Disposable c_ = announcementInteractor.getUnreadAnnouncementsList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::showAnnouncements,
                            this::logLoadError
                    );
            disposables.add(c_);
        }
    }

    private void showAnnouncements(List<AnnouncementListItem> list) {
        if (view != null) {
            ((TicketListScreen) view).showAnnouncements(list);
            // The full list is shown first. The interactor then picks the unseen subset from that
            // same list for a separate display.
            List<AnnouncementListItem> unSeenList = announcementInteractor.getUnseenAnnouncementsFromTheList(list);
            ((TicketListScreen) view).showUnseenAnnouncements(unSeenList);
        }
    }

    private void logLoadError(Throwable error) {
        if (view != null) {
            Logger2.error(TAG, error);
        }
    }

    @Override
    public void showStatusOptions(int pos) {
        // getDisplayDetailsTitle is used as the ticket's workspace id for the permission check.
        // Nothing is shown when the user may not edit that workspace.
        if (view != null) {
            CustomTicketListItem item = ticketItems.get(pos);
            String ticketWorkspaceId = item.getDisplayDetailsTitle();
            if (userInteractor.canEditTicketProperties(ticketWorkspaceId)) {
                String status = item.getStatus();
                List<Option> statusOptions = statusOptions();
                for (Option option : statusOptions) {
                    // The current status is used as a regular expression that must match the whole
                    // option name. For plain text this marks only the option whose name equals the
                    // status and clears every other option.
                    if (option.getName().matches(status)) {
                        option.setSelected(true);
                    } else {
                        option.setSelected(false);
                    }
                }
                ((TicketListScreen) view).showStatusSheet(context.getString(R.string.list_status_sheet), statusOptions, pos);
            }
        }
    }

    @Override
    public void loadFilters() {
        if (view != null) {
            // Outside custom mode the filter list is fetched, converted and shown. In custom mode
            // no fetch happens and the custom filter options are shown instead.
            if (!customFilterSelected) {
                Disposable c_ = ticketPortalInteractor.getFilterList(portal)
                        .flatMap(ticketFilterConverter::toSingle)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                this::showFilterList,
                                this::onRequestError
                        );
                disposables.add(c_);
            } else {
                TicketFilter filter = ticketPortalInteractor.getSavedOrDefaultFilter(portal);
                // A missing saved workspace and a missing current workspace both default to "1".
                // Example: saved workspace 5, selected ids giving "5", and a non-default filter
                // make sharedViewIsDeletable false, so the view receives true.
                String savedSelectedWorkspaceId = filter.getWorkspaceId() != null ? filter.getWorkspaceId().toString() : "1";
                String currentSelectedWorkspaceId = selectedIdsString();
                String currentWorkspaceId = null != currentSelectedWorkspaceId ? currentSelectedWorkspaceId : "1";
                boolean sharedViewIsDeletable = currentFilter.isDefault() || !Objects.equals(savedSelectedWorkspaceId, currentWorkspaceId);
                ((TicketListScreen) view).showCustomFilterOptions(currentFilter, !sharedViewIsDeletable);
            }
        }
    }

    /**
     * DELETE, SPAM, UNSPAM, RESTORE and DELETE_FOREVER take their rows out of the list before any
     * confirmation or request. handleBulkActionError puts them back on failure.
     */
    @Override
    public void startBulkAction(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> tickets) {
        if (view != null) {
            if (action == TicketUtils.BulkAction.DELETE || action == TicketUtils.BulkAction.SPAM ||
                    action == TicketUtils.BulkAction.UNSPAM || action == TicketUtils.BulkAction.RESTORE
                    || action == TicketUtils.BulkAction.DELETE_FOREVER) {
                ((TicketListScreen) view).removeTickets(tickets);
            }
            // DELETE, SPAM and DELETE_FOREVER wait for a confirmation. CLOSE, MERGE and MOVE open
            // their own flows. Everything else runs at once through runBulkAction.
            if (action == TicketUtils.BulkAction.DELETE) {
                // The selection size is passed twice: once to choose the plural form and once as
                // the format argument of the text.
                String message = TemplateRenderer.INSTANCE.render(context
                        .getResources()
                        .getQuantityString(R.plurals.ticket_list_delete_ack,
                                tickets.size(),
                                tickets.size()));
                ((TicketListScreen) view).showBulkActionConfirmation(message, action, tickets);
            } else if (action == TicketUtils.BulkAction.SPAM) {
                String message = TemplateRenderer.INSTANCE.render(context
                        .getResources()
                        .getQuantityString(R.plurals.ticket_list_spam_ack,
                                tickets.size(),
                                tickets.size()));
                ((TicketListScreen) view).showBulkActionConfirmation(message, action, tickets);
            } else if (action == TicketUtils.BulkAction.CLOSE) {
                ((TicketListScreen) view).showCloseConfirmation(tickets);
            } else if (action == TicketUtils.BulkAction.MERGE) {
                mergeTickets(tickets);
            } else if (action == TicketUtils.BulkAction.DELETE_FOREVER) {
                String message = TemplateRenderer.INSTANCE.render(context
                        .getResources()
                        .getQuantityString(R.plurals.ticket_list_delete_forever_ack,
                                tickets.size(),
                                tickets.size()));
                ((TicketListScreen) view).showBulkActionConfirmation(message, action, tickets);
            } else if (action == TicketUtils.BulkAction.MOVE) {
                moveTickets(tickets);
            } else {
                runBulkAction(action, tickets);
            }
        }
    }

    /**
     * This puts back rows that startBulkAction removed.
     */
    @Override
    public void restoreRemovedTickets(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> tickets) {
        if (view != null) {
            ((TicketListScreen) view).restoreTickets(tickets);
        }
    }

    @Override
    public void saveFilterAs(Option ticket) {
        if (view != null) {
            // A workspace id exists only in custom mode with selected ids. It decides whether
            // group options come from the workspace relation or from the form.
            String workspaceId = selectedIdsString();
            if (userInteractor.isESMEnabled() && StringUtils.isNotEmpty(workspaceId)) {
                ((TicketListScreen)view).showSaveFilterProgress();
                // Loads the agent and group relation and keeps the group options for this
                // workspace. The save-filter sheet then opens with that workspace id.
                Disposable c_ = UseCaseExtensionKt.invokeRX(agentsGroupsUseCase, new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                        .map(relation -> agentsForGroup(workspaceId, relation))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(
                                list -> showSaveFilterOptions(ticket, workspaceId, list),
                                this::handleSaveError
                        );
                disposables.add(c_);
            } else {
                ((TicketListScreen)view).showSaveFilterSheet(getGroupOptions(), ticket, null);
            }

        }
    }

    /**
     * Agent options for the given workspace. loadGroupsForRelation builds the responder sheet from
     * them.
     */
    private static List filterAgentsForGroup(String groupId, AgentsGroupsRelationModel relations) {
        return FormFieldMapper.getWorkplaceAgentOptions(relations, groupId);
    }

    /**
     * Group options for the given workspace. saveFilterAs passes them to the save-filter sheet.
     */
    private static List agentsForGroup(String groupId, AgentsGroupsRelationModel relations) {
        return FormFieldMapper.getWorkplaceGroupOptions(relations, groupId);
    }

    private void showSaveFilterOptions(Option ticket, String workspaceId, List agents) {
        showSaveFilter(agents, ticket, workspaceId);
    }

    @Override
    public Portal getPortal() {
        return portal;
    }

    @Override
    public void openDepartmentFilters() {
        this.loadDepartmentFilters();
    }

    @Override
    public void selectDepartmentFilter(Option option) {
        // The new department is kept in memory and shown before it is saved. A failed save still
        // leaves it in effect for the next page load.
        if (view != null) {
            this.departmentFilter = option;
            showDepartment(option.getName());
            Disposable c_ = ticketPortalInteractor.setSelectedDepartmentFilter(portal,
                    new TicketFilter(option.getId(), option.getName(), false, false, null))
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                            () -> refreshAfterDepartment(),
                            this::onRequestError
                    );
            disposables.add(c_);
        }
    }

    @Override
    public void loadNextPage() {
        if (view != null) {
            // After a non-empty page, pageNumber already points at the next page, so this requests
            // it. Throws NullPointerException if loadUnreadCount has not yet created the subject.
            pagingHandle.onNext(pageNumber);
        }
    }

    @Override
    public void selectAllTicketsFilter() {
        // The all-tickets filter is converted to an option marked as default and then goes through
        // applyFilter, the same path as a user's choice.
        Disposable c_ = ticketPortalInteractor.getAllTicketsFilter(portal)
                .compose(Schedulers.completableSchedulers())
                .map(filter -> toFilterItem(filter))
                .subscribe(
                        filter -> applyFilter(filter),
                        error -> onRequestError(error)
                );
        disposables.add(c_);
    }

    private static Option toFilterItem(TicketFilter filter) {
        return new Option(filter.getName(), filter.getId(), true, -1);
    }

    @Override
    public List getSelectedItems() {
        // Null outside custom mode.
        return selectedFilterIds;
    }

    private String selectedIdsString() {
        List ids = selectedFilterIds;
        // Null when no custom ids are selected. Callers treat null as "no workspace".
        if (ids != null) {
            return CustomFilterUtils.getWorkspaceId(ids);
        }
        return null;
    }

    @Override
    public void applyFilter(Option option) {
        if (view != null) {
            // The agent portal loads the filter detail first, so its advanced flag, workspace and
            // order field are saved. Other portals select the filter directly without them.
            if (portal == Portal.AGENT_PORTAL) {
                loadFilterDetail(option);
            } else {
                selectFilter(option, false, null);
            }
        }
    }

    private void loadTicketDetail(CustomTicketListItem item, Option option) {
        // The row's display id is parsed as the ticket id. A non-numeric id throws here before any
        // request.
        Disposable c_ = UseCaseExtensionKt.invokeRX(ticketDetailsUseCase,
                Long.parseLong(item.getDisplayId())).compose(Schedulers.completableSchedulers())
                .subscribe(detail -> onTicketDetailsLoaded(item, option, detail), error -> onTicketDetailsError(error));
        disposables.add(c_);
    }

    private void onTicketDetailsLoaded(CustomTicketListItem item, Option option, TicketDetailsWithFormFields details) {
        showTicketDetails(details, item, option);
    }

    /**
     * Falls back to INCIDENT and a null workspace when the ticket is not cached. The approval
     * status is passed as the string form of its value, or null. The chosen option id travels with
     * the form so the update can be completed there.
     */
    private void showTicketDetails(TicketDetailsWithFormFields details, CustomTicketListItem item, Option option) {
        if (view != null) {
            final List<TicketAgentFormField> formFields = details.getFormFields();
            final Ticket ticket = ticketsById.get(item.getDisplayId());
            TicketType defaultType = TicketType.INCIDENT;
            List<String> labels = details.getTicketDetails().getTags();
            String approvalStatus = details.getTicketDetails().getApprovalStatus() != null ? String.valueOf(details.getTicketDetails().getApprovalStatus().getValue()) : null;
            Long workspaceId = ticket != null && ticket.getWorkspaceId() != null ? Long.valueOf(Long.parseLong(ticket.getWorkspaceId())) : null;
            TicketType ticketType = ticket != null ? ticket.getTicketType() : defaultType;
            ((TicketListScreen) view).showQuickActionForm(item.getDisplayId(), Portal.AGENT_PORTAL, null, item.getSubject(), labels,
                    ticketType, formFields, option.getId(), false, approvalStatus, actionOptionsList,
                    workspaceId);
        }
    }

    private void onTicketDetailsError(Throwable error) {
        if (view != null) {
            handleError(error, ErrorDisplay.Message);
        }
    }

    public List getGroupOptions() {
        return groupOptions();
    }

    private List groupOptions() {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2)) {
            return quickActionFormOptions("group_id");
        } else {
            return formChoices("group_id");
        }
    }

    @Override
    public void runBulkAction(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> tickets) {
        // Display ids are gathered when the chain is subscribed and turned into the matching use
        // case Completable. On failure, handleBulkActionError restores the removed rows.
        ticketIdsObservable(tickets)
                .flatMapCompletable(ids -> toBulkActionCompletable(action, ids))
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> {
                            showBulkResult(action, tickets);
                        },
                        error -> handleBulkFailure(action, tickets, error)
                );
    }

    private void showBulkResult(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> tickets) {
        showBulkActionSuccess(action, tickets.size());
    }

    private void handleBulkFailure(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> ticketMap, Throwable error) {
        handleBulkActionError(action, ticketMap, error);
    }

    private CompletableSource toBulkActionCompletable(TicketUtils.BulkAction action, List<String> ids) {
        return bulkActionCompletable(action, ids);
    }

    /**
     * Each id must parse as Long. Actions without a case here (CLOSE, MERGE, MOVE and any others)
     * give an error Completable, which reaches the failure path.
     */
    private Completable bulkActionCompletable(TicketUtils.BulkAction action, List<String> ids) {
        List ticketIds = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        switch (action) {
            case DELETE: {
                DeleteTicketsUseCase.Param param = new DeleteTicketsUseCase.Param(ticketIds);
                return UseCaseExtensionKt.invokeRXCompletable(deleteTicketsUseCase, param);
            }
            case DELETE_FOREVER: {
                DeleteForeverTicketsUseCase.Param param = new DeleteForeverTicketsUseCase.Param(ticketIds, false);
                return UseCaseExtensionKt.invokeRXCompletable(deleteForeverTicketsUseCase, param);
            }
            case PICK_UP: {
                PickUpTicketsUseCase.Param param = new PickUpTicketsUseCase.Param(ticketIds);
                return UseCaseExtensionKt.invokeRXCompletable(pickUpTicketsUseCase, param);
            }
            case RESTORE: {
                RestoreTicketsUseCase.Param param = new RestoreTicketsUseCase.Param(ticketIds);
                return UseCaseExtensionKt.invokeRXCompletable(restoreTicketsUseCase, param);
            }
            case SPAM: {
                SpamTicketsUseCase.Param param = new SpamTicketsUseCase.Param(ticketIds);
                return UseCaseExtensionKt.invokeRXCompletable(spamTicketsUseCase, param);
            }
            case UNSPAM: {
                UnSpamTicketsUseCase.Param param = new UnSpamTicketsUseCase.Param(ticketIds);
                return UseCaseExtensionKt.invokeRXCompletable(unSpamTicketsUseCase, param);
            }
            default:
                return Completable.error(new MessageException("Operation not supported by presenter " + action));
        }
    }

    /**
     * Only PICK_UP, DELETE_FOREVER and CLOSE reload the list. The other supported actions already
     * removed their rows in startBulkAction.
     */
    private void showBulkActionSuccess(TicketUtils.BulkAction action, int count) {
        if (view != null) {
            ((TicketListScreen) view).showMessage(bulkActionMessage(action, count));
            if (action == TicketUtils.BulkAction.PICK_UP || action == TicketUtils.BulkAction.DELETE_FOREVER
                    || action == TicketUtils.BulkAction.CLOSE) {
                reloadTickets();
            }
            trackBulkAction(action);
        }
    }

    /**
     * DELETE and DELETE_FOREVER share the same text. Actions without a case get an empty string.
     * The count does not change any of these strings.
     */
    private String bulkActionMessage(TicketUtils.BulkAction action, int count) {
        switch (action) {
            case DELETE:
                return context.getString(2131886420);
            case DELETE_FOREVER:
                return context.getString(2131886420);
            case PICK_UP:
                return context.getString(2131886437);
            case RESTORE:
                return context.getString(2131886447);
            case SPAM:
                return context.getString(2131886452);
            case UNSPAM:
                return context.getString(2131886466);
            case CLOSE:
                return context.getString(2131886417);
            default:
                return "";
        }
    }

    /**
     * Records one screen name per handled action, and unlisted actions record nothing.
     */
    private void trackBulkAction(TicketUtils.BulkAction action) {
        switch (action) {
            case DELETE:
                analytics.setScreenName("Bulk tickets delete");
                break;
            case DELETE_FOREVER:
                analytics.setScreenName("Bulk tickets delete forever");
                break;
            case PICK_UP:
                analytics.setScreenName("Bulk tickets pickup");
                break;
            case RESTORE:
                analytics.setScreenName("Bulk tickets delete undo");
                break;
            case SPAM:
                analytics.setScreenName("Bulk tickets marked as spam");
                break;
            case UNSPAM:
                analytics.setScreenName("Bulk tickets spam undo");
                break;
            case CLOSE:
                analytics.setScreenName("Bulk tickets closed");
                break;
            case MERGE:
                analytics.setScreenName("Bulk tickets merge");
                break;
            default:
                break;
        }
    }

    /**
     * Rows removed up front by DELETE, SPAM, UNSPAM, RESTORE and DELETE_FOREVER are put back
     * before the error is shown.
     */
    private void handleBulkActionError(TicketUtils.BulkAction action, Map<Integer, CustomTicketListItem> tickets, Throwable error) {
        if (view != null) {
            if (action == TicketUtils.BulkAction.DELETE || action == TicketUtils.BulkAction.SPAM
                    || action == TicketUtils.BulkAction.UNSPAM || action == TicketUtils.BulkAction.RESTORE
                    || action == TicketUtils.BulkAction.DELETE_FOREVER) {
                ((TicketListScreen) view).restoreTickets(tickets);
            }
            // Checks run in order. A TicketActionFailedError with text shows that text. A
            // PickUpTicketsError shows a message built from its number of failed ids. Anything
            // else, including a TicketActionFailedError with an empty message, goes to
            // handleError.
            if (error instanceof TicketActionFailedError && StringUtils.isNotEmpty(error.getMessage())) {
                ((TicketListScreen) view).showFailureMessage(error.getMessage());
            } else if (error instanceof PickUpTicketsError) {
                PickUpTicketsError pickUpError = (PickUpTicketsError) error;
                String message = TemplateRenderer.INSTANCE.render(
                        context.getString(2131887445, pickUpError.getFailedTicketIDs().size()));
                ((TicketListScreen) view).showFailureMessage(message);
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        }
    }

    /**
     * Unchecked conversion of the raw list for flatMapIterable. Elements are assumed to be Ticket.
     */
    private static Iterable<Ticket> asIterable(List list) {
        return list;
    }

    private static Long toTicketId(CustomTicketListItem item) {
        // Throws NumberFormatException for a non-numeric display id, which ends the stream in
        // moveTickets.
        return Long.parseLong(item.getDisplayId());
    }

    @Override
    public void onFailedTicketsClosed(List closedTicketIds) {
        if (view != null) {
            reloadTickets();
        }
    }

    @Override
    public void onBannerClicked(BannerType bannerType) {
        // Only the support portal banner reacts. Clicks on the archived banner do nothing.
        if (view != null && bannerType == BannerType.SUPPORT_PORTAL_BANNER) {
            ((TicketListScreen) view).openSupportPortal();
        }
    }

    @Override
    public void setSearchEnabled(boolean isEnabled) {
        // Turning search off does nothing. Turning it on shows the description message and reloads
        // from page 1.
        if (view != null && isEnabled) {
            ((TicketListScreen) view).showMessage(context.getString(R.string.ticket_list_search_mode_description));
            this.reloadTickets();
        }
    }

    /**
     * A count of 0 does not reload.
     */
    @Override
    public void reloadIfAnySucceeded(int successCount) {
        if (view != null && successCount > 0) {
            this.reloadTickets();
        }
    }

    @Override
    public void showGroups(List<Option> groups) {
        // Copies view into a local before the null check and the call.
        ErrorView v = view;
        if (v != null) {
            ((TicketListScreen) v).showDepartmentFilterOptions(groups);
        }
    }

    @Override
    public void updatePriority(Option option, int pos) {
        if (view != null) {
            CustomTicketListItem item = ticketItems.get(pos);
            // Choosing the current priority name does nothing. Otherwise the option id must parse
            // as Long and the display id becomes the ticket id.
            if (!option.getName().equals(item.getPriority())) {
                ((TicketListScreen) view).showProgress();
                String ticketId = item.getDisplayId();
                Long long_ = Long.parseLong(option.getId());
                QuickActionPriorityUseCase.Param param = new QuickActionPriorityUseCase.Param(Long.parseLong(ticketId), long_);
                // On success the row is updated in place through applyQuickActionChange and no
                // reload follows.
                Disposable c_ = UseCaseExtensionKt.invokeRXCompletable(quickActionPriorityUseCase, param)
                        .compose(Schedulers.observableSchedulers())
                        .subscribe(
                                () -> applyPriorityChange(option, pos, item),
                                this::handleQuickActionError
                        );
                disposables.add(c_);
            }
        }
    }

    private List priorityOptions() {
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2)) {
            return quickActionFormOptions("priority");
        } else {
            return formChoices("priority");
        }
    }

    /**
     * Updates the row's priority fields and shows the success text.
     */
    private void applyPriorityChange(Option option, int itemPosition, CustomTicketListItem item) {
        applyQuickActionChange("priority", option, itemPosition, context.getString(R.string.remindmeATsetText), item);
    }

    @Override
    public void showPriorityOptions(int pos) {
        if (view != null) {
            CustomTicketListItem item = ticketItems.get(pos);
            // Same permission check and whole-name regular-expression selection as
            // showStatusOptions, applied to priority options.
            String ticketWorkspaceId = item.getDisplayDetailsTitle();
            if (userInteractor.canEditTicketProperties(ticketWorkspaceId)) {
                String priority = item.getPriority();
                List<Option> priorityOptions = priorityOptions();
                for (Option option : priorityOptions) {
                    if (option.getName().matches(priority)) {
                        option.setSelected(true);
                    } else {
                        option.setSelected(false);
                    }
                }
                ((TicketListScreen) view).showPrioritySheet(context.getString(R.string.list_priority_sheet), priorityOptions, pos);
            }
        }
    }

    private void handleActionError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void handleGroupsError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    @Override
    public void showAgentOptions(int index) {
        if (view != null) {
            CustomTicketListItem item = ticketItems.get(index);
            String ticketWorkspaceId = item.getDisplayDetailsTitle();
            if (userInteractor.canEditTicketProperties(ticketWorkspaceId)) {
                // The responder sections are built from form choices before the branch, but only
                // the non-ESM branch uses them. In ESM with several workspaces and a known
                // workspace id, the agents are fetched for that workspace and new sections are
                // built from the result.
                List sections = this.responderOptions(ticketWorkspaceId);
                if (userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace() && StringUtils.isNotEmpty(ticketWorkspaceId)) {
                    loadGroupsForRelation(ticketWorkspaceId, item, index);
                } else {
                    updateResponderSelection(sections, item, index);
                }
            }
        }
    }

    /**
     * Shows progress, fetches the agent and group relation, and keeps the agents for this
     * workspace. showResponderOptions then hides progress and opens the sheet.
     */
    private void loadGroupsForRelation(String ticketWorkspaceId, CustomTicketListItem item, int position) {
        if (view != null) {
            ((TicketListScreen) view).showProgress();
            Disposable c_ = UseCaseExtensionKt.invokeRX(agentsGroupsUseCase, new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                    .map(relation -> filterAgentsForGroup(ticketWorkspaceId, relation))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            agents -> showResponderSheet(item, position, agents),
                            error -> handleGroupsError(error)
                    );
            disposables.add(c_);
        }
    }

    private void showResponderSheet(CustomTicketListItem item, int position, List agents) {
        showResponderOptions(agents, item, position);
    }

    private static void ignoreError(Throwable error) {

    }

    @Override
    public void openTicketDetail(CustomTicketListItem item) {
        // Opens the ticket by display id. Opening from the archived filter also records an
        // analytics screen.
        if (view != null) {
            ((TicketListScreen) view).openTicket(item.getDisplayId());
            if (isArchivedFilter()) {
                analytics.setScreenName("Ticket list-Viewed- Archived ticket detail screen");
            }
        }
    }

    @Override
    public void updateResponder(Option option, int position) {
        if (view != null) {
            CustomTicketListItem item = ticketItems.get(position);
            String currentResponder = item.getAgentName();
            String responder = option.getName();
            // Names are compared, not ids, so choosing the option with the row's current agent
            // name sends nothing.
            if (!responder.equals(currentResponder)) {
                ((TicketListScreen) view).showProgress();
                Ticket cachedTicket = ticketsById.get(item.getDisplayId());
                Long groupId = null;
                // The group id comes from the cached ticket, so it is null for a ticket not in the
                // cache or without a group. A null option id, as for "Nobody", gives a null
                // responder id.
                if (cachedTicket != null && cachedTicket.getGroupId() != null) {
                    groupId = Long.parseLong(cachedTicket.getGroupId());
                }
                Long responderId = null;
                if (option.getId() != null) {
                    responderId = Long.parseLong(option.getId());
                }
                QuickActionAgentGroupUseCase.Param param = new QuickActionAgentGroupUseCase.Param(Long.parseLong(item.getDisplayId()), groupId, responderId);
                Disposable c_ = UseCaseExtensionKt.invokeRXCompletable(quickActionAgentGroupUseCase, param)
                        .compose(Schedulers.observableSchedulers())
                        .subscribe(
                                () -> responderSuccess(option, position, item),
                                this::handleResponderError
                        );
                disposables.add(c_);
            }
        }
    }

    /**
     * Every successful status call becomes the same result built from these literal arguments. The
     * Unit value is ignored.
     */
    private static TicketUpdateStatusResultViewModel emptyFilterResult(Unit u) {
        return new TicketUpdateStatusResultViewModel(true, new ArrayList(), false, false, "");
    }

    @Override
    public void updateStatus(Option option, int position) {
        if (view != null && !option.getName().equals(ticketItems.get(position).getStatus())) {
            ((TicketListScreen) view).showProgress();
            CustomTicketListItem ticket = ticketItems.get(position);
            QuickActionStatusUseCase.Param params = new QuickActionStatusUseCase.Param(Long.parseLong(ticket.getDisplayId()), Long.parseLong(option.getId()));
            // Success maps to the fixed result. A QuickActionError is turned into a result by
            // errorMapper and handled by applyStatusResult like a success. Other errors stay
            // errors and reach handleStatusError. storeFilterResult records the additional actions
            // of each result before it is applied.
            Disposable c_ = UseCaseExtensionKt.invokeRX(quickActionStatusUseCase, params)
                    .map(TicketListPresenter::emptyFilterResult)
                    .onErrorResumeNext(this::mapQuickActionError)
                    .map(this::storeFilterResult)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            result -> applyStatusChange(option, position, ticket, result),
                            error -> handleStatusError(error)
                    );
            disposables.add(c_);
        }
    }

    /**
     * Only QuickActionError is mapped. Every other Throwable is passed on unchanged as a failed
     * Single.
     */
    private Single<TicketUpdateStatusResultViewModel> mapQuickActionError(Throwable error) {
        if (error instanceof QuickActionError) {
            return SuspendMapperKt.mapBlocking(errorMapper, (QuickActionError) error);
        } else {
            return Single.error(error);
        }
    }

    private TicketUpdateStatusResultViewModel storeFilterResult(TicketUpdateStatusResultViewModel result) {
        this.actionOptionsList = result.getAdditionalActions();
        return result;
    }

    /**
     * The fixed text for status updates and the property key "status" are handed to
     * applyStatusResult.
     */
    private void applyStatusChange(Option option, int position, CustomTicketListItem item, TicketUpdateStatusResultViewModel result) {
        applyStatusResult("status", option, position, context.getString(R.string.SuccessRE), result, item);
    }

    private void applyStatusResult(String property, Option option, int position, String message, TicketUpdateStatusResultViewModel result, CustomTicketListItem item) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            // Position and display id are checked again because the list may have been reloaded or
            // changed while the request ran. The result is dropped if the row at that position is
            // now another ticket.
            if (ticketItems.size() > position) {
                CustomTicketListItem existing = ticketItems.get(position);
                if (existing.getDisplayId().equals(item.getDisplayId())) {
                    // Cases in order: success updates the row; a mandatory-field error opens the
                    // full form; a business-rule error may show a dialog; otherwise, when
                    // additional actions were returned, the full form opens so they can be
                    // completed.
                    if (result.isSuccess()) {
                        updateTicketField(position, property, option);
                        ((TicketListScreen) view).updateTicketItem(position, existing);
                        ((TicketListScreen) view).showMessage(message);
                    } else if (result.isMandatoryFieldError()) {
                        ((TicketListScreen) view).showRequiredFieldsMessage();
                        loadTicketDetail(existing, option);
                    } else if (result.isBusinessRuleError()) {
                        // The dialog text is a fixed plural with quantity 1. The error message
                        // only decides whether the dialog is shown, and its text is never
                        // displayed.
                        if (result.getErrorMessage() != null && !result.getErrorMessage().isEmpty()) {
                            ((TicketListScreen) view).showErrorDialog(TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.tickets_cannot_be_closed_ack, 1)));
                        }
                    } else if (!actionOptionsList.isEmpty()) {
                        loadTicketDetail(existing, option);
                    }
                }
            }
        }
    }

    /**
     * Same stale-position guard as applyStatusResult. The row is changed and redrawn only when
     * that position still holds the same ticket.
     */
    private void applyQuickActionChange(String property, Option option, int position, String message, CustomTicketListItem item) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            if (ticketItems.size() > position) {
                CustomTicketListItem existing = ticketItems.get(position);
                if (existing.getDisplayId().equals(item.getDisplayId())) {
                    updateTicketField(position, property, option);
                    ((TicketListScreen) view).updateTicketItem(position, existing);
                    ((TicketListScreen) view).showMessage(message);
                }
            }
        }
    }

    /**
     * Changes the row object in place, so the set calls store the same instance. Priority ids are
     * parsed as Integer to choose color, icon and background, and a non-numeric id throws. A
     * status counts as closed or resolved when its name equals either localized state name.
     */
    private List updateTicketField(int position, String ticketProperty, Option value) {
        List items = ticketItems;
        CustomTicketListItem item = (CustomTicketListItem) ticketItems.get(position);
        switch (ticketProperty) {
            case "priority":
                item.setPriority(value.getName());
                item.setPriorityColor(FormFieldMapper.getPriorityColorRes(
                        Integer.valueOf(value.getId())));
                item.setPriorityIndicatorIcon(FormFieldMapper.getPriorityIconRes(
                        Integer.valueOf(value.getId())));
                item.setPriorityBackground(FormFieldMapper.getStatusIconRes(
                        Integer.valueOf(value.getId())));
                items.set(position, item);
                break;
            case "status":
                item.setStatus(value.getName());
                item.setStatusLabel(value.getName());
                item.setClosedOrResolved(value.getName().equals(
                        TicketUtils.getStateName(TicketConstants2.TicketState.RESOLVED, context)) ||
                        value.getName().equals(TicketUtils.getStateName(TicketConstants2.TicketState.CLOSED, context)));
                items.set(position, item);
                break;
            case "responder_id":
                // Choosing "Me" shows the user's own name. The literal "--" shows "No Agent". Any
                // other option name is copied as is. Both names are used as whole-string regular
                // expressions.
                if (value.getName().matches(context.getString(R.string.agent_me)))
                    ((CustomTicketListItem) ticketItems.get(position))
                            .setAgentName(userInteractor.getUserName());
                else if (value.getName().matches("--"))
                    ((CustomTicketListItem) ticketItems.get(position)).setAgentName("No Agent");
                else item.setAgentName(value.getName());
                break;
            default:
                break;
        }
        return ticketItems;
    }

    private void handleStatusError(Throwable error) {
        handleActionError(error);
    }

    private void handleQuickActionError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            // Agent errors and business-rule violations show their own message text. Every other
            // error goes to handleError.
            if (error instanceof QuickActionAgentError) {
                QuickActionAgentError agentError = (QuickActionAgentError) error;
                ((TicketListScreen) view).showMessage(agentError.getMessage());
            } else if (error instanceof QuickActionError.ViolatedBusinessRulesError) {
                QuickActionError.ViolatedBusinessRulesError businessError = (QuickActionError.ViolatedBusinessRulesError) error;
                ((TicketListScreen) view).showMessage(businessError.getMessage());
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        }
    }

    private void responderSuccess(Option option, int position, CustomTicketListItem item) {
        // Applies the responder change to the row and shows the rendered success text.
        applyQuickActionChange("responder_id", option, position,
                TemplateRenderer.INSTANCE.render(context.getString(2131886409)), item);
    }

    private void handleResponderError(Throwable error) {
        handleQuickActionError(error);
    }

    @Override
    public void refreshIfChanged(boolean changed) {
        // Reloads only when the caller reports a change, and shows the refreshing message first.
        if (view != null && changed) {
            ((TicketListScreen) view).showMessage(TemplateRenderer.INSTANCE.render(context.getString(R.string.refreshing)));
            this.reloadTickets();
        }
    }

    @Override
    public void saveAsNewFilter(String query, VisibilityOption visibility, Option status, String workspaceId) {
        if (view != null) {
            ((TicketListScreen) view).showProgress();
            String defaultId = workspaceId;
            // An empty workspace id under ESM falls back to the primary workspace when the user
            // has only one, otherwise to "1". Without ESM the empty value is kept.
            if (StringUtils.isEmpty(workspaceId) && isESMEnabled()) {
                defaultId = userInteractor.hasSingleWorkspace() ? userInteractor.getPrimaryWorkspace().getId() : "1";
            }
            TicketQueryMapper.Input input = new TicketQueryMapper
                    .Input(
                    currentFilter.getId(),
                    query,
                    getSortBy(),
                    getSortType(),
                    status != null ? status.getId() : null,
                    userId,
                    visibility,
                    defaultId,
                    selectedFilterIds
            );
            // Steps run in sequence: build the save params, create the filter, clear the cached
            // filter list, then apply the new filter. The clear must finish before the response is
            // passed on, and a failure at any step goes to handleSaveFilterError.
            Disposable c_ = SuspendMapperKt.mapBlocking(quickActionBulkUseCase, input)
                    .flatMap(this::saveAsFilterRequest)
                    .flatMap(this::clearFilterOnSave)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            result -> saveFilterWithName(query, visibility, status, workspaceId, result),
                            error -> handleSaveFilterError(error)
                    );
            disposables.add(c_);
        }
    }

    private void handleSaveFilterError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private Single<Unit> saveFilterRequest(SaveTicketFiltersParams request) {
        // Saves under the id taken from the request itself, so this overwrites the existing filter
        // instead of creating a new one.
        return TicketFlutterInteractorExtensionsKt.saveFilterRx(filterSaveInteractor, request.getId(), request);
    }

    /**
     * Re-emits the save response only after the filter list clear completes.
     */
    private Single<FilterResponse> clearFilterOnSave(FilterResponse result) {
        return NonFailableUseCaseExtensionKt
                .invokeRXCompletable(clearFilterListUseCase, Unit.INSTANCE)
                .andThen(Single.just(result));
    }

    @Override
    public void saveCurrentFilter() {
        if (view != null) {
            ((TicketListScreen) view).showProgress();
            String workspaceId = selectedIdsString();
            // The current filter's id and name are sent with the custom ids and their workspace.
            // The sort and visibility slots are left null.
            TicketQueryMapper.Input input = new TicketQueryMapper.Input(currentFilter.getId(), currentFilter.getName(),
                    null, null, null, null, null, workspaceId, selectedFilterIds);
            Disposable c_ = SuspendMapperKt.mapBlocking(quickActionBulkUseCase, input)
                    .flatMap(this::saveFilterRequest)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::onSaveFilterSuccess,
                            this::handleSaveCurrentFilterError
                    );
            disposables.add(c_);
        }
    }

    private void handleSaveCurrentFilterError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * After saving, the current filter is applied again. On the agent portal this reloads its
     * saved detail and sort.
     */
    private void onSaveFilterSuccess(Unit unused) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            ((TicketListScreen) view).showMessage(context.getString(R.string.saved_view_name_content));
            analytics.setScreenName("Ticket Filter View Save");
            applyFilter(currentFilter);
        }
    }

    /**
     * With no business-rule failures the plain failure text is used, otherwise the validation
     * text. Both take the plural form and argument from the number of failed ids.
     */
    private String getMessage(CloseTicketsError error) {
        String response;
        if (error.getFailedBrTicketIDs().isEmpty()) {
            response = TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.config_close_ff_failure_ticket,
                    error.getFailedTicketIDs().size(),
                    error.getFailedTicketIDs().size()));
        } else {
            response = TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.config_close_ff_validation_failure_ticket,
                    error.getFailedTicketIDs().size(),
                    error.getFailedTicketIDs().size()));
        }
        return response;
    }

    /**
     * Only failed ids present in the selection map are listed, and nothing is shown when none are.
     * The success count subtracts failed ids and business-rule failures from the map size.
     * Example: 5 mapped tickets, 2 failed ids and 1 business-rule failure give 5 - (2 + 1) = 2.
     */
    private void showCloseFailures(List ids, int childFailures, Map ticketMap, String message) {
        if (view != null) {
            List failedTickets = new ArrayList();
            for (Object idO : ids) {
                String id = (String) idO;
                if (ticketMap.containsKey(id)) {
                    failedTickets.add(ticketsById.get(id));
                }
            }
            if (failedTickets.size() > 0) {
                int successful = ticketMap.size() - (ids.size() + childFailures);
                ((TicketListScreen) view).showCloseFailures(message, successful, failedTickets);
            }
        }
    }

    /**
     * listMapper turns the flat department filters into the sections the sheet shows.
     */
    private Single<List> toDepartmentSections(List filters) {
        return listMapper.toSingle(filters);
    }

    private void showResponderOptions(List responders, CustomTicketListItem item, int position) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            String ticketWorkspaceId = item.getDisplayDetailsTitle();
            // Adds the "Me" and "Nobody" section to the fetched agents, then marks the current
            // responder.
            List sections = buildResponderFilters(responders, ticketWorkspaceId);
            updateResponderSelection(sections, item, position);
        }
    }

    /**
     * The user's own name is shown as "Me" so that it matches the "Me" option. assignedTo must
     * equal the whole option name.
     */
    private void updateResponderSelection(List sections, CustomTicketListItem item, int position) {
        String assignedTo;
        if (item.getAgentName().equals(userInteractor.getUserName())) {
            assignedTo = context.getString(R.string.agent_me);
        } else {
            assignedTo = item.getAgentName();
        }
        // The casts assume sections holds OptionsSection items with Option entries. Every option
        // in every section is set or cleared, so at most the exactly matching names end up
        // selected.
        for (OptionsSection section : (List<OptionsSection>) sections) {
            for (Option option : (List<Option>) section.getOptions()) {
                if (option.getName().equals(assignedTo)) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
            }
        }
        ((TicketListScreen) view).showResponderSheet(sections, position);
    }

    @Override
    public void applyViewSetting(ViewSettingItem actions) {
        // The expand and collapse control follows the setting's visibility, and the setting is
        // forwarded to the view either way.
        if (view != null) {
            if (actions.isVisible()) {
                ((TicketListScreen) view).showExpandCollapse(true);
            } else {
                ((TicketListScreen) view).hideExpandCollapse();
            }
            ((TicketListScreen) view).updateViewSetting(actions);
        }
    }

    private void handleMoveError(Map<String, Ticket> tickets, Throwable error) {
        handleLantaRixError(error, tickets);
    }

    @Override
    public void moveSelectedTickets(LantaRixResult args) {
        // Runs only after moveTickets stored the selection. The cached tickets of that selection
        // are collected first so failures can be listed with their ticket data.
        if (view != null && args != null && selectedTicketIds != null) {
            ((TicketListScreen) view).showMoveProgress();
            Map<String, Ticket> failedTickets = new HashMap<>();
            for (Object idO : selectedTicketIds) {
                Long id = (Long) idO;
                String ticketId = id.toString();
                if (ticketsById.get(ticketId) != null) {
                    failedTickets.put(ticketId, ticketsById.get(ticketId));
                }
            }
            // The target workspace, group and agent come from the sheet's result, and the ids are
            // the stored Long list.
            MoveTicketWorkspaceUseCase.Param input = new MoveTicketWorkspaceUseCase
                    .Param(selectedTicketIds,
                    args.getWorkspace(),
                    args.getGroup(),
                    args.getAgent());
            Disposable c_ = UseCaseExtensionKt.invokeRX(lantaRixUseCase, input)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            unit -> onMoveSuccess(unit),
                            throwable -> handleMoveError(failedTickets, throwable)
                    );
            disposables.add(c_);
        }
    }

    private void onMoveSuccess(Unit unused) {
        onLantaRixSuccess();
    }

    /**
     * The list reloads before the message. The message uses the size of the stored selection,
     * which is cleared only after that.
     */
    private void onLantaRixSuccess() {
        ((TicketListScreen) view).hideMoveProgress();
        this.reloadTickets();
        if (selectedTicketIds != null) {
            String message = context.getString(
                    R.string.ticket_move_success_ack,
                    TemplateRenderer.INSTANCE.render(
                            context.getResources().getQuantityString(R.plurals.config_move_ff_success_ticket,
                                    selectedTicketIds.size()))
            );
            ((TicketListScreen) view).showMessage(message);
            selectedTicketIds.clear();
            analytics.setScreenName("Ticket list screen- Moved ticket- To another workspace");
        }
    }

    private void handleTicketsError(Map<String, Ticket> tickets, Throwable error) {
        handleCloseTicketsError(error, tickets);
    }

    /**
     * A LantaRixError with per-code errors gets a grouped failure sheet. Without them it gets
     * a count message, or a generic error when none of the selected tickets were cached.
     */
    private void handleLantaRixError(Throwable error, Map<String, Ticket> tickets) {
        if (view != null) {
            ((TicketListScreen) view).hideMoveProgress();
            if (error instanceof LantaRixError) {
                LantaRixError workspaceError = (LantaRixError) error;
                if (workspaceError.getErrors() != null &&
                        !workspaceError.getErrors().isEmpty()) {
                    showLantaRixErrors(tickets, workspaceError.getErrors());
                } else {
                    // Counts only the selected tickets found in the cache. When none were found
                    // the generic error is shown instead.
                    int ticketCount = tickets.size();
                    if (ticketCount > 0) {
                        String ticketCaption = context.getString(R.string.tickets_caption);
                        String errorText = context
                                .getResources()
                                .getQuantityString(R.plurals.ticket_move_max_failed_tickets,
                                        ticketCount,
                                        ticketCount,
                                        ticketCaption);
                        String message = TemplateRenderer.INSTANCE.render(errorText);
                        ((TicketListScreen) view).showFailureMessage(message);
                    } else {
                        ((TicketListScreen) view).showError(R.string.unknow_error);
                    }
                }
                // Recorded for both kinds of LantaRixError. Other errors skip analytics.
                analytics.setScreenName("Ticket list screen- Moved ticket- To another workspace");
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        }
    }

    /**
     * Counts here are cumulative across errors. With 4 selected tickets and one error listing 1 id
     * and a failed count of 1, totalFailure becomes 1 and totalSuccess becomes 4 - 1 = 3. An
     * error is skipped entirely when none of its ids belong to the selection.
     */
    private void showLantaRixErrors(Map<String, Ticket> tickets, List<MoveError> errors) {
        if (view != null) {
            List failures = new ArrayList();
            int totalSuccess = 0;
            int totalFailure = 0;
            for (MoveError e : errors) {
                List failedTickets = new ArrayList();
                List ticketIds =
                        (List) e.getFailedTicketIDs().stream()
                                .map(String::valueOf)
                                .collect(Collectors.toList());
                for (Object ticketO : ticketIds) {
                    String ticketId = (String) ticketO;
                    if (tickets.containsKey(ticketId)) {
                        failedTickets.add(ticketsById.get(ticketId));
                    }
                }
                if (!failedTickets.isEmpty()) {
                    int totalTickets = tickets.size();
                    int failedTicketsCount = ticketIds.size();
                    totalFailure = totalFailure + failedTicketsCount;
                    // totalFailure already includes this error's ids, so the selection size minus
                    // it gives the tickets that have not failed so far.
                    totalSuccess = totalTickets - totalFailure;
                    MoveErrorCode code = e.getCode();
                    String message = moveErrorMessage(code);
                    failures.add(new TicketGroup(message, failedTickets));
                }
            }
            ((TicketListScreen) view).showMoveFailures(
                    String.format(
                            context.getString(R.string.ticket_move_some_failed_tickets),
                            TemplateRenderer.INSTANCE.render(
                                    context.getString(R.string.tickets_caption))),
                    totalSuccess,
                    totalFailure,
                    failures);
        }
    }

    /**
     * Both business-rule codes share one text. Access denied has its own text. Any other code gets
     * the generic unknown-error text.
     */
    private String moveErrorMessage(MoveErrorCode code) {
        if (code instanceof MoveErrorCode.BusinessRuleViolated || code instanceof MoveErrorCode.BusinessRuleViolatedForSingleItem) {
            return String.format(context.getString(R.string.ticket_move_failed_error),
                    TemplateRenderer.INSTANCE.render(
                            context.getString(R.string.tickets_caption)));
        } else if (code instanceof MoveErrorCode.AccessDenied) {
            return String.format(context.getString(R.string.movetoteam_access_denied_error),
                    TemplateRenderer.INSTANCE.render(
                            context.getString(R.string.tickets_caption)));
        } else {
            return TemplateRenderer.INSTANCE.render(context.getString(R.string.unknow_error));
        }
    }

    @Override
    public void applyCustomFilterOrSort(List selectedIds, TicketSortOrderBy sortBy, TicketSortOrderType sort) {
        // New ids switch to custom mode, are saved, and reload after the save. Otherwise a sort is
        // applied when both parts are given, saved as "<orderBy>,<orderType>" and reloaded after
        // the save. When neither applies, only the final reload runs.
        if (selectedIds != null) {
            this.selectedFilterIds = selectedIds;
            customFilterSelected = true;
            ((TicketListScreen) view).setCustomFilterApplied(true, currentFilter.getName());
            Disposable c_ = ticketPortalInteractor.setSelectedCustomFilter(portal, selectedIds)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                            this::reloadTickets,
                            this::onRequestError
                    );
            disposables.add(c_);
        } else if (sortBy != null && sort != null) {
            sortOrderBy = sortBy;
            sortOrderType = sort;
            Disposable c_ = ticketPortalInteractor.setSelectedSortFilter(
                    portal,
                    String.format("%s,%s", sortBy.getValue(), sort.getValue())
            )
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                            () -> refreshList(),
                            this::onRequestError
                    );
            disposables.add(c_);
        }
        // Runs at once in every case, before the saves above complete, so the list first reloads
        // with the in-memory state.
        this.reloadTickets();
    }

    private void handleCloseTicketsError(Throwable error, Map<String, Ticket> tickets) {
        if (view != null) {
            // A CloseTicketsError with failed ids lists them. One with only business-rule failures
            // shows a dialog sized by their count. One with neither shows the unknown error. Other
            // errors go to handleError.
            if (error instanceof CloseTicketsError) {
                CloseTicketsError closeError = (CloseTicketsError) error;
                if (closeError.getFailedTicketIDs().size() > 0) {
                    List failedTicketsIds = closeError.getFailedTicketIDs().stream()
                            .map(String::valueOf).collect(Collectors.toList());
                    String message = getMessage(closeError);
                    showCloseFailures(failedTicketsIds, closeError.getFailedBrTicketIDs().size(), tickets, message);
                } else {
                    if (closeError.getFailedBrTicketIDs().size() > 0) {
                        String message = TemplateRenderer.INSTANCE.render(
                                context.getResources().getQuantityString(
                                        R.plurals.tickets_cannot_be_closed_ack,
                                        closeError.getFailedBrTicketIDs().size()));
                        ((TicketListScreen) view).showErrorDialog(message);
                    } else {
                        ((TicketListScreen) view).showError(R.string.unknow_error);
                    }
                }
            } else {
                handleError(error, ErrorDisplay.Message);
            }
        }
    }

    private Single<FilterResponse> saveAsFilterRequest(SaveTicketFiltersParams request) {
        // Creates a new filter from the request and returns the server response that carries its
        // id.
        return TicketFlutterInteractorExtensionsKt.saveAsFilterRx(filterSaveInteractor, request);
    }

    /**
     * Hides the save-filter progress rather than the general progress, matching the progress
     * saveFilterAs showed.
     */
    private void handleSaveError(Throwable error) {
        if (view != null) {
            ((TicketListScreen) view).hideSaveFilterProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * Hides the save-filter progress before opening the sheet with the group options and
     * workspace.
     */
    private void showSaveFilter(List groups, Option filter, String workspaceId) {
        if (view != null) {
            ((TicketListScreen) view).hideSaveFilterProgress();
            ((TicketListScreen) view).showSaveFilterSheet(groups, filter, workspaceId);
        }
    }

    /**
     * Takes the new filter id from the response.
     */
    private void saveFilterWithName(String query, VisibilityOption visibility, Option status, String workspaceId, FilterResponse result) {
        applySavedFilter(result.getFilterId(), query, visibility, status, workspaceId);
    }

    private void applySavedFilter(String id, String name, VisibilityOption visibility, Option status, String workspaceId) {
        if (view != null) {
            ((TicketListScreen) view).hideProgress();
            ((TicketListScreen) view).showMessage(context.getString(R.string.saved_view_name_content));
            analytics.setScreenName("Ticket Filter View Save As");
            // With agents-in-group visibility, the status option's id is checked as the group. If
            // the user is not a member, or no option was given, the default filter is applied
            // instead of the new one.
            if (visibility == VisibilityOption.AGENTS_IN_GROUP &&
                    !userInteractor.isUserMemberOfGroup(workspaceId, status != null ? status.getId() : "")) {
                applyFilter(defaultFilter());
            } else {
                applyFilter(new Option(name, id));
            }
        }
    }

    private List responderOptions(String workspaceId) {
        // Form choices for responders, with the "Me" and "Nobody" section added for this
        // workspace.
        return buildResponderFilters(responderOptionsFor(), workspaceId);
    }

    private List responderOptionsFor() {
        // Same flag switch as the other choice getters, for the responder field.
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2)) {
            return quickActionFormOptions("responder_id");
        } else {
            return formChoices("responder_id");
        }
    }

    private List statusOptions() {
        // Same flag switch as the other choice getters, for the status field.
        if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.TICKET_LIST_QUICK_ACTION_FORM_API_V2)) {
            return quickActionFormOptions("status");
        } else {
            return formChoices("status");
        }
    }

    /**
     * All three cache methods record the ticket under its display id before mapping. A repeated
     * display id overwrites the earlier entry.
     */
    private Single<CustomTicketListItem> cacheTicketForDetail(Ticket ticket) {
        ticketsById.put(ticket.getDisplayId(), ticket);
        return ticketDetailMapper.mapAsync(ticket);
    }

    private Single<CustomTicketListItem> cacheTicketForList(Ticket ticket) {
        ticketsById.put(ticket.getDisplayId(), ticket);
        return ticketDetailMapper.mapAsync(ticket);
    }

    private Single<CustomTicketListItem> cacheTicketForSelection(Ticket ticket) {
        ticketsById.put(ticket.getDisplayId(), ticket);
        return ticketDetailMapper.mapAsync(ticket);
    }

    /**
     * Unchecked conversion of the raw list, as in asIterable, for the agent path.
     */
    private static Iterable<Ticket> asIterableOf(List list) {
        return list;
    }

    private static Iterable<Ticket> asIterableForm(List form) {
        return form;
    }

    private static void noOp() {
    }

    /**
     * Converts the raw sort list into options asynchronously for showTickets.
     */
    private Single<List<Option>> toSortList(List filters) {
        return ticketListMapper.convert(filters);
    }

    /**
     * Returns an empty list when the form has not loaded, when it has no field properties, or when
     * the field is absent. Otherwise the field's choices are converted to options.
     */
    private List formChoices(String fieldName) {
        List choices = new ArrayList<>();
        TicketCreateFormDomainModel form = createForm;
        if (form != null) {
            Map<String, TicketFieldProperty> fieldProperties = form.getFieldProperties();
            if (!fieldProperties.isEmpty() && fieldProperties.containsKey(fieldName)) {
                choices = FormPresentationUtil.toOptionList(fieldProperties.get(fieldName).getChoices());
            }
        }
        return choices;
    }

    private void loadDepartmentFilter() {
        if (view != null) {
            TicketFilter defaultFilter = ticketPortalInteractor.getSavedOrDefaultDepartmentFilter(portal);
            // Starts as "All" with the saved id. Only users who may see all department tickets get
            // a saved id other than "0" with its own name, and only they see the label.
            departmentFilter = new Option(context.getString(R.string.cf_type_all), defaultFilter.getId(), -1);
            if (canSeeAllDepartmentTickets) {
                if (!"0".equals(defaultFilter.getId())) {
                    departmentFilter = new Option(defaultFilter.getName(), defaultFilter.getId(), -1);
                }
                showDepartment(departmentFilter.getName());
            }
        }
    }

    /**
     * Returns an empty list until the quick action form has loaded.
     */
    private List quickActionFormOptions(String field) {
        List data = quickActionOptions;
        if (data == null) {
            return new ArrayList();
        }
        return TicketFormFieldChoicesKt.getDropDownChoices(data, field);
    }

    private void setQuickActionOptions(List options) {
        quickActionOptions = options;
    }

    /**
     * Shared error handler for filter, sort, department and save requests. Errors arriving after
     * detach are ignored.
     */
    private void onRequestError(Throwable error) {
        if (view != null) {
            handleError(error, ErrorDisplay.Message);
        }
    }

    @Override
    public void deleteSavedCustomFilters() {
        // Only removes the stored ids. The in-memory custom mode and selectedFilterIds stay as
        // they are.
        ticketPortalInteractor.deleteSavedCustomFilters(portal);
    }

    @Override
    public void requestViewOptions() {
        if (view != null) {
            ((TicketListScreen) view).showViewOptions();
        }
    }

    @Override
    public void reloadFilter() {
        // Goes through applyFilter again, so the agent portal reloads the filter detail before
        // reselecting it.
        applyFilter(currentFilter);
    }

    @Override
    public void loadSortOptions() {
        if (view != null) {
            loadSortFilter();
        }
    }

    @Override
    public boolean isESMEnabled() {
        return userInteractor.isESMEnabled();
    }

    @Override
    public void showSelectedItems(List list) {
        if (view != null) {
            ((TicketListScreen) view).showSelectedItems(list);
        }
    }

    @Override
    public void onTicketUpdated(boolean refresh, String message) {
        if (view != null) {
            if (refresh) {
                reloadTickets();
            }
            if (!TextUtils.isEmpty(message)) {
                ((TicketListScreen) view).showMessage(message);
            }
        }
    }

    @Override
    public void checkHybridWeb() {
        if (view != null) {
            ((TicketListScreen) view).setHybridWeb(userInteractor.isHybridWeb());
        }
    }

    @Override
    public void requestViewAction() {
        if (view != null) {
            ((TicketListScreen) view).performViewAction();
        }
    }

    @Override
    public Option getCurrentFilter() {
        // The default is built on each call and not stored, so currentFilter stays null until
        // loadFilterAndSort fills it.
        return currentFilter == null ? defaultFilter() : currentFilter;
    }

    private static void logFilterError(Throwable error) {
        // The message text is passed in the tag position of Logger2.error.
        Logger2.error("Error in getting saved filters", error);
    }
}
