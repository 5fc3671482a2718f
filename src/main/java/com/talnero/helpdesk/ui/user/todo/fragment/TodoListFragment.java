/*
 * Drives a to-do screen that lists items due on a chosen date, unassigned tickets, an overdue
 * counter and a pager of unseen announcements, and acts as the view for an injected presenter.
 * Clicks, date picks, pull-to-refresh, filter choices and results returned from launched screens
 * are forwarded to the presenter. The presenter calls back through the view interface to fill
 * adapters, toggle sections or launch detail and creation screens. Each screen is launched with
 * its own request code, and the result handler uses that code to choose a handler. Views are bound
 * in onCreateView and unbound in onDestroyView, so presenter callbacks are meaningful only between
 * attachView and detachView.
 */
package com.talnero.helpdesk.ui.user.todo.fragment;

import app.list.scroll.OnItemClickListener;

import app.user.navigation.ViewUtils;

import ticket.viewmodel.TicketListItemViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.change.activity.ChangeCreateEditActivity;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.todo.activity.OverdueListActivity;
import com.talnero.helpdesk.ui.user.todo.activity.TodoCoachMarkActivity;
import com.talnero.helpdesk.ui.user.todo.adapter.UnassignedTicketListAdapter;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.color.MaterialColors;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import toolbar.ToolbarFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import todoview.TodoHomeView;

import app.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import app.overdue.TodoHomePresenter;
import todoadapter.TodoAdapter;
import decorator.SelectedDateDecorator;
import decorator.TodayDecorator;
import app.locale.LocaleUtils;
import app.template.TemplateRenderer;
import app.dimens.DisplayDimens;
import app.ticket.intent.TicketIntents;
import announcement.ui.AnnouncementPagerAdapter;
import announcement.detail.AnnouncementPagerBottomSheet;
import account.Option;
import account.ModuleType2;
import tordalia.TordaLiaViewModel;
import tordalia.TodoListItemViewModel;
import ui.tracking.ViewEventTracker;
import ui.card.SnackbarBuilder;
import events3.EnabledFlag;

public class TodoListFragment extends ToolbarFragment implements TodoHomeView, OnDateSelectedListener, SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener, FloatingActionMenu.OnMenuToggleListener, TordaLiaDialogFragment.OnFilterApplyListener {

    @Inject
    TodoHomePresenter presenter;

    @Inject
    TodoAdapter todoAdapter;

    @Inject
    UnassignedTicketListAdapter unassignedTicketAdapter;

    @Inject
    EventBus eventDispatcher;

    @BindView(R.id.tv_todo_due_date)
    TextView tvDate;

    @BindView(R.id.tv_overdue_text)
    TextView tvOverdue;

    @BindView(R.id.vg_overdue)
    ViewGroup vgOverdue;

    @BindView(R.id.rv_todos)
    FSRecyclerView rvTodos;

    @BindView(R.id.rv_unassigned_tickets)
    FSRecyclerView rvUnassignedTickets;

    @BindView(R.id.v_blue_indicator)
    View vFilterAppliedIndicator;

    @BindView(R.id.vg_calendar_holder)
    ViewGroup vgCalendarHolder;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;

    @BindView(R.id.calendar_view)
    MaterialCalendarView calendarView;

    @BindView(R.id.ib_arrow)
    ImageButton ibArrow;

    @BindView(R.id.fab_menu)
    FloatingActionMenu fabMenu;

    @BindView(R.id.fab_add_ticket)
    FloatingActionButton fabReportIncident;

    @BindView(R.id.fab_request_items)
    FloatingActionButton fabRequestItems;

    @BindView(R.id.fab_create_change)
    FloatingActionButton fabCreateChange;

