/*
 * Shows a paged list of tickets and hands every user action to a presenter, which updates the
 * screen back through the TicketListScreen callbacks. Setup runs in a fixed order: onCreate reads
 * the arguments and injects the dependencies, onCreateView binds the views and attaches the screen
 * to the presenter, and onActivityCreated starts the first load. onDestroyView disposes the
 * presenter and unbinds the views. Bulk selection runs in an action mode that turns the checked
 * adapter positions into a map keyed by position, and removeTickets, restoreTickets and the undo
 * snackbar all use that same map shape. Sheets and dialogs are shown under fixed tags, each
 * replacing its earlier instance. Activities started for a result report back through
 * onActivityResult, which mostly leads to a presenter refresh.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.approval.nav.ApprovalNavigator;
import app.args.UserItem;
import app.dimens.DisplayDimens;
import app.factory5.TicketListFactory;
import app.filter.FilterFormFragment;
import app.filter.FilterSaveSheet;
import app.filter.FilterSettingsSheet;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;
import app.template.TemplateRenderer;
import app.ticket.intent.TicketIntents;
import app.ticket.detail.TicketListScreen;
import announcement.detail.AnnouncementPagerBottomSheet;
import announcement.ui.AnnouncementPagerAdapter;
import app.user.navigation.ViewUtils;
import app.ticket.banner.BannerType;
import ticket.content.TicketUtils.BulkAction;
import events3.EnabledFlag;
import app.formfield.SaveAction;
import app.formfield.VisibilityOption;
import app.ticket.adapter.CustomizedTicketListAdapter;
import lantarix.LantaRixArgs;
import lantarix.LantaRixContract;
import lantarix.LantaRixResult;
import app.settings.AppSettingInfo;
import ticket.viewmodel.CustomTicketListItem;
import ticket.viewmodel.TicketListBulkActionsViewModel;
import ticket.viewmodel.ViewSettingItem;
import app.ticket.presenter.TicketListPresenter;
import ticketmodel.FeedbackEvent;
import toolbar.ToolbarFragment;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import account.ModuleType2;
import account.Option;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetWithSectionFragment;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.common.fragment.SortFragment;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkCloseFailedTicketListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkMoveFailedTicketListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketMergeActivity;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ticket List Fragment
 */
