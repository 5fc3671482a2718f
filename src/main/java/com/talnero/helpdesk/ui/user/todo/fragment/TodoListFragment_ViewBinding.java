package com.talnero.helpdesk.ui.user.todo.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodoListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null and then uses the null value to tell that the
     * binding is already cleared.
     */
    private TodoListFragment target;
    /**
     * Each view field below keeps one view that received a listener, so unbind can detach exactly
     * those listeners. Three of these views are never stored on the fragment at all.
     */
    private View view2131296392;
    private View view2131296533;
    private View view2131296634;
    private View view2131296663;
    private View view2131297282;
    private View view2131297389;
    private View view2131297394;
    private View view2131297753;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public TodoListFragment_ViewBinding(final TodoListFragment todoListFragment, View view) {
        // The target is stored before any lookup, so that unbind knows which fragment's fields to
        // clear.
        this.target = todoListFragment;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        todoListFragment.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        todoListFragment.tvDueItems = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_due_items, "field 'tvDueItems'", TextView.class);
        todoListFragment.tvDate = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        todoListFragment.ibArrow = (ImageButton) Utils.findRequiredViewAsType(view, R.id.ib_arrow, "field 'ibArrow'", ImageButton.class);
        todoListFragment.vgFilterContainer = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vg_filter_container, "field 'vgFilterContainer'", ViewGroup.class);
        // No cast is made here because this fragment field is a plain View.
        todoListFragment.vFilterAppliedIndicator = Utils.findRequiredView(view, R.id.v_filter_applied_indicator, "field 'vFilterAppliedIndicator'");
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and given the listener; the description names both so a missing id reports both
        // uses.
        View overdueView = Utils.findRequiredView(view, R.id.vg_overdue, "field 'vgOverdue' and method 'onOverdueClicked'");
        todoListFragment.vgOverdue = (ViewGroup) Utils.castView(overdueView, R.id.vg_overdue, "field 'vgOverdue'", ViewGroup.class);
        // The view is kept here so that unbind can remove its listener later.
        this.view2131297282 = overdueView;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so one tap does not run onOverdueClicked twice.
        overdueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onOverdueClicked();
            }
        });
        todoListFragment.tvOverdue = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
        todoListFragment.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View calendarHolderView = Utils.findRequiredView(view, R.id.vg_calendar_holder, "field 'vgCalendarHolder' and method 'onCalendarHolderTouched'");
        todoListFragment.vgCalendarHolder = (ViewGroup) Utils.castView(calendarHolderView, R.id.vg_calendar_holder, "field 'vgCalendarHolder'", ViewGroup.class);
        this.view2131296533 = calendarHolderView;
        // Unlike the click bindings, this one is not debounced: every MotionEvent reaches the
        // fragment. The fragment's boolean is returned as is, and true marks the event as
        // consumed.
        calendarHolderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return todoListFragment.onCalendarHolderTouched();
            }
        });
        // Plain field lookups like this one set no listener, so unbind only needs to null the
        // field.
        todoListFragment.calendarView = (MaterialCalendarView) Utils.findRequiredViewAsType(view, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
        todoListFragment.srlRefresh = (SwipeRefreshLayout) Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        todoListFragment.rvTodos = (FSRecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_todos, "field 'rvTodos'", FSRecyclerView.class);
        todoListFragment.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        todoListFragment.rvUnassignedTickets = (FSRecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_unassigned_tickets, "field 'rvUnassignedTickets'", FSRecyclerView.class);
        todoListFragment.fabMenu = (FloatingActionMenu) Utils.findRequiredViewAsType(view, R.id.fab_menu, "field 'fabMenu'", FloatingActionMenu.class);
        // The three action-menu buttons follow the same find, cast, store and listen pattern, each
        // forwarding to its own fragment handler.
        View reportIncidentView = Utils.findRequiredView(view, R.id.fab_report_incident, "field 'fabReportIncident' and method 'onFabReportIncidentClicked'");
        todoListFragment.fabReportIncident = (FloatingActionButton) Utils.castView(reportIncidentView, R.id.fab_report_incident, "field 'fabReportIncident'", FloatingActionButton.class);
        this.view2131297389 = reportIncidentView;
        reportIncidentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onFabReportIncidentClicked();
            }
        });
        View requestItemsView = Utils.findRequiredView(view, R.id.fab_request_items, "field 'fabRequestItems' and method 'onFabRequestItemsClicked'");
        todoListFragment.fabRequestItems = (FloatingActionButton) Utils.castView(requestItemsView, R.id.fab_request_items, "field 'fabRequestItems'", FloatingActionButton.class);
        this.view2131297394 = requestItemsView;
        requestItemsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onFabRequestItemsClicked();
            }
        });
        View createChangeView = Utils.findRequiredView(view, R.id.fab_create_change, "field 'fabCreateChange' and method 'onFabCreateChangeClicked'");
        todoListFragment.fabCreateChange = (FloatingActionButton) Utils.castView(createChangeView, R.id.fab_create_change, "field 'fabCreateChange'", FloatingActionButton.class);
        this.view2131296634 = createChangeView;
        createChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onFabCreateChangeClicked();
            }
        });
        todoListFragment.announcementBannerContainer = Utils.findRequiredView(view, R.id.ll_announcement_banner_container, "field 'announcementBannerContainer'");
        todoListFragment.announcementViewPager = (ViewPager) Utils.findRequiredViewAsType(view, R.id.announcementViewPager, "field 'announcementViewPager'", ViewPager.class);
        todoListFragment.announcementPageIndicator = (CirclePageIndicator) Utils.findRequiredViewAsType(view, R.id.announcementPageIndicator, "field 'announcementPageIndicator'", CirclePageIndicator.class);
        todoListFragment.announcementBannerTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_announcement_banner_title, "field 'announcementBannerTitle'", TextView.class);
        // vg_date is bound only to a method, so the fragment gets no field for it; this binding
        // holds the only reference it keeps.
        View dateView = Utils.findRequiredView(view, R.id.vg_date, "method 'onDateClicked'");
        this.view2131296663 = dateView;
        dateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onDateClicked();
            }
        });
        // The vg_todo_filter view forwards clicks to onTordaLiaClicked and, like vg_date, gets no
        // fragment field.
        View tordaLiaView = Utils.findRequiredView(view, R.id.vg_todo_filter, "method 'onTordaLiaClicked'");
        this.view2131297753 = tordaLiaView;
        tordaLiaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onTordaLiaClicked();
            }
        });
        // The dismiss control is method-only as well; its click goes to
        // onAnnouncementBannerDismissClicked.
        View dismissBannerView = Utils.findRequiredView(view, R.id.ll_dismiss_announcement, "method 'onAnnouncementBannerDismissClicked'");
        this.view2131296392 = dismissBannerView;
        dismissBannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                todoListFragment.onAnnouncementBannerDismissClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so the field can be cleared while the fields
        // are still being reset through the copy.
        TodoListFragment fragment = this.target;
        if (fragment != null) {
            // Clearing the target before anything else means a second call to unbind takes the
            // throwing branch.
            this.target = null;
            // Nulling each view field drops the fragment's references to views of a layout that is
            // going away. The list matches every field assigned in the constructor.
            fragment.vgRoot = null;
            fragment.tvDueItems = null;
            fragment.tvDate = null;
            fragment.ibArrow = null;
            fragment.vgFilterContainer = null;
            fragment.vFilterAppliedIndicator = null;
            fragment.vgOverdue = null;
            fragment.tvOverdue = null;
            fragment.toolbar = null;
            fragment.vgCalendarHolder = null;
            fragment.calendarView = null;
            fragment.srlRefresh = null;
            fragment.rvTodos = null;
            fragment.vgEmptyViewContainer = null;
            fragment.rvUnassignedTickets = null;
            fragment.fabMenu = null;
            fragment.fabReportIncident = null;
            fragment.fabRequestItems = null;
            fragment.fabCreateChange = null;
            fragment.announcementBannerContainer = null;
            fragment.announcementViewPager = null;
            fragment.announcementPageIndicator = null;
            fragment.announcementBannerTitle = null;
            // Each stored view has its listener removed and is then released, so a destroyed
            // layout can no longer call into the fragment.
            this.view2131297282.setOnClickListener(null);
            this.view2131297282 = null;
            // The calendar holder had a touch listener, not a click listener, so it is cleared
            // with setOnTouchListener.
            this.view2131296533.setOnTouchListener(null);
            this.view2131296533 = null;
            this.view2131297389.setOnClickListener(null);
            this.view2131297389 = null;
            this.view2131297394.setOnClickListener(null);
            this.view2131297394 = null;
            this.view2131296634.setOnClickListener(null);
            this.view2131296634 = null;
            this.view2131296663.setOnClickListener(null);
            this.view2131296663 = null;
            this.view2131297753.setOnClickListener(null);
            this.view2131297753 = null;
            this.view2131296392.setOnClickListener(null);
            this.view2131296392 = null;
            return;
        }
        // Reached only when target is already null, which means unbind has already run on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
