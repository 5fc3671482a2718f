/*
 * Binds the ticket list screen's views into the fragment's fields and connects seven clickable
 * views to the fragment's handlers. These cover the banner, two floating action buttons, the
 * filter-edit container, department filter, sort control and announcement dismiss. Four of the
 * clickable views are also fragment fields, so the code looks each one up once and reuses it for
 * both roles. The other three get only a listener and appear nowhere on the fragment. Each
 * clickable view is kept in a field here, so unbind can detach its listener after nulling all
 * twenty-five fragment fields. Any missing id makes construction fail, and a second unbind throws.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSBackToTopLayout;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketListFragment_ViewBinding implements Unbinder {
    private TicketListFragment target;
    /**
     * There are seven fields, one for each view that has a click listener. They exist only so
     * unbind can remove those listeners.
     */
    private View bannerContainerView;
    private View fabReportIncidentView;
    private View fabRequestItemsView;
    private View ticketFilterEditContainerView;
    private View departmentFilterView;
    private View sortView;
    private View announcementBannerDismissView;

    @UiThread
    public TicketListFragment_ViewBinding(final TicketListFragment target, View source) {
        this.target = target;

        // Plain lookups like this one fail at once with the quoted field name if the id is absent
        // or the view is not of the given class.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // The banner container is both a field and a click target, so this single lookup feeds
        // castView, the stored view and the listener. Its description names both uses.
        View view = Utils.findRequiredView(source, R.id.banner_container, "field 'bannerContainer' and method 'onBannerClicked'");
        target.bannerContainer = Utils.castView(view, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
        bannerContainerView = view;
        // Each listener here is debouncing, so rapid repeated taps on a control do not invoke the
        // fragment method several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBannerClicked();
            }
        });
        target.bannerIcon = Utils.findRequiredViewAsType(source, R.id.banner_icon, "field 'bannerIcon'", ImageView.class);
        target.bannerText = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'bannerText'", TextView.class);
        target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", FSBackToTopLayout.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rvTickets, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fabMenu'", FloatingActionMenu.class);
        // The two floating action buttons follow the same pattern: one lookup, a cast to
        // FloatingActionButton for the field, and a debounced click handler.
        view = Utils.findRequiredView(source, R.id.fab_report_incident, "field 'fabReportIncident' and method 'onFabReportIncidentClicked'");
        target.fabReportIncident = Utils.castView(view, R.id.fab_report_incident, "field 'fabReportIncident'", FloatingActionButton.class);
        fabReportIncidentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabReportIncidentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_request_items, "field 'fabRequestItems' and method 'onFabRequestItemsClicked'");
        target.fabRequestItems = Utils.castView(view, R.id.fab_request_items, "field 'fabRequestItems'", FloatingActionButton.class);
        fabRequestItemsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabRequestItemsClicked();
            }
        });
        // The filter-edit container is cast to LinearLayout for its field. Its click goes to
        // onTicketFilterViewEditIconClicked, even though the whole container is what receives the
        // tap.
        view = Utils.findRequiredView(source, R.id.ticket_filter_edit_container, "field 'ticketFilterEditContainer' and method 'onTicketFilterViewEditIconClicked'");
        target.ticketFilterEditContainer = Utils.castView(view, R.id.ticket_filter_edit_container, "field 'ticketFilterEditContainer'", LinearLayout.class);
        ticketFilterEditContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTicketFilterViewEditIconClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.vgDepartmentFilterContainer = Utils.findRequiredViewAsType(source, R.id.vg_department_filter_container, "field 'vgDepartmentFilterContainer'", ViewGroup.class);
        target.tvDeptFilterLabel = Utils.findRequiredViewAsType(source, R.id.tv_department_filter_label, "field 'tvDeptFilterLabel'", TextView.class);
        target.departmentFilterName = Utils.findRequiredViewAsType(source, R.id.department_filter_name, "field 'departmentFilterName'", TextView.class);
        target.sortByLabel = Utils.findRequiredViewAsType(source, R.id.sort_by_label, "field 'sortByLabel'", TextView.class);
        target.sortByValue = Utils.findRequiredViewAsType(source, R.id.sort_by_value, "field 'sortByValue'", TextView.class);
        target.sortAndEditFilterContainer = Utils.findRequiredViewAsType(source, R.id.sort_and_edit_filter_container, "field 'sortAndEditFilterContainer'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The announcement banner container is looked up without a type, so the fragment receives
        // a plain View and no cast check is made.
        target.announcementBannerContainer = Utils.findRequiredView(source, R.id.announcement_banner_container, "field 'announcementBannerContainer'");
        target.announcementViewPager = Utils.findRequiredViewAsType(source, R.id.announcement_view_pager, "field 'announcementViewPager'", ViewPager.class);
        target.announcementPageIndicator = Utils.findRequiredViewAsType(source, R.id.announcement_page_indicator, "field 'announcementPageIndicator'", CirclePageIndicator.class);
        target.announcementBannerTitle = Utils.findRequiredViewAsType(source, R.id.announcement_banner_title, "field 'announcementBannerTitle'", TextView.class);
        target.customToolbarTitle = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title, "field 'customToolbarTitle'", TextView.class);
        // department_filter_container is a separate id from vg_department_filter_container bound
        // above. The click target is therefore not the view held in vgDepartmentFilterContainer,
        // and it has no fragment field.
        view = Utils.findRequiredView(source, R.id.department_filter_container, "method 'onDepartmentFilterClicked'");
        departmentFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDepartmentFilterClicked();
            }
        });
        // The sort container, like the department filter above and the dismiss control below, is
        // bound only for its click. That is why its description names a method and no field.
        view = Utils.findRequiredView(source, R.id.sort_container, "method 'onSortClicked'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSortClicked();
            }
        });
        // The dismiss control registers last. If its id were missing, the exception would come
        // after all earlier fields and listeners had already been set.
        view = Utils.findRequiredView(source, R.id.announcement_banner_dismiss, "method 'onAnnouncementBannerDismissClicked'");
        announcementBannerDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAnnouncementBannerDismissClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketListFragment target = this.target;
        // Setting target to null right after this check means any later unbind call fails instead
        // of touching a fragment whose fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-five bound fields are nulled, so the fragment keeps no references to views
        // from a destroyed layout.
        target.vgRoot = null;
        target.srlRefresh = null;
        target.bannerContainer = null;
        target.bannerIcon = null;
        target.bannerText = null;
        target.backToTop = null;
        target.rvTickets = null;
        target.vgEmptyViewContainer = null;
        target.fabMenu = null;
        target.fabReportIncident = null;
        target.fabRequestItems = null;
        target.ticketFilterEditContainer = null;
        target.progressBar = null;
        target.vgDepartmentFilterContainer = null;
        target.tvDeptFilterLabel = null;
        target.departmentFilterName = null;
        target.sortByLabel = null;
        target.sortByValue = null;
        target.sortAndEditFilterContainer = null;
        target.toolbar = null;
        target.announcementBannerContainer = null;
        target.announcementViewPager = null;
        target.announcementPageIndicator = null;
        target.announcementBannerTitle = null;
        target.customToolbarTitle = null;

        // The seven listeners are detached in the order they were registered. Each stored view is
        // nulled afterward so this binding no longer holds it.
        bannerContainerView.setOnClickListener(null);
        bannerContainerView = null;
        fabReportIncidentView.setOnClickListener(null);
        fabReportIncidentView = null;
        fabRequestItemsView.setOnClickListener(null);
        fabRequestItemsView = null;
        ticketFilterEditContainerView.setOnClickListener(null);
        ticketFilterEditContainerView = null;
        departmentFilterView.setOnClickListener(null);
        departmentFilterView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        announcementBannerDismissView.setOnClickListener(null);
        announcementBannerDismissView = null;
    }
}