public class TicketListFragment extends ToolbarFragment implements TicketListScreen, SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener, FilterSaveSheet.ActionListener, FilterSettingsSheet.SettingsListener,
    FloatingActionMenu.OnMenuToggleListener, CustomizedTicketListAdapter.TicketListItemListener,
    SortFragment.SortOptionListener, FilterFormFragment.OnFilterAppliedListener, OnSelectionListener {

    /**
     * Receives each user action and drives the screen through the TicketListScreen callbacks. It
     * must be set by the inject call in onCreate before onCreateView uses it. attachView in
     * onCreateView is paired with dispose in onDestroyView.
     */
    TicketListPresenter presenter;
    /**
     * Holds the ticket rows, the checked positions and the load-more footer state. Adapter
     * positions are the keys of every bulk-action map, so any insert or removal shifts the keys of
     * later rows.
     */
    CustomizedTicketListAdapter adapter;

    /**
     * Posts the sticky announcement flag in showUnseenAnnouncements, and its sticky events are
     * cleared after a view-setting change is applied.
     */
    EventBus eventBus;
    /**
     * Supplies the requester ticket list intent that openSupportPortal starts.
     */
    ApprovalNavigator approvalNavigator;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.rv_ticket)
    FSRecyclerView rvTickets;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fabMenu;
    @BindView(R.id.back_to_top)
    FSBackToTopLayout backToTop;
    @BindView(R.id.announcement_banner_view_pager)
    ViewPager announcementViewPager;
    @BindView(R.id.announcement_banner_container)
    View announcementBannerContainer;
    @BindView(R.id.announcement_banner_title)
    TextView announcementBannerTitle;
    @BindView(R.id.vgDepartmentFilterContainer)
    ViewGroup vgDepartmentFilterContainer;
    @BindView(R.id.tvDeptFilterLabel)
    TextView tvDeptFilterLabel;
    @BindView(R.id.tvDepartmentFilterName)
    TextView departmentFilterName;
    @BindView(R.id.announcement_banner_tab_layout)
    CirclePageIndicator announcementPageIndicator;
    @BindView(R.id.custom_toolbar_title)
    TextView customToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ticket_filter_edit_container)
    LinearLayout ticketFilterEditContainer;
    @BindView(R.id.fab_request_option)
    FloatingActionButton fabRequestItems;
    @BindView(R.id.fab_report_incident)
    FloatingActionButton fabReportIncident;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.banner_text)
    TextView bannerText;
    @BindView(R.id.banner_icon)
    ImageView bannerIcon;
    @BindView(R.id.sort_by_label)
    TextView sortByLabel;
    @BindView(R.id.sort_by_value)
    TextView sortByValue;
    @BindView(R.id.sort_and_edit_filter_container)
    ConstraintLayout sortAndEditFilterContainer;

    /**
     * Created in setupViews and used as the list's empty view. showError resets it to the
     * empty-tickets content and showErrorDialog(int, int, int) overwrites that content, so
     * whichever call ran last decides what an empty list shows.
     */
    private FSErrorView errorView;
    private Unbinder unbinder;
    /**
     * portal, initialFilter and showCreateOption are set only from the arguments bundle in
     * readArguments and are handed on in onCreate to build the injected graph; portal stays null
     * when the caller passed none.
     */
    private Portal portal;
    private Option initialFilter;
    private boolean showCreateOption;
    /**
     * Created in setupViews and shared with the endless scroll listener, so setupListeners must
     * run after setupViews.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Asks for the next page as the user scrolls. clearTickets resets it so that paging counts
     * from the start again after a reload.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private AnnouncementPagerAdapter announcementAdapter;
    /**
     * Kept so that showSaveFilterProgress and hideSaveFilterProgress can reach the sheet opened by
     * showCustomFilterOptions. Both methods check isAdded because the sheet may already be
     * dismissed.
     */
    private FilterSaveSheet filterSaveSheet;
    private SelvoLinBottomSheetWithSectionFragment selvoLinSheet;
    /**
     * Type passed to the last showBanner call. resetViews sets it back to null, and
     * onBannerClicked ignores clicks while it is null.
     */
    private BannerType bannerType;
    /**
     * Argument keys. The portal is stored by its enum name, so readArguments must turn it back
     * into an enum with Portal.valueOf.
     */
    private static final String EXTRA_KEY_PORTAL = "EXTRA_KEY_PORTAL";
    private static final String EXTRA_KEY_INITIAL_FILTER = "EXTRA_KEY_INITIAL_FILTER";
    private static final String EXTRA_KEY_IS_SHOW_TICKET_CREATE_OPTION = "EXTRA_KEY_IS_SHOW_TICKET_CREATE_OPTION";
    /**
     * Each tag names at most one sheet or dialog. Before showing a new one, the code looks the tag
     * up and removes the earlier instance.
     */
    private static final String FRAGMENT_TAG_FILTER_ACTION = "FRAGMENT_TAG_FILTER_ACTION";
    private static final String FRAGMENT_TAG_FILTER_AND_SORT = "FRAGMENT_TAG_FILTER_AND_SORT";
    private static final String FRAGMENT_TAG_FILTER_SAVE_AS = "FRAGMENT_TAG_FILTER_SAVE_AS";
    private static final String FRAGMENT_TAG_OPTION_CHOOSER = "FRAGMENT_TAG_OPTION_CHOOSER";
    private static final String FRAGMENT_TAG_SORT = "FRAGMENT_TAG_SORT";
    private static final String FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW = "FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW";
    /**
     * Request codes for startActivityForResult, routed in onActivityResult. CREATE_EDIT and
     * BULK_MOVE_FAILED share one handler that reloads on RESULT_OK.
     */
    private static final int REQUEST_CODE_CREATE_TICKET = 1003;
    private static final int REQUEST_CODE_TICKET_UPDATED = 1001;
    private static final int REQUEST_CODE_BULK_MERGE_TICKET = 1002;
    private static final int REQUEST_CODE_BULK_CLOSE_FAILED_TICKETS = 1004;
    private static final int REQUEST_CODE_TICKET_CREATE_EDIT = 1005;
    private static final int REQUEST_CODE_BULK_MOVE_FAILED_TICKETS = 1006;
    private static final String FRAGMENT_TAG_SECTION_OPTION_CHOOSER = "fragment_tag_section_option_chooser";
    /**
     * Elapsed-realtime milliseconds of the last accepted opening of the section chooser, used by
     * openSortChooserSheet to drop openings within 1000 ms of it.
     */
    private long lastSelectionTime = 0;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. showLantaRix launches it, and the result goes to
     * onWorkspaceMoved.
     */
    private ActivityResultLauncher lantaRixLauncher = registerForActivityResult(new LantaRixContract(), result -> onWorkspaceMoved(result));

    /**
     * Drives the contextual action mode for bulk selection. setupViews and enableBulkSelection
     * install it, and disableBulkSelection removes it.
     */
    private final BaseSelectableAdapter.MultiChoiceModeListener multiChoiceListener = new BaseSelectableAdapter.MultiChoiceModeListener() {
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, boolean checked) {
            // The checked count both picks the plural form and fills it in. For example, three
            // checked rows give the form for 3 with the number 3 in the title.
            mode.setTitle(getResources().getQuantityString(R.plurals.ticket_list_action_mode_title, adapter.getCheckedCount(), adapter.getCheckedCount()));
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // The mode is finished whether or not the click was handled, so any bulk menu tap ends
            // the selection.
            boolean handled = onBulkActionSelected(menuItem);
            actionMode.finish();
            return handled;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The permission-filtered menu is built once per action mode. The sort and filter bar
            // is hidden while selecting, and every row is rebound once the mode starts.
            inflateBulkMenu(mode, menu);
            sortAndEditFilterContainer.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Null check because this can run after onDestroyView, when the unbinder has cleared
            // the bound view fields.
            if (sortAndEditFilterContainer != null) {
                sortAndEditFilterContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu did not change; permissions were
            // already applied in onCreateActionMode.
            return false;
        }
    };

    /**
     * Stores the values in the arguments bundle so that the framework can rebuild the fragment
     * with the same portal, filter and create option after recreation.
     */
    public static TicketListFragment newInstance(Portal portal, Option initialFilter, boolean showCreateOption) {
        TicketListFragment fragment = new TicketListFragment();
        fragment.putArguments(portal, initialFilter, showCreateOption);
        return fragment;
    }

    /**
     * Return a new instance of {@link TicketListFragment} with an initial filter
     */
    public static TicketListFragment newInstance(Option initialFilter) {
        // With a null portal, setupToolbar keeps every toolbar item visible, and the create option
        // is on.
        return TicketListFragment.newInstance(null, initialFilter, true);
    }

    @Override
    public void onStart() {
        // The start and stop of this fragment are tracked before the framework callbacks run.
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ViewEventTracker.trackFragmentStop(this);
        super.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onCreateView has bound the views and attached the
        // screen, so the presenter's callbacks find bound views. It runs again each time the view
        // is recreated.
        loadTickets();
    }

    private void loadTickets() {
        // Full reload shared by the first load and by pull-to-refresh through onRefresh.
        presenter.reloadTickets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each known request code goes to its own result handler. Codes this fragment did not
        // start are passed on to super.
        switch (requestCode) {
            case REQUEST_CODE_CREATE_TICKET:
                onCreateResult(resultCode, data);
                break;

            case REQUEST_CODE_TICKET_UPDATED:
                onUpdateResult(resultCode, data);
                break;

            case REQUEST_CODE_BULK_MERGE_TICKET:
                onMergeResult(resultCode, data);
                break;

            case REQUEST_CODE_BULK_CLOSE_FAILED_TICKETS:
                onClosedTicketsResult(resultCode, data);
                break;

            case REQUEST_CODE_TICKET_CREATE_EDIT:
            case REQUEST_CODE_BULK_MOVE_FAILED_TICKETS:
                onTicketCreateEditResult(resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Callback of the department chooser. A null choice is ignored, so the current department
     * filter stays.
     */
    void onDepartmentSelected(Option d) {
        if (d != null) {
            presenter.selectDepartmentFilter(d);
        }
    }

    private void onRetry() {
        // Retry from the empty view switches to the all-tickets filter instead of reloading the
        // current filter.
        presenter.selectAllTicketsFilter();
    }

    private boolean onBulkActionSelected(MenuItem menuItem) {
        // Only keys whose value is true count, because the SparseBooleanArray can hold unchecked
        // positions with false. For example, {2:true, 4:false, 7:true} gives [2, 7].
        final SparseBooleanArray selectedRows = adapter.getCheckedItems();

        List<Integer> checkedItems = null;
        if (selectedRows != null) {
            checkedItems = new ArrayList<>();
            for (int i = 0; i < selectedRows.size(); i++) {
                if (selectedRows.valueAt(i)) {
                    checkedItems.add(selectedRows.keyAt(i));
                }
            }
        }

        boolean result = false;
        // The result is true only when at least one row is checked and the menu id is a known bulk
        // action. With no checked rows it returns false and the presenter is not called.
        if (checkedItems != null && checkedItems.size() > 0) {
            result = true;
            switch (menuItem.getItemId()) {
                case R.id.action_bulk_delete:
                    dispatchBulkAction(BulkAction.DELETE, checkedItems);
                    break;

                case R.id.action_bulk_spam:
                    dispatchBulkAction(BulkAction.SPAM, checkedItems);
                    break;

                case R.id.action_bulk_unspam:
                    dispatchBulkAction(BulkAction.UNSPAM, checkedItems);
                    break;

                case R.id.action_bulk_pick_up:
                    dispatchBulkAction(BulkAction.PICK_UP, checkedItems);
                    break;

                case R.id.action_bulk_restore:
                    dispatchBulkAction(BulkAction.RESTORE, checkedItems);
                    break;

                case R.id.action_bulk_delete_forever:
                    dispatchBulkAction(BulkAction.DELETE_FOREVER, checkedItems);
                    break;

                case R.id.action_bulk_close:
                    dispatchBulkAction(BulkAction.CLOSE, checkedItems);
                    break;

                case R.id.action_bulk_merge:
                    dispatchBulkAction(BulkAction.MERGE, checkedItems);
                    break;
                case R.id.action_bulk_move_workspace:
                    dispatchBulkAction(BulkAction.MOVE, checkedItems);
                    break;

                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    private void inflateBulkMenu(ActionMode mode, Menu menu) {
        // Permissions are read once, when the action mode starts. The full bulk menu is inflated,
        // and then each action the permissions deny is removed by id.
        TicketListBulkActionsViewModel permissions = presenter.getBulkActions();
        mode.getMenuInflater().inflate(R.menu.menu_ticket_list_bulk_actions, menu);
        // The close title goes through the template renderer like the other user-facing strings
        // here, and it is set before the permission checks may remove the item.
        menu.findItem(R.id.action_bulk_close).setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_bulk_close_title)));
        if (!permissions.isShowDeleteAction()) {
            menu.removeItem(R.id.action_bulk_delete);
        }
        if (!permissions.isShowSpanAction()) {
            menu.removeItem(R.id.action_bulk_spam);
        }
        if (!permissions.isShowCloseAction()) {
            menu.removeItem(R.id.action_bulk_close);
        }
        if (!permissions.isShowMergeAction()) {
            menu.removeItem(R.id.action_bulk_merge);
        }
        if (!permissions.isShowPickUpAction()) {
            menu.removeItem(R.id.action_bulk_pick_up);
        }
        if (!permissions.isShowUnSpamAction()) {
            menu.removeItem(R.id.action_bulk_unspam);
        }
        if (!permissions.isShowRestoreAction()) {
            menu.removeItem(R.id.action_bulk_restore);
        }
        if (!permissions.isShowDeleteForeverAction()) {
            menu.removeItem(R.id.action_bulk_delete_forever);
        }
        if (!permissions.isShowMoveAction()) {
            menu.removeItem(R.id.action_bulk_move_workspace);
        }
    }

    private void onTicketSelected(int position) {
        // An item that is null at this position is ignored, so nothing opens.
        CustomTicketListItem item = (CustomTicketListItem) adapter.getItem(position);
        if (item != null) {
            presenter.openTicketDetail(item);
        }
    }

    private void dispatchBulkAction(BulkAction action, List<Integer> indexes) {
        if (indexes.size() > 0) {
            // Keys are adapter positions at the time of selection. Undo paths (restoreTickets)
            // reinsert each item at its key, so the positions must not be renumbered here.
            Map<Integer, CustomTicketListItem> filtered = new HashMap<>();

            // Each item is read from the adapter now, while the checked positions still match its
            // contents; a later insert or removal would shift them.
            for (Integer index : indexes) {
                filtered.put(index, (CustomTicketListItem) adapter.getItem(index));
            }

            // The presenter receives the map keyed by position. The callbacks removeTickets,
            // restoreTickets, showCloseConfirmation and showBulkActionConfirmation take the same
            // map shape.
            presenter.startBulkAction(action, filtered);
        }
    }

    private void onCreateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra reads as false. A cancelled result or null data skips the call
            // entirely.
            boolean isCreated = data.getBooleanExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", false);
            presenter.refreshIfChanged(isCreated);
        }
    }

    private void onUpdateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The message is null when the extra is absent, and it is passed through as it is.
            boolean isTicketUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TICKET_UPDATED", false);
            String message = data.getStringExtra("EXTRA_KEY_MESSAGE");
            presenter.onTicketUpdated(isTicketUpdated, message);
        }
    }

    private void onMergeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTicketsMerged = data.getBooleanExtra("EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY", false);
            presenter.refreshIfChanged(isTicketsMerged);
        }
    }

    private void onClosedTicketsResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Ids of the tickets closed from the failed-tickets screen. A missing list is ignored.
            ArrayList<String> closedTicketIds = data.getStringArrayListExtra("EXTRA_KEY_CLOSED_TICKETS");
            if (closedTicketIds != null) {
                presenter.onFailedTicketsClosed(closedTicketIds);
            }
        }
    }

    private void onTicketCreateEditResult(int resultCode, Intent data) {
        // Any OK result reloads the list without reading extras, so data may be null here.
        if (resultCode == Activity.RESULT_OK) {
            presenter.reloadTickets();
        }
    }

    @Override
    public void showErrorDialog(int drawableResId, int headingResId, int messageResId) {
        // This rewrites the content of the list's empty view instead of opening a dialog. The
        // content becomes visible once the empty container is shown.
        errorView.setContent(drawableResId, getString(headingResId), getString(messageResId));
    }

    @Override
    protected View getContentView() {
        // The root view that the toolbar base class treats as this fragment's content.
        return vgRoot;
    }

    @Override
    protected int getLayoutResId() {
        return Menu.NONE;
    }

    private void showError() {
        // Default empty-state content. resetViews and showLoading both restore it.
        errorView.setContent(
            R.drawable.img_empty_tickets,
            getString(R.string.ticket_list_dialog_error_title),
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_dialog_error_text))
        );
    }

    private void setupToolbar() {

        // The navigation icon opens the filter chooser through onNavigationClick instead of going
        // back.
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // For the requester portal, the settings, multi-select and search items are hidden.
        // findItem returns null when an id is absent, so these items must be in the toolbar menu.
        if (portal != null && portal == Portal.REQUESTER_PORTAL) {
            Menu toolbarMenu = toolbar.getMenu();
            toolbarMenu.findItem(R.id.action_ticket_settings).setVisible(false);
            toolbarMenu.findItem(R.id.action_ticket_multi_select).setVisible(false);
            toolbarMenu.findItem(R.id.action_ticket_search).setVisible(false);

        }
    }

    private void onNavigationClick(View v) {
        ViewEventTracker.onViewClick(v);
        // Only requests the filter list. The chooser itself opens when the presenter calls
        // showFilters.
        presenter.loadFilters();
    }

    private void showDeleteConfirmation(final Map<Integer, CustomTicketListItem> filtered) {
        // The plural form follows the number of tickets in the map, for example the form for 1
        // when one ticket is selected and the form for 5 when five are. Yes passes the same map to
        // onBulkDeleteConfirm, and cancel has no handler.
        int size = filtered.size();
        String message = getResources().getQuantityText(R.plurals.ticket_list_dialog_confirm_delete, size).toString();
        showAlertDialog(
            TemplateRenderer.INSTANCE.render(message),
            getString(R.string.app_action_delete),
            getString(R.string.yes).toUpperCase(),
            v -> onBulkDeleteConfirm(filtered, v),
            getString(R.string.cancel).toUpperCase(),
            null,
            true
        );
    }

    @OnClick(R.id.sort_container)
    void onSortClicked() {
        // Asks the presenter for the sort menu; the sheet opens from showSortOptions.
        presenter.loadSortOptions();
    }

    @Override
    public void showSortOptions(List menu, TicketSortOrderBy selectedSort, TicketSortOrderType
        selectedOrder) {
        // An earlier sort sheet found by tag is queued for removal in a transaction, and the new
        // sheet is shown under the same tag with this fragment as listener, so the choice comes
        // back in onSortSelected.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment sortFragment = fm.findFragmentByTag(FRAGMENT_TAG_SORT);
        if (sortFragment != null) {
            fragmentTransaction.remove(sortFragment);
        }

        SortFragment sortListFragment = SortFragment.newInstance(ModuleType2.TICKETS, selectedSort,
            selectedOrder, menu, this);
        sortListFragment.show(fm, FRAGMENT_TAG_SORT);
    }

    @Override
    public void onSortSelected(TicketSortOrderBy ticketSortOrderBy, TicketSortOrderType
        ticketSortOrderType, String sortOrderByString) {
        // Null filter options change only the sort. onFilterApplied does the opposite, with null
        // sort values. The label takes the string from the sheet rather than from getSortLabel.
        presenter.applyCustomFilterOrSort(null, ticketSortOrderBy, ticketSortOrderType);
        ViewEventTracker.setTextTracked(sortByValue, sortOrderByString);

    }

    @Override
    public void setSortOrder(TicketSortOrderBy selectedSort) {
        // Used when the presenter sets the sort itself. The label is mapped from the enum.
        ViewEventTracker.setTextTracked(sortByValue, getSortLabel(selectedSort));
    }

    private String getSortLabel(TicketSortOrderBy selectedSort) {
        // A null sort, or any value not listed in the switch, gives an empty string, which clears
        // the sort value text.
        String sortOrderByString = "";
        if (selectedSort != null) {
            switch (selectedSort) {
                case DATE_CREATED:
                    sortOrderByString = this.getString(R.string.sort_order_by_created_date);
                    break;
                case LAST_MODIFIED:
                    sortOrderByString = this.getString(R.string.sort_order_by_last_updated_date);
                    break;
                case DUE_BY_TIME:
                    sortOrderByString = this.getString(R.string.sort_order_by_due_by_date);
                    break;
                case STATUS:
                    sortOrderByString = this.getString(R.string.sort_order_by_status);
                    break;
                case PRIORITY:
                    sortOrderByString = this.getString(R.string.sort_order_by_priority);
                    break;
            }
        }
        return sortOrderByString;
    }

    private void openSortChooserSheet(List options, Option selectedSort) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment selvoLin = fm.findFragmentByTag(FRAGMENT_TAG_SECTION_OPTION_CHOOSER);

        if (selvoLin != null) {
            fragmentTransaction.remove(selvoLin);
        }
        // Debounce: another opening within 1000 ms returns before anything is committed.
        // lastSelectionTime starts at 0 and elapsedRealtime counts from boot, so the first call
        // passes, while a call 400 ms after an accepted one returns.
        long currentTime = SystemClock.elapsedRealtime();
        if (!(currentTime - lastSelectionTime > 1000)) {
            return;
        }
        lastSelectionTime = currentTime;
        fragmentTransaction.add(
            SelvoLinBottomSheetWithSectionFragment.newInstance(
                TemplateRenderer.INSTANCE.render(getString(R.string.ticket_section_title)),
                options,
                this::onOptionSelected,
                selectedSort,
                true
            ),
            FRAGMENT_TAG_SECTION_OPTION_CHOOSER
        );
        // commitAllowingStateLoss lets this run after the activity saved its state, at the cost
        // that the sheet may not come back when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void onOptionSelected(Option option) {
        // Applying a section option goes to the same presenter call as onSelected.
        presenter.applyFilter(option);
    }

    /**
     * Uses the same tag as the section chooser, so a department chooser and a section chooser
     * replace each other in the child manager. Unlike openSortChooserSheet, it has no debounce.
     */
    private void openDepartmentChooserSheet(List<Option> options) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment selvoLin = fm.findFragmentByTag(FRAGMENT_TAG_SECTION_OPTION_CHOOSER);

        if (selvoLin != null) {
            fragmentTransaction.remove(selvoLin);
        }
        fragmentTransaction.add(
            DepartmentChooserFullScreenDialogFragment.newInstance(
                TemplateRenderer.INSTANCE.render(getString(R.string.home_departments)),
                options,
                this::onDepartmentSelected
            ),
            FRAGMENT_TAG_SECTION_OPTION_CHOOSER
        );
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setupViews() {
        // Needs the bound views and the injected presenter and adapter. It creates layoutManager
        // and errorView, which resetViews and setupListeners use afterwards.
        setupToolbarActions(toolbar, "", true);
        setupToolbar();

        ViewEventTracker.setTextTracked(announcementBannerTitle, TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_announcement_title)));

        ViewEventTracker.setTextTracked(tvDeptFilterLabel, TemplateRenderer.INSTANCE.render(getString(R.string.home_departments)));

        //apply tint to refresh spinner
        int color = MaterialColors.getColor(srlRefresh, R.attr.colorSecondary);
        srlRefresh.setColorSchemeColors(color);

        layoutManager = new LinearLayoutManager(getContext());
        rvTickets.setLayoutManager(layoutManager);
        // With no item animator, replaced, inserted and removed rows change without animation.
        rvTickets.setItemAnimator(null);
        // Retry on this view calls onRetry, which falls back to the all-tickets filter.
        errorView = new FSErrorView(
            requireContext(),
            R.drawable.img_error_my_tickets,
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_error_title)),
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_list_error_text)),
            this::onRetry
        );
        // The recycler shows errorView when it has no items. The view also sits inside
        // vgEmptyViewContainer, whose visibility showLoading and hideLoading switch.
        rvTickets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        // Choice mode 1 with the listener is the same pair that enableBulkSelection sets;
        // disableBulkSelection sets 0 and clears the listener.
        adapter.setChoiceMode(1);
        adapter.setOnItemClickListener(this);
        adapter.setMultiChoiceModeListener(multiChoiceListener);
        rvTickets.setAdapter(adapter);

        // At first the filter edit control shows only on the agent portal. showSelectedFilter
        // later sets it from the filter's editable flag.
        if (presenter.getPortal() == Portal.AGENT_PORTAL) {
            ticketFilterEditContainer.setVisibility(View.VISIBLE);
        } else {
            ticketFilterEditContainer.setVisibility(View.GONE);
        }
        fabMenu.setClosedOnTouchOutside(true);
        // The incident button's label depends on the presenter's ESM flag; only the non-ESM label
        // goes through the template renderer.
        if (presenter.isESMEnabled()) {
            fabReportIncident.setLabelText(getString(R.string.app_minutes_spent_request_event));
        } else {
            fabReportIncident.setLabelText(TemplateRenderer.INSTANCE.render(getString(R.string.app_minutes_spent_report_incident)));
        }
        fabRequestItems.setLabelText(getString(R.string.ticket_fab_request_items));
        ViewEventTracker.setTextTracked(sortByLabel, getString(R.string.ticket_sort_by_label));
        // Initial sort label from the presenter's current sort. setSortOrder and onSortSelected
        // change it later.
        ViewEventTracker.setTextTracked(sortByValue, getSortLabel(presenter.getSortBy()));
    }

    private void resetViews() {
        // Puts the screen in its pre-load state: banner, empty container, FAB menu, progress bar
        // and department filter are hidden, and the empty view gets its default content. It must
        // follow setupViews because showError needs errorView.
        bannerType = null;
        bannerContainer.setVisibility(View.GONE);
        vgEmptyViewContainer.setVisibility(View.GONE);
        showError();
        fabMenu.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        vgDepartmentFilterContainer.setVisibility(View.GONE);
    }

    @Override
    public void performViewAction() {
        // Hands the request-item flow to the home screen as a navigation action.
        startActivity(HomeActivity.createIntentWithAction(getActivity(), NavigationAction.Action.REQUEST_ITEM));
    }

    @Override
    public void enableBulkSelection() {
        // Restores the same mode and listener pair that setupViews installs.
        adapter.setChoiceMode(1);
        adapter.setMultiChoiceModeListener(multiChoiceListener);
    }

    @Override
    public void disableBulkSelection() {
        // Mode 0 with no listener, so long presses no longer start the bulk action mode.
        adapter.setChoiceMode(0);
        adapter.setMultiChoiceModeListener(null);
    }

    private void showAnnouncementPreview(List<AnnouncementListItem> announcements, int selectedItemId) {
        // Only the announcement ids are passed on. The clicked page position arrives from
        // onAnnouncementClick as the selected item.
        List<String> announcementIds = new ArrayList<>();
        for (AnnouncementListItem item : announcements) {
            announcementIds.add(item.getId());
        }

        DialogFragment announcementPageDialogFragment = AnnouncementPagerBottomSheet.newInstance(announcementIds, selectedItemId);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // An earlier preview is removed in the same transaction that shows the new one.
        Fragment filterSaveFrag = fm.findFragmentByTag(FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW);
        if (filterSaveFrag != null) {
            fragmentTransaction.remove(filterSaveFrag);
        }
        announcementPageDialogFragment.show(fragmentTransaction, FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW);
    }

    @Override
    public void showAnnouncements(List<AnnouncementListItem> announcementListItems) {
        // Returns when the views have already been unbound, since the unbinder clears the bound
        // fields.
        if (announcementBannerContainer == null) {
            return;
        }

        if (announcementListItems.size() > 0) {
            announcementBannerContainer.setVisibility(View.VISIBLE);
            // The first non-empty list for each view builds the adapter from a copy. Later lists
            // replace its contents in place, so the pager setup below runs only once per view.
            if (announcementAdapter == null || announcementViewPager.getAdapter() == null) {
                announcementAdapter = new AnnouncementPagerAdapter(
                    getContext(),
                    new ArrayList<>(announcementListItems)
                );
                announcementAdapter.setOnItemClickListener(this::onAnnouncementClick);
                announcementViewPager.setAdapter(announcementAdapter);
                announcementPageIndicator.setViewPager(announcementViewPager);

                // setting padding for visiual effect of page change
                announcementViewPager.setClipToPadding(false);
                int padding = (int) ViewUtils.dpToPx(DisplayDimens.getLargeDp(), getContext());
                announcementViewPager.setPadding(padding, 0, padding, 0);
                int margin = (int) ViewUtils.dpToPx(DisplayDimens.getSmallDp(), getContext());
                announcementViewPager.setPageMargin(margin);
            } else {
                announcementAdapter.clearAnnouncements();
                announcementAdapter.addAnnouncements(announcementListItems);
            }
            // A single announcement needs no page indicator; two or more show it.
            if (announcementListItems.size() == 1) {
                announcementPageIndicator.setVisibility(View.GONE);
            } else {
                announcementPageIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty list hides the banner only once an adapter exists. Before the first
            // non-empty list, the banner keeps the visibility it has in the layout.
            if (announcementAdapter != null) {
                announcementAdapter.clearAnnouncements();
                announcementBannerContainer.setVisibility(View.GONE);
            }
        }
    }

    private void onAnnouncementClick(ViewPager pager, View v, int position, ArrayList<AnnouncementListItem> items) {
        // Uses the adapter's current list, so the preview matches what the pager shows.
        showAnnouncementPreview(items, position);
    }

    private void setupListeners() {
        // Each time the listener crosses its load threshold it asks the presenter for the next
        // page. The page and count arguments are not used; the presenter keeps track of paging.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestNextPage();
            }
        };

        rvTickets.addOnScrollListener(scrollListener);
        // Pull-to-refresh calls onRefresh, which reloads the whole list.
        srlRefresh.setOnRefreshListener(this);

        // onMenuToggle has no body, so opening and closing the menu triggers nothing here.
        fabMenu.setOnMenuToggleListener(this);
    }

    @Override
    public void showBanner(BannerType type) {
        // The type is stored even when it is neither handled type. Then the banner's visibility
        // and content stay as they were, but a click still forwards the new type.
        bannerType = type;
        if (type == BannerType.SUPPORT_PORTAL_BANNER) {
            bannerContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextTracked(bannerText, TemplateRenderer.INSTANCE.render(getString(R.string.support_portal_banner_text)));
            bannerIcon.setImageResource(R.drawable.ic_help_outline);
            bannerContainer.setBackground(requireContext().getDrawable(R.drawable.banner_bg_support_portal));
        } else if (type == BannerType.ARCHIVED_BANNER) {
            bannerContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextTracked(bannerText, TemplateRenderer.INSTANCE.render(getString(R.string.archive_banner_text)));
            bannerIcon.setImageResource(R.drawable.ic_archive_16);
            bannerContainer.setBackground(requireContext().getDrawable(R.drawable.banner_bg_archived));
        }
    }

    @Override
    public void hideBanner() {
        // The stored bannerType is kept, so a later click on a shown banner still forwards it.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideMoveProgress() {
        // Move progress reuses the pull-to-refresh spinner; showMoveProgress turns it on.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void addTickets(List<CustomTicketListItem> tickets) {
        // Appends a page of rows after the existing ones.
        adapter.addItems(tickets);
    }

    @Override
    public void clearTickets() {
        // Clears the rows, the footer state, the scroll listener's paging state and the
        // back-to-top control, so that a reload starts from a fresh page 1.
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
        backToTop.reset();
    }

    @Override
    public void showNoMoreTickets() {
        // The footer switches to its all-loaded state once the presenter has no more pages.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void updateTicketItem(int index, CustomTicketListItem customTicketListItem) {
        // Replaces the row at index in place. Because the list has no item animator, the change is
        // not animated.
        adapter.replaceItem(customTicketListItem, index);
    }

    @Override
    public void showLoading(int page) {
        // Each load resets the empty view to its default content and hides its container so it
        // does not show during the load. Page 1 uses the pull-to-refresh spinner, and later pages
        // use the adapter's load-more footer.
        showError();
        vgEmptyViewContainer.setVisibility(View.GONE);
        if (page == 1) {
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void openTicket(String key) {
        // The detail screen reports back under REQUEST_CODE_TICKET_UPDATED, which onUpdateResult
        // handles.
        startActivityForResult(TicketDetailActivity.createIntent(getContext(), key, null),
            REQUEST_CODE_TICKET_UPDATED);
    }

    @Override
    public void showQuickActionForm(String emailSenderId, Portal portal, UserItem currentUser, String ticketTitle,
                                 List images, TicketType ticketType, List allUris, String ticketDescriptionHtml, boolean isGroup, String analyticsAction, List selectedUsers,
                                 Long defaultWorkspaceId) {
        // Its result arrives as REQUEST_CODE_TICKET_CREATE_EDIT, and any OK result reloads the
        // list.
        startActivityForResult(TicketCreateEditActivity.createIntentWithConversationEmpty(getContext(), emailSenderId, portal, ticketType,
            currentUser, ticketTitle, images, allUris, ticketDescriptionHtml, isGroup, analyticsAction, selectedUsers,
            null, defaultWorkspaceId, false), REQUEST_CODE_TICKET_CREATE_EDIT);
    }

    @Override
    public void setHybridWeb(boolean isGroup) {
        // The create flow reports back under REQUEST_CODE_CREATE_TICKET, handled by
        // onCreateResult.
        startActivityForResult(TicketIntents.buildIntent(getActivity(), null, isGroup), REQUEST_CODE_CREATE_TICKET);
    }

    @Override
    public void onSecondaryAction(int position) {
        // Row taps on the priority field are ignored while selecting, so the multi-select gesture
        // never opens a sheet.
        if (!adapter.isSelectionMode()) {
            presenter.showPriorityOptions(position);
        }
    }

    @Override
    public void showFilters(List sortOptions, Option selectedSort) {
        // Presenter answer to loadFilters, opened through the debounced section chooser.
        openSortChooserSheet(sortOptions, selectedSort);
    }

    @Override
    public void onPrimaryAction(int position) {
        // Same selection-mode guard as the other row actions; this one opens the agent options.
        if (!adapter.isSelectionMode()) {
            presenter.showAgentOptions(position);
        }
    }

    /**
     * Each row option callback carries the row index that was captured when its sheet opened, so
     * the choice is applied to that row.
     */
    private void onStatusOptionSelected(int index, Option o) {
        presenter.updateStatus(o, index);
    }

    private void onPriorityOptionSelected(int index, Option o) {
        presenter.updatePriority(o, index);
    }

    private void onResponderOptionSelected(int index, Option o) {
        presenter.updateResponder(o, index);
    }

    @Override
    public void showStatusSheet(String title, List<Option> options, int selectedPosition) {
        // The lambda captures selectedPosition, which is the row that the chosen status is written
        // to.
        showSelvoLin(title, options, o -> onStatusOptionSelected(selectedPosition, o));
    }

    @Override
    public void showPrioritySheet(String title, List options, int selectedPosition) {
        // Same pattern as showStatusSheet, for priority.
        showSelvoLin(title, options, o -> onPriorityOptionSelected(selectedPosition, o));
    }

    private void showSelvoLin(String title, List<Option> options, OnSelectionListener listener) {
        // Null or empty options open nothing. It uses getFragmentManager rather than the child
        // manager that the sort and filter sheets use, so the tag lookup sees only sheets shown
        // the same way.
        if (options == null || options.size() <= 0) {
            return;
        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment selvoLin = fm.findFragmentByTag(FRAGMENT_TAG_OPTION_CHOOSER);
        if (selvoLin != null) {
            fragmentTransaction.remove(selvoLin);
        }

        SelvoLinBottomSheetDialogFragment modal =
            SelvoLinBottomSheetDialogFragment.newInstance(title, options, listener, null, false, false);
        modal.show(fragmentTransaction, FRAGMENT_TAG_OPTION_CHOOSER);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        // Only rows whose view type is 1 open a ticket; every other view type is ignored.
        int viewType = adapter.getItemViewType(position);

        switch (viewType) {
            case 1:
                onTicketSelected(position);
                break;
        }
    }

    @Override
    public void showCloseConfirmation(Map<Integer, CustomTicketListItem> filtered) {
        showDeleteConfirmation(filtered);
    }

    private void onBulkDeleteConfirm(Map<Integer, CustomTicketListItem> filtered, View v) {
        // Tracks the click first, then closes the tickets in the map.
        ViewEventTracker.onViewClick(v);
        presenter.closeTickets(filtered);
    }

    @Override
    public void showDepartmentFilterOptions(List<Option> options) {
        // Opens the full-screen department chooser, whose choice comes back in
        // onDepartmentSelected.
        openDepartmentChooserSheet(options);
    }

    @Override
    public void showDepartment(String selectedDepartment) {
        // The department filter row becomes visible only once a department name is shown;
        // resetViews hides it again.
        ViewEventTracker.setTextTracked(departmentFilterName, selectedDepartment);
        vgDepartmentFilterContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.department_filter_container)
    public void onDepartmentFilterClicked() {
        presenter.openDepartmentFilters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTicketCreatedEvent(FeedbackEvent event) {
        presenter.refreshIfChanged(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onCustomTicketViewSettingChangeEvent(AppSettingInfo event) {
        // Because the subscription is sticky, a setting posted before registration is still
        // delivered. POSTING runs this on the posting thread. removeAllStickyEvents clears every
        // sticky event on the bus, including the EnabledFlag posted by showUnseenAnnouncements.
        presenter.applyViewSetting(event.getViewSetting());
        eventBus.removeAllStickyEvents();
    }

    private void requestNextPage() {
        // Called by the endless scroll listener; the presenter chooses the page to load.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same full reload as the first load.
        loadTickets();
    }

    @Override
    public void showMoveProgress() {
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading(int size) {
        // Shows the empty container again after a load. The value 1 stops the refresh spinner,
        // matching showLoading's first page, and any other value resets the load-more footer.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (size == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void onTertiaryAction(int count) {
        // The argument is passed through as the row index for the status sheet, guarded like the
        // other row actions.
        if (!adapter.isSelectionMode()) {
            presenter.showStatusOptions(count);
        }
    }

    @Override
    public void onActionSelected(SaveAction saveAction, Option option) {
        presenter.deleteSavedCustomFilters();
        // Saved custom filter edits are cleared first. Discard only asks for confirmation here, and
        // changes are dropped only when the user confirms with yes.
        if (saveAction == SaveAction.SAVE) {
            presenter.saveCurrentFilter();
        } else if (saveAction == SaveAction.SAVE_AS) {
            presenter.saveFilterAs(option);
        } else if (saveAction == SaveAction.DISCARD) {
            showAlertDialog(
                null,
                getString(R.string.filter_discard_message),
                getString(R.string.yes).toUpperCase(),
                v -> onDiscardClick(v),
                getString(R.string.cancel).toUpperCase(),
                null,
                false
            );
        }
    }

    private void onDiscardClick(View v) {
        ViewEventTracker.onViewClick(v);
        // Tracks the click, then reloads the filter, which drops the unsaved changes.
        presenter.reloadFilter();
    }

    @Override
    public void showError(int messageResId) {
        Toast.makeText(getContext(), R.string.app_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFilterApplied(List options) {
        // Null sort values change only the filter, which is the reverse of onSortSelected.
        presenter.applyCustomFilterOrSort(options, null, null);
    }

    @Override
    public void showResponderSheet(List options, int index) {
        // Shares FRAGMENT_TAG_OPTION_CHOOSER and the parent fragment manager with
        // showSelvoLin, so opening one replaces the other.
        showSectionChooser(options, o -> onResponderOptionSelected(index, o));
    }

    private void showSectionChooser(List options, OnSelectionListener listener) {
        // An empty list opens nothing. The new sheet is kept in selvoLinSheet.
        if (options.size() <= 0) {
            return;
        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment selvoLin = fm.findFragmentByTag(FRAGMENT_TAG_OPTION_CHOOSER);

        if (selvoLin != null) {
            fragmentTransaction.remove(selvoLin);
        }

        selvoLinSheet =
            SelvoLinBottomSheetWithSectionFragment.newInstance(null, options, listener, null, false);
        selvoLinSheet.show(fragmentTransaction, FRAGMENT_TAG_OPTION_CHOOSER);
    }

    public void showFilterSheetToggle(boolean isShown) {
        // Visibility of the whole FAB menu. setArchivedView hides it for archived views.
        fabMenu.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCustomFilterOptions(Option selectedFilter, boolean actionCard) {
        // Uses the parent fragment manager. The sheet is stored in filterSaveSheet so that the
        // progress callbacks can reach it, and its choice returns through onActionSelected.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment filterSaveFrag = fm.findFragmentByTag(FRAGMENT_TAG_FILTER_ACTION);
        if (filterSaveFrag != null) {
            fragmentTransaction.remove(filterSaveFrag);
        }

        filterSaveSheet = FilterSaveSheet.newInstance(selectedFilter, actionCard, this);
        filterSaveSheet.show(fragmentTransaction, FRAGMENT_TAG_FILTER_ACTION);
    }

    @Override
    public void showErrorDialog(String message) {
        // Information dialog with only an OK button, which has no click handler.
        showAlertDialog(
            getString(R.string.app_information),
            message,
            getString(R.string.ok),
            null,
            null,
            null,
            true
        );
    }

    @Override
    public void showViewOptions() {
        // The form starts from the current filter's id and the presenter's selected items, and
        // applying it calls onFilterApplied.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment filterFrag = fm.findFragmentByTag(FRAGMENT_TAG_FILTER_AND_SORT);
        if (filterFrag != null) {
            fragmentTransaction.remove(filterFrag);
        }

        FilterFormFragment filterFragment = FilterFormFragment.newInstance(
            ModuleType2.TICKETS,
            presenter.getCurrentFilter().getId(),
            presenter.getSelectedItems(),
            this
        );
        filterFragment.show(fm, FRAGMENT_TAG_FILTER_AND_SORT);
    }

    @Override
    public void showSaveFilterSheet(List<Option> sortOptions, Option selectedItem, String filterId) {
        // A null options list is replaced with an empty one before the sheet is built.
        showSaveFilterSheet(selectedItem, sortOptions == null ? new ArrayList<>() : sortOptions, filterId);
    }

    /**
     * The parameter order differs from the public overload, so the two signatures stay distinct;
     * the sheet reports through onFilterSubmitted.
     */
    private void showSaveFilterSheet(Option selectedItem, List<Option> sortOptions, String filterId) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment filterSaveFrag = fm.findFragmentByTag(FRAGMENT_TAG_FILTER_SAVE_AS);
        if (filterSaveFrag != null) {
            fragmentTransaction.remove(filterSaveFrag);
        }

        FilterSettingsSheet modal = FilterSettingsSheet.newInstance(
            selectedItem,
            sortOptions,
            this,
            filterId
        );
        modal.show(fragmentTransaction, FRAGMENT_TAG_FILTER_SAVE_AS);
    }

    @Override
    public void showProgress() {
        // Presenter-driven progress shows the top progress bar, separate from the refresh spinner.
        showProgressBar();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    @Override
    public void onAnnouncementsSeen() {
        // Without an adapter there is nothing shown, so there is nothing to hide.
        if (announcementAdapter != null) {
            announcementAdapter.clearAnnouncements();
            announcementBannerContainer.setVisibility(View.GONE);
        }
    }

    public void setFabStyle(boolean isPrimary) {
        // Skipped when the fragment has no context, since the color lookups below need one.
        if (getContext() != null) {
            if (isPrimary) {
                fabMenu.setBackgroundResource(R.drawable.oval_ripple);
                fabMenu.setBackgroundTintList(ContextCompat.getColorStateList(getContext(),R.color.blueDark01));

            } else {
                fabMenu.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.whiteLight));

            }

        }
    }

    @Override
    public void onFilterSubmitted(String title, VisibilityOption visibilityOption, Option selectedFilter, String filterId) {
        // Passes the sheet's title, visibility and base filter straight to the presenter for
        // saving.
        presenter.saveAsNewFilter(title, visibilityOption, selectedFilter, filterId);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveFilterProgress() {
        // Reaches the sheet only while it is still added.
        if (filterSaveSheet != null && filterSaveSheet.isAdded()) {
            filterSaveSheet.showProgress();
        }
    }

    @Override
    public void hideSaveFilterProgress() {
        if (filterSaveSheet != null && filterSaveSheet.isAdded()) {
            filterSaveSheet.hideProgress();
        }
    }

    public boolean handleNavigation() {
        //aborting back press event if fab menu is expanded
        if (fabMenu.isOpened()) {
            fabMenu.close(true);
            // Returns true when the back press was consumed by closing the menu; false leaves it
            // to the caller.
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read first because portal, initialFilter and showCreateOption feed the
        // component factory. inject then fills the fields that onCreateView relies on.
        readArguments(getArguments());
        TicketListFactory ticketListFactory = new TicketListFactory(portal, this);
        TalneRoApp.from(getContext())
            .getAppComponent()
            .getTicketListComponentFactory()
            .create(initialFilter, showCreateOption, ModuleType2.TICKETS, ticketListFactory)
            .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        // Binding must come before setupViews. resetViews needs errorView from setupViews,
        // setupListeners needs layoutManager, and the presenter is attached last, once every view
        // is ready.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        resetViews();
        setupListeners();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed before the views are unbound. The adapter comes from onCreate
        // and outlives the view, so its items are cleared here; the next view creation attaches
        // again, and onActivityCreated reloads the list.
        presenter.dispose();
        unbinder.unbind();
        adapter.clearItems();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void readArguments(Bundle arguments) {
        // A null bundle leaves the defaults in place. A missing portal key gives null, an unknown
        // name makes Portal.valueOf throw IllegalArgumentException, and a missing boolean reads
        // false.
        if (arguments != null) {
            String portalKey = arguments.getString(EXTRA_KEY_PORTAL, null);
            this.portal = portalKey != null ? Portal.valueOf(portalKey) : null;
            this.initialFilter = arguments.getParcelable(EXTRA_KEY_INITIAL_FILTER);
            this.showCreateOption = arguments.getBoolean(EXTRA_KEY_IS_SHOW_TICKET_CREATE_OPTION);
        }
    }

    protected void putArguments(Portal portal, Option initialFilter, boolean showCreateOption) {
        Bundle bundle = new Bundle();
        // The portal is stored by name, with null when none was given, to match readArguments.
        bundle.putString(EXTRA_KEY_PORTAL, portal != null ? portal.name() : null);
        bundle.putParcelable(EXTRA_KEY_INITIAL_FILTER, initialFilter);
        bundle.putBoolean(EXTRA_KEY_IS_SHOW_TICKET_CREATE_OPTION, showCreateOption);
        setArguments(bundle);
    }

    private void onWorkspaceMoved(LantaRixResult result) {
        // The move target chosen in the launched screen is passed to the presenter along with the
        // current selection.
        presenter.moveSelectedTickets(result);
    }

    @OnClick(R.id.fab_request_items)
    void onFabRequestItemsClicked() {
        // The menu closes without animation before the presenter acts.
        fabMenu.close(false);
        presenter.requestViewAction();
    }

    @OnClick(R.id.fab_report_incident)
    void onFabReportIncidentClicked() {
        fabMenu.close(false);
        presenter.checkHybridWeb();
    }

    @OnClick(R.id.ticket_filter_edit_container)
    public void onTicketFilterViewEditIconClicked() {
        // Asks the presenter to open the view options; the form opens from showViewOptions.
        presenter.requestViewOptions();
    }

    @Override
    public void showSelectedFilter(Option data, boolean editable) {
        // The edit control follows the filter's editable flag, overriding the portal-based choice
        // made in setupViews.
        if (editable) {
            ticketFilterEditContainer.setVisibility(View.VISIBLE);
        } else {
            ticketFilterEditContainer.setVisibility(View.GONE);
        }
        ViewEventTracker.setTextTracked(customToolbarTitle, data.getName());
    }

    @Override
    public void onMenuToggle(boolean opened) {
    }

    @Override
    public void setCustomFilterApplied(boolean isPrimarySupportPortal, String toolbarTitle) {
        // For the primary support portal the title is wrapped in asterisks and colored for the
        // primary surface; for example, "Open" shows as "*Open*".
        if (isPrimarySupportPortal) {
            ViewEventTracker.setTextTracked(customToolbarTitle, String.format("*%s*", toolbarTitle));
            customToolbarTitle.setTextColor(MaterialColors.getColor(customToolbarTitle, R.attr.colorOnPrimary));
        } else {
            ViewEventTracker.setTextTracked(customToolbarTitle, toolbarTitle);
            customToolbarTitle.setTextColor(MaterialColors.getColor(customToolbarTitle, R.attr.colorOnSurface));
        }
    }

    @Override
    public void onSelected(Option selectedItem) {
        // Same presenter call as onOptionSelected, used when this fragment itself is the selection
        // listener.
        presenter.applyFilter(selectedItem);
    }

    @Override
    public void showUnseenAnnouncements(List list) {
        // Sticky posts keep the latest flag on the bus, so subscribers that register later still
        // receive it. An empty list posts false, and any other list posts true.
        if (list.size() == 0) {
            EnabledFlag enabledFlag = new EnabledFlag(false);
            eventBus.postSticky(enabledFlag);
        } else {
            EnabledFlag enabledFlag = new EnabledFlag(true);
            eventBus.postSticky(enabledFlag);
        }
    }

    @Override
    public void showMessage(String message) {
        // A plain snackbar on the root view, with no action.
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void restoreTickets(Map<Integer, CustomTicketListItem> selectedItems) {
        // Positions are sorted ascending so that each item lands back at its old index. For
        // example, after rows 2, 5 and 7 were removed, inserting at 2, then 5, then 7 rebuilds the
        // original order.
        List<Integer> pos = new ArrayList<>();
        for (Map.Entry<Integer, CustomTicketListItem> entry : selectedItems.entrySet()) {
            pos.add(entry.getKey());
        }
        Collections.sort(pos);
        int index = 0;
        for (Integer integer : pos) {
            index = integer;
            adapter.insertItem(selectedItems.get(integer), index);
        }
    }

    public void onFilterSheetClosed() {

    }

    @Override
    public void removeTickets(Map<Integer, CustomTicketListItem> selectedItems) {

        // Positions are sorted and removed from the highest down so that earlier removals do not
        // shift later ones; keys 2, 5 and 7 are removed as 7, 5, 2.
        List<Integer> pos = new ArrayList<>();
        for (Map.Entry<Integer, CustomTicketListItem> entry : selectedItems.entrySet()) {
            pos.add(entry.getKey());
        }
        Collections.sort(pos);
        int index = pos.size() - 1;
        for (int i = index; i >= 0; i--) {
            adapter.removeItem(pos.get(i));
        }
    }

    @Override
    public void showLantaRix(LantaRixArgs args) {
        // The result comes back through the launcher registered on the field, into
        // onWorkspaceMoved.
        lantaRixLauncher.launch(args);
    }

    @Override
    public void showMergeTickets(List checkedItems) {
        // The checked items are copied into an ArrayList for the intent. The merge screen reports
        // back under REQUEST_CODE_BULK_MERGE_TICKET.
        startActivityForResult(TicketMergeActivity.createIntent(requireContext(), new ArrayList<>(checkedItems)), REQUEST_CODE_BULK_MERGE_TICKET);
    }

    public void openBulkCloseFailed(List<String> ticketIds) {
        // The result of the failed-close list is handled by onClosedTicketsResult.
        startActivityForResult(TicketBulkCloseFailedTicketListActivity.newIntent(getContext(), ticketIds), REQUEST_CODE_BULK_CLOSE_FAILED_TICKETS);
    }

    public void openBulkMoveFailed(List<String> ticketIds) {
        // The result of the failed-move list shares the reload-on-OK handler with the create and
        // edit form.
        startActivityForResult(TicketBulkMoveFailedTicketListActivity.newIntent(getContext(), ticketIds), REQUEST_CODE_BULK_MOVE_FAILED_TICKETS);
    }

    @Override
    public void updateViewSetting(ViewSettingItem item) {
    }

    @Override
    public void setExpandState(boolean enabled) {
        // Expanded rows show their fields as cards that open the quick actions; collapsed rows as text.
        adapter.setShowAgentFields(!enabled);
    }

    @Override
    public void showExpandCollapse(boolean expanded) {
        // Delegates to setExpandState.
        setExpandState(expanded);
    }

    @Override
    public void hideExpandCollapse() {
    }

    @Override
    public void setArchivedView(boolean archived) {
        // Archived views hide the FAB menu, and other views show it.
        showFilterSheetToggle(!archived);
    }

    @Override
    public void showSelectedItems(List items) {
    }

    @Override
    public void showRequiredFieldsMessage() {
        showMessage(getString(R.string.form_field_required));
    }

    @Override
    public void openSupportPortal() {
        // Opens the requester ticket list that the navigator builds.
        Intent intent = approvalNavigator.getRequesterTicketListIntent(requireContext());
        startActivity(intent);
    }

    @Override
    public void showMoveFailures(String title, int position, int selectedItems, List items) {
        // Shows a dialog that offers the failed-move list or a conditional reload.
        showMoveFailedDialog(title, position, selectedItems, items);

    }

    @Override
    public void showCloseFailures(String title, int position, List items) {
        // Shows a dialog that offers the failed-close list or a conditional reload.
        showCloseFailedDialog(title, position, items);
    }

    private void showSnackbarAction(String message, BulkAction action, Map<Integer, CustomTicketListItem> filtered) {
        // Undo snackbar for a bulk action. Its action restores the rows, and any other dismissal
        // runs the action on the server. Because a tap on the action dismisses with
        // DISMISS_EVENT_ACTION, onBulkDeleteResult then skips running it.
        new SnackbarBuilder(vgRoot, message).setAction(
            getString(R.string.bulk_snack_bar_action_title),
            () -> onBulkDeleteAction(action, filtered)
        ).setOnDismissListener((event) -> onBulkDeleteResult(action, filtered, event)).build().show();
    }

    private void onBulkDeleteAction(BulkAction action, Map<Integer, CustomTicketListItem> filtered) {
        // Undo: the presenter restores the rows in the map, which ends in restoreTickets.
        presenter.restoreRemovedTickets(action, filtered);
    }

    private void onBulkDeleteResult(BulkAction action, Map<Integer, CustomTicketListItem> filtered, int event) {
        // Runs the action for every dismissal except an action tap, including a timeout, a swipe
        // or replacement by another snackbar.
        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
            presenter.runBulkAction(action, filtered);
        }
    }

    @Override
    public void showBulkActionConfirmation(String totalRecords, BulkAction action, Map<Integer, CustomTicketListItem> filtered) {
        // The text passed as totalRecords becomes the snackbar message.
        showSnackbarAction(totalRecords, action, filtered);
    }

    @OnClick(R.id.announcement_banner_dismiss)
    void onAnnouncementBannerDismissClicked() {
        // Marks every announcement the adapter currently holds as seen.
        presenter.markAnnouncementsAsSeen(announcementAdapter.getAnnouncementList());
    }

    @OnClick(R.id.banner_container)
    public void onBannerClicked() {
        // Clicks before any showBanner call, or after resetViews, do nothing.
        if (bannerType != null) {
            presenter.onBannerClicked(bannerType);
        }
    }

    private void showMoveFailedDialog(String titleText, int position, int selectedItems, List<String> items) {
        // The title's plural form is picked by selectedItems and filled with that count and the
        // section name. The positive button opens the failed-move list, and the negative one calls
        // reloadIfAnySucceeded with position.
        showAlertDialog(
            TemplateRenderer.INSTANCE.render(getResources().getQuantityString(R.plurals.ticket_move_failed_title, selectedItems, selectedItems, getString(R.string.ticket_section_title))),
            titleText,
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_close_failed_subject).toUpperCase()),
            v -> onSelectDialogAction(items, v),
            getString(R.string.bulk_failed_dialog_negative).toUpperCase(),
            v -> onMoveFailedCancelClick(position, v),
            true
        );
    }

    private void showCloseFailedDialog(String titleText, int position, List<String> items) {

        // The positive button opens the failed-close list with these ids, and the negative one
        // calls reloadIfAnySucceeded with position.
        showAlertDialog(
            TemplateRenderer.INSTANCE.render(getString(R.string.ticket_close_failed_subject)),
            titleText,
            getString(R.string.bulk_failed_dialog_positive).toUpperCase(),
            v -> onCloseFailedRetryClick(items, v),
            getString(R.string.bulk_failed_dialog_negative).toUpperCase(),
            v -> onCloseFailedCancelClick(position, v),
            true
        );
    }

    private void onCloseFailedRetryClick(List<String> ids, View v) {
        ViewEventTracker.onViewClick(v);
        // Opens the failed-close list; its result arrives as
        // REQUEST_CODE_BULK_CLOSE_FAILED_TICKETS.
        openBulkCloseFailed(ids);
    }

    private void onCloseFailedCancelClick(int position, View v) {
        ViewEventTracker.onViewClick(v);
        // The presenter receives the position and decides whether to reload.
        presenter.reloadIfAnySucceeded(position);
    }

    private void onSelectDialogAction(List<String> items, View v) {
        ViewEventTracker.onViewClick(v);
        // Opens the failed-move list; its result arrives as REQUEST_CODE_BULK_MOVE_FAILED_TICKETS.
        openBulkMoveFailed(items);
    }

    private void onMoveFailedCancelClick(int position, View v) {
        ViewEventTracker.onViewClick(v);
        // Same conditional reload as the close-failure cancel.
        presenter.reloadIfAnySucceeded(position);
    }
}