    @BindView(R.id.tv_todo_due_items)
    TextView tvDueItems;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.announcement_view_pager)
    ViewPager announcementViewPager;

    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator announcementPageIndicator;

    @BindView(R.id.announcement_banner_container)
    View announcementBannerContainer;

    @BindView(R.id.announcement_banner_title)
    TextView announcementBannerTitle;

    @BindView(R.id.vg_filter)
    ViewGroup vgFilterContainer;

    @BindView(R.id.srl_todos)
    SwipeRefreshLayout srlRefresh;

    /**
     * Released in onDestroyView; ButterKnife then clears the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * Built in setupViews and reused for both the empty state and error content, so it is null
     * until onCreateView has run.
     */
    private FSErrorView errorView;
    /**
     * Kept so a later date pick can move the highlight without adding a second decorator.
     */
    private SelectedDateDecorator selectedDateDecorator;
    /**
     * Set to today in onActivityCreated and replaced on each calendar pick; onRefresh reloads this
     * date, so it must be set before the first refresh.
     */
    private LocalDate selectedDate;
    /**
     * Created lazily on the first filter request and then reused, so selections and options
     * persist across showings.
     */
    private TordaLiaDialogFragment filterDialog;
    /**
     * Created on the first non-empty announcement list; its non-null state also tells the hide
     * paths whether a banner was ever set up.
     */
    private AnnouncementPagerAdapter announcementAdapter;

    public static TodoListFragment newInstance() {
        return new TodoListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because setupViews already calls
        // presenter.isESMEnabled().
        TalneRoApp.getInstance(getContext())
            .getAppComponent()
            .getUserComponent()
            .getTodoComponent()
            .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo_list, container, false);
        // Binding must precede setupViews, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // This must follow setupViews, because showEmptyState writes into errorView, which is only
        // created in setupViews.
        hideInitialViews();
        // The presenter is attached last so any immediate callback finds views configured and
        // listeners set.
        setListeners();
        presenter.attachView(this);
        return view;
    }

    @OnClick(R.id.vg_overdue)
    void onOverdueClicked() {
        openOverdueList();
    }

    @OnClick(R.id.ll_date_holder)
    void onDateClicked() {
        toggleCalendarHolder();
    }

    @OnTouch({R.id.vg_calendar_holder})
    boolean onCalendarHolderTouched() {
        // consume all the events happening on the calendar holder so they don't reach the underlying views.
        if (vgCalendarHolder.getVisibility() == View.VISIBLE) {
            vgCalendarHolder.setVisibility(View.GONE);
            fabMenu.setVisibility(View.VISIBLE);
            rotateArrow();
        }
        // Returns true even when the holder is already hidden, so touches never reach the views
        // beneath it.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load always uses today; a configuration change that re-runs this resets the
        // selection to today.
        selectedDate = LocalDate.now();
        presenter.onDateSelected(selectedDate);
    }

    @Override
    public void onDestroyView() {
        // Detaching before unbinding stops presenter callbacks from reaching view fields that
        // unbind is about to clear.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        // The bound root is what the toolbar base class uses as content; before binding it is
        // null.
        return vgRoot;
    }

    @Override
    public void setDateLabel(String date) {
        ViewEventTracker.setTextValue(tvDate, date);
    }

    @Override
    public void showOverdueCountLabel(String overdueCount) {
        ViewEventTracker.setTextValue(tvOverdue, overdueCount);
        vgOverdue.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverdueCount() {
        vgOverdue.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Resets errorView to the default empty content so no earlier error text shows after
        // loading.
        showEmptyState();
        // The empty container stays hidden while the refresh spinner runs; hideLoading makes it
        // visible again.
        vgEmptyViewContainer.setVisibility(View.GONE);
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void showItems(List<TodoListItemViewModel> items) {
        // Items are appended; callers clear earlier items through clearItems when the list must be
        // replaced.
        todoAdapter.addItems(items);
        rvTodos.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCountLabel(String dueItemsCount) {
        ViewEventTracker.setTextValue(tvDueItems, dueItemsCount);
    }

    @Override
    public void showUnassignedTicketList(List<TicketListItemViewModel> items) {
        // The adapter's noTodoHidden flag follows the banner: visible banner gives true, hidden
        // gives false. setUnassignedTicketsFlag keeps it current later.
        if (announcementBannerContainer.getVisibility() == View.VISIBLE) {
            unassignedTicketAdapter.noTodoHidden = true;
        } else {
            unassignedTicketAdapter.noTodoHidden = false;
        }
        vgEmptyViewContainer.setVisibility(View.GONE);
        unassignedTicketAdapter.addItems(items);
        rvUnassignedTickets.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showUnseenAnnouncements(List<AnnouncementListItem> items) {
        // Only emptiness matters: zero items posts EnabledFlag(false), any other count posts
        // EnabledFlag(true) on the event bus.
        int itemsCount = items.size();

        if (itemsCount == 0) {
            eventDispatcher.post(new EnabledFlag(false));
        } else {
            eventDispatcher.post(new EnabledFlag(true));
        }
    }

    @Override
    public void showTicket(String modelId) {
        // Request code 1002 sends the returned result to handleTicketUpdatedResult.
        startActivityForResult(TicketDetailActivity.createIntent(getContext(), modelId, null), 1002);
    }

    @Override
    public void setHybridWebVisible(boolean isTrial) {
        // Request code 1007 sends the result to handleTicketCreatedResult; the second builder
        // argument is null here.
        startActivityForResult(TicketIntents.buildIntent(getActivity(), null, isTrial), 1007);
    }

    @Override
    public void showNoItems() {
        // Opens the home screen with the request-item action and expects no result.
        startActivity(HomeActivity.createIntentWithAction(getActivity(), NavigationAction.Action.REQUEST_ITEM));
    }

    @Override
    public void hideError() {
        // Launches change creation with request code 1006, whose result passes through
        // handleChangeCreatedResult and then handleCoachMarkResult.
        startActivityForResult(ChangeCreateEditActivity.newCreateIntent(getActivity()), 1006);
    }

    @Override
    public void showTaskDetails(ModuleType2 moduleType, String taskId, String parentId, String ticketFormId, String userId, boolean isParentClosed) {
        // Request code 1003 sends the result to handleTaskUpdatedResult.
        startActivityForResult(TaskDetailActivity.createIntentWithClosed(getContext(), moduleType, taskId, parentId, ticketFormId, userId, isParentClosed), 1003);
    }

    @Override
    public void showChange(String changeId) {
        // Request code 1004 sends the result to handleChangeUpdatedResult.
        startActivityForResult(ChangeDetailActivity.createIntent(getContext(), changeId), 1004);
    }

    @Override
    public void showContent() {
        vgFilterContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilterOptions(TordaLiaViewModel options) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Any dialog still registered under the same tag is removed in the same transaction that
        // shows the new one, so at most one filter dialog exists in the child manager.
        Fragment prev = fragmentManager.findFragmentByTag("FRAGMENT_TAG_FILTER");
        if (prev != null) {
            ft.remove(prev);
        }

        if (filterDialog == null) {
            filterDialog = TordaLiaDialogFragment.newInstance(this);
        }
        // Options are replaced on every call, including when the dialog instance is reused.
        filterDialog.setFilterOptions(options);
        filterDialog.show(ft, "FRAGMENT_TAG_FILTER");
    }

    @Override
    public void showMessage(String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void setAnnouncements(List<AnnouncementListItem> items) {
        // Guards calls that arrive after unbind, when the bound fields are null.
        if (announcementBannerContainer == null) {
            return;
        }

        if (items.size() > 0) {
            announcementBannerContainer.setVisibility(View.VISIBLE);
            // The pager, indicator, padding and margins are configured only once; later lists just
            // replace the adapter's contents.
            if (announcementAdapter == null) {
                announcementAdapter = new AnnouncementPagerAdapter(getContext(), new ArrayList<>(items));
                announcementAdapter.setOnItemClickListener(this::onAnnouncementPageClicked);
                announcementViewPager.setAdapter(announcementAdapter);
                announcementPageIndicator.setViewPager(announcementViewPager);
                // With clipToPadding off, the side padding lets neighbouring pages show at the
                // edges, separated by the small page margin.
                announcementViewPager.setClipToPadding(false);
                int largeDp = (int) ViewUtils.dpToPx(DisplayDimens.getLargeDp(), getContext());
                announcementViewPager.setPadding(largeDp, 0, largeDp, 0);
                int smallDp = (int) ViewUtils.dpToPx(DisplayDimens.getSmallDp(), getContext());
                announcementViewPager.setPageMargin(smallDp);
            } else {
                announcementAdapter.clearAnnouncements();
                announcementAdapter.addAnnouncements(items);
            }
            // A single page needs no position indicator; for example, 3 items show it and 1 item
            // hides it.
            if (items.size() == 1) {
                announcementPageIndicator.setVisibility(View.GONE);
            } else {
                announcementPageIndicator.setVisibility(View.VISIBLE);
            }
            // Updates the unassigned list only if it is currently visible; otherwise
            // showUnassignedTicketList sets the flag on its next call.
            setUnassignedTicketsFlag(true);
        } else if (announcementAdapter != null) {
            announcementAdapter.clearAnnouncements();
            announcementBannerContainer.setVisibility(View.GONE);
            setUnassignedTicketsFlag(false);
        }
    }

    @Override
    public void onAnnouncementsSeen() {
        // Has no effect when no banner was ever created.
        if (announcementAdapter != null) {
            announcementAdapter.clearAnnouncements();
            announcementBannerContainer.setVisibility(View.GONE);
            setUnassignedTicketsFlag(false);
        }
    }

    @Override
    public void showCoachMark(String title, String imagePath) {
        // Request code 1005 routes the result to handleCoachMarkResult.
        startActivityForResult(TodoCoachMarkActivity.createIntent(getContext(), title, imagePath), 1005);
    }

    @Override
    public void hideUnassignedTickets() {
        unassignedTicketAdapter.clearItems();
        rvUnassignedTickets.setVisibility(View.GONE);
    }

    @Override
    public void clearItems() {
        todoAdapter.clearItems();
        rvTodos.setVisibility(View.GONE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Both selections and deselections arrive here; only a selection reloads data.
        onDateSelectedChanged(date, selected);
    }

    @Override
    public void showErrorDialog(int titleResId, int messageResId, int closeBtnBackgroundResId) {
        // Both string resources are resolved here and passed with the title resource, in the same
        // order showEmptyState uses.
        errorView.setContent(titleResId, getString(messageResId), getString(closeBtnBackgroundResId));
    }

    private void openOverdueList() {
        // Request code 1001 routes the result to handleOverdueUpdatedResult.
        startActivityForResult(OverdueListActivity.getStartIntent(getContext()), 1001);
    }

    @Override
    public void onMenuToggle(boolean isESMEnabled) {
        // The callback can fire after detach, when the resource lookups below would have no
        // context.
        if (getContext() == null) return;

        // A true flag gives a drawable background tinted by a color selector. A false flag
        // replaces the background with a flat grey color.
        if (isESMEnabled) {
            fabMenu.setBackgroundResource(R.drawable.fab_background);
            fabMenu.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.selector_fab_esm));
        } else {
            fabMenu.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey900_1));
        }
    }

    @Override
    public void hideServiceCatalog() {
        fabRequestItems.setVisibility(View.GONE);
    }

    @Override
    public void hideChangeCreation() {
        fabCreateChange.setVisibility(View.GONE);
    }

    @Override
    public void hideFilterButton() {
        vgFilterContainer.setVisibility(View.GONE);
    }

    @Override
    public void setFilterApplied(boolean show) {
        // The small indicator next to the filter control is the only sign that a filter is active.
        if (show) {
            vFilterAppliedIndicator.setVisibility(View.VISIBLE);
        } else {
            vFilterAppliedIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissFilterDialog() {
        if (filterDialog != null) {
            // Only resets the dialog's selection and does not dismiss it; nothing happens if the
            // dialog was never created.
            filterDialog.resetSelection();
        }
    }

    @Override
    public void onApply(Option status, Option priority, Option createdByMe) {
        presenter.applyFilter(status, priority, createdByMe);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Both lists share this listener, so the recycler's view id decides which adapter and
        // presenter method apply; an unknown id is ignored.
        if (recyclerView.getId() == R.id.rv_todos) {
            TodoListItemViewModel todo = (TodoListItemViewModel) todoAdapter.getItem(position);
            // A null item at the clicked position is ignored rather than passed on.
            if (todo != null) {
                presenter.onItemClicked(todo);
            }
        } else if (recyclerView.getId() == R.id.rv_unassigned_tickets) {
            TicketListItemViewModel ticket = unassignedTicketAdapter.getItemAt(position);
            if (ticket != null) {
                presenter.onTicketClicked(ticket);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the current date instead of today, so a refresh keeps the user's selection.
        presenter.onDateSelected(selectedDate);
    }

    @Override
    public boolean isNavigationEnabled() {
        // Returns true when the back action was consumed by closing an open FAB menu, and false
        // otherwise.
        if (fabMenu.isOpened()) {
            fabMenu.close(true);
            return true;
        }
        return false;
    }

    @OnClick(R.id.ll_filter)
    void onTordaLiaClicked() {
        presenter.showFilterOptions();
    }

    private void setupViews() {
        // The toolbar gets an empty title here.
        setupToolbarActions(toolbar, "", true);

        ViewEventTracker.setTextValue(
            announcementBannerTitle,
            TemplateRenderer.INSTANCE.render(getString(R.string.todo_announcement_banner_title))
        );

        // The report label depends on the presenter's ESM setting; only the non-ESM string goes
        // through the template renderer.
        if (presenter.isESMEnabled()) {
            fabReportIncident.setLabelText(getString(R.string.esm_fab_report_ticket));
        } else {
            fabReportIncident.setLabelText(TemplateRenderer.INSTANCE.render(getString(R.string.fab_report_ticket)));
        }

        fabRequestItems.setLabelText(getString(R.string.action_request_items_title));

        fabCreateChange.setLabelText(TemplateRenderer.INSTANCE.render(getString(R.string.create_change)));

        selectedDateDecorator = new SelectedDateDecorator(getContext());
        calendarView.addDecorator(new TodayDecorator(getContext()));
        calendarView.addDecorator(selectedDateDecorator);

        String activeLanguage = TalneRoApp.getInstance(getContext())
            .getActiveLanguage();
        // Calendar paging is switched off only when the active language code matches Hebrew or
        // Arabic.
        if (StringUtils.areEqual(activeLanguage, LocaleUtils.Language.HEBREW.getLanguageCode())
            || StringUtils.areEqual(activeLanguage, LocaleUtils.Language.ARABIC.getLanguageCode())) {
            calendarView.setPagingEnabled(false);
        }

        // Spinner color comes from the theme's colorPrimary attribute at this view, so it follows
        // the current theme.
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTodos.setLayoutManager(layoutManager);

        errorView = new FSErrorView(
            getContext(),
            R.drawable.ic_empty_todo,
            getString(R.string.agent_no_todo_item),
            getString(R.string.ok)
        );
        // The same errorView serves as the list's empty view and sits inside the empty container,
        // which starts hidden until hideLoading shows it.
        rvTodos.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        vgEmptyViewContainer.setVisibility(View.GONE);

        todoAdapter.setOnItemClickListener(this);
        rvTodos.setAdapter(todoAdapter);

        LinearLayoutManager layoutManagerUnassignedTickets = new LinearLayoutManager(getContext());
        rvUnassignedTickets.setLayoutManager(layoutManagerUnassignedTickets);

        unassignedTicketAdapter.setOnItemClickListener(this);
        rvUnassignedTickets.setAdapter(unassignedTicketAdapter);

        // Touching outside the open menu closes it.
        fabMenu.setClosedOnTouchOutside(true);
    }

    @OnClick(R.id.fab_create_change)
    void onFabCreateChangeClicked() {
        // Closing without animation lets the presenter's follow-up, such as launching a screen,
        // happen without waiting for the menu.
        fabMenu.close(false);
        presenter.onRetry();
    }

    @OnClick(R.id.fab_request_items)
    void onFabRequestItemsClicked() {
        fabMenu.close(false);
        presenter.onNoItemsClicked();
    }

    @OnClick(R.id.fab_add_ticket)
    void onFabReportIncidentClicked() {
        fabMenu.close(false);
        presenter.updateHybridWebVisibility();
    }

    private void onDateSelectedChanged(CalendarDay date, boolean isSelected) {
        // The calendar toggles on every callback, so even a deselection closes it.
        toggleCalendarHolder();
        if (isSelected) {
            // The shared decorator moves to the new date, and invalidateDecorators redraws it.
            selectedDateDecorator.setDate(date);
            calendarView.invalidateDecorators();
            // CalendarDay counts months from 0 and LocalDate from 1.
            selectedDate = LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDay());
            presenter.onDateSelected(selectedDate);
        }
    }

    private void showAnnouncementPreview(List<AnnouncementListItem> items, int position) {
        // Only ids are passed, in list order, and position picks which one the bottom sheet opens
        // on.
        List<String> announcementIds = new ArrayList<>();
        for (AnnouncementListItem item : items) {
            announcementIds.add(item.getId());
        }
        DialogFragment bottomSheetFragment = AnnouncementPagerBottomSheet.newInstance(
            announcementIds,
            position
        );
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removing any earlier preview in the same transaction keeps at most one preview bottom
        // sheet.
        Fragment prev = fm.findFragmentByTag("FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW");
        if (prev != null) {
            ft.remove(prev);
        }
        bottomSheetFragment.show(ft, "FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW");
    }

    private void onAnnouncementPageClicked(ViewPager viewPager, View view, int position, ArrayList<AnnouncementListItem> items) {
        showAnnouncementPreview(items, position);
    }

    @Override
    public void showEmptyState() {
        errorView.setContent(
            R.drawable.ic_empty_todo,
            getString(R.string.agent_no_todo_item),
            getString(R.string.ok)
        );
    }

    private void rotateArrow() {
        float rotation = ibArrow.getRotation();
        final float finalRotation;

        // The arrow flips between 0 and 180 degrees; any other angle, such as 90 during a running
        // animation, goes to 180.
        if (rotation == 180) {
            finalRotation = 0;
        } else {
            finalRotation = 180;
        }

        // ViewPropertyAnimator starts on its own, so no start() call is needed.
        ibArrow.animate()
            .rotation(finalRotation)
            .setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void toggleCalendarHolder() {
        // The arrow turns on every toggle, keeping its direction in step with the holder's
        // visibility.
        rotateArrow();

        // The calendar holder and the FAB menu are never shown together; opening one hides the
        // other.
        if (vgCalendarHolder.getVisibility() == View.VISIBLE) {
            vgCalendarHolder.setVisibility(View.GONE);
            fabMenu.setVisibility(View.VISIBLE);
        } else {
            vgCalendarHolder.setVisibility(View.VISIBLE);
            fabMenu.setVisibility(View.GONE);
        }
    }

    private void hideInitialViews() {
        vFilterAppliedIndicator.setVisibility(View.GONE);
        vgOverdue.setVisibility(View.GONE);
        vgCalendarHolder.setVisibility(View.GONE);
        rvUnassignedTickets.setVisibility(View.GONE);
        showEmptyState();
    }

    @OnClick(R.id.iv_dismiss)
    void onAnnouncementBannerDismissClicked() {
        // Sends the adapter's whole announcement list, so dismissing marks every announcement in
        // the pager as seen.
        presenter.markAnnouncementsSeen(announcementAdapter.getAnnouncementList());
    }

    private void setUnassignedTicketsFlag(boolean noTodoHidden) {
        // Only a visible list is updated and redrawn; a hidden list gets the flag from
        // showUnassignedTicketList.
        if (rvUnassignedTickets.getVisibility() == View.VISIBLE) {
            unassignedTicketAdapter.noTodoHidden = noTodoHidden;
            unassignedTicketAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        calendarView.setOnDateChangedListener(this);
        srlRefresh.setOnRefreshListener(this);
        fabMenu.setOnMenuToggleListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each code matches one launch site in this class; other codes go to the superclass.
        switch (requestCode) {
            case 1001:
                handleOverdueUpdatedResult(resultCode, data);
                break;
            case 1002:
                handleTicketUpdatedResult(resultCode, data);
                break;
            case 1003:
                handleTaskUpdatedResult(resultCode, data);
                break;
            case 1004:
                handleChangeUpdatedResult(resultCode, data);
                break;
            // 1006 comes from change creation.
            case 1006:
                handleChangeCreatedResult(resultCode, data);
                // no break: the coach mark result is handled as well
            case 1005:
                // 1005 comes from the coach mark screen.
                handleCoachMarkResult(resultCode);
                break;
            case 1007:
                handleTicketCreatedResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleOverdueUpdatedResult(int resultCode, Intent data) {
        // Cancelled results or results without data are ignored; the extra defaults to false when
        // absent.
        if (resultCode == Activity.RESULT_OK
            && data != null) {

            boolean isOverdueUpdated = data.getBooleanExtra(
                "EXTRA_KEY_IS_OVERDUE_ITEMS_UPDATED", false
            );
            presenter.onOverdueEnabledChanged(isOverdueUpdated);
        }
    }

    private void handleTicketUpdatedResult(int resultCode, Intent data) {
        // The ticket detail screen's update flag and optional message go to the presenter
        // together.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TICKET_UPDATED", false);
            String message = data.getStringExtra("EXTRA_KEY_MESSAGE");
            presenter.onServerError(isUpdated, message);
        }
    }

    private void handleTaskUpdatedResult(int resultCode, Intent data) {
        // The update flag defaults to false, and the message may be null if the extra is absent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTaskUpdated = data.getBooleanExtra("EXTRA_KEY_IS_TASK_UPDATED", false);
            String message = data.getStringExtra("EXTRA_KEY_MESSAGE");

            presenter.onNetworkError(isTaskUpdated, message);
        }
    }

    private void handleChangeUpdatedResult(int resultCode, Intent data) {
        // Same pattern as the ticket result, using the change detail extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isChangedUpdated = data.getBooleanExtra("EXTRA_KEY_IS_CHANGE_UPDATED", false);
            String message = data.getStringExtra("EXTRA_KEY_MESSAGE");

            presenter.onTimeoutError(isChangedUpdated, message);
        }
    }

    private void handleTicketCreatedResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // No message extra is read for creation, so the presenter gets null.
            boolean isCreated = data.getBooleanExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", false);

            presenter.onServerError(isCreated, null);
        }
    }

    private void handleChangeCreatedResult(int resultCode, Intent data) {
        // With request code 1006 this runs first, and handleCoachMarkResult then checks the same
        // result code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isChangedCreated = data.getBooleanExtra("EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY", false);
            presenter.onTimeoutError(isChangedCreated, null);
        }
    }

    private void handleCoachMarkResult(int resultCode) {
        // Only the result code is checked; any returned data is ignored.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onViewDestroyed();
        }
    }
}
