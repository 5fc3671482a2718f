/*
 * Binds ChangeDetailActivity's header, tab, status banner, maintenance window and tab action views
 * to its inflated layout, and attaches four click handlers. The constructor resolves each required
 * view by its R.id and casts it to the field's type. It keeps the four clickable views, each wired
 * to a debouncing listener that calls one activity method: onMaintenanceWindowViewClicked,
 * openMaintenanceWindowSelection, onEditPropertiesClicked or onTabActionButtonClicked. unbind
 * nulls every field the constructor set and then clears those four listeners. After that the views
 * hold no reference to the activity, and a second unbind throws.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ChangeDetailActivity_ViewBinding implements Unbinder {
    private ChangeDetailActivity target;

    /**
     * These references exist only so unbind can detach the click listeners. Each is assigned from
     * the same lookup that fills the matching activity field.
     */
    private View addMaintenanceWindowView;
    private View maintenanceWindowValueView;
    private View editPropertiesView;
    private View tabActionBtnView;

    @UiThread public ChangeDetailActivity_ViewBinding(final ChangeDetailActivity activity, View source) {
        this.target = activity;

        View view;
        // The view at R.id.vg_root must be a CoordinatorLayout, or the cast fails while binding
        // and the activity cannot start.
        activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'drawerLayout'", CoordinatorLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The tab strip and the pager are bound side by side. Any code that links them runs in the
        // activity, not here.
        activity.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        activity.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        // The status banner list uses the app's FSRecyclerView. Its holder, statusBannerContainer,
        // is bound separately further down.
        activity.rvStatusBanner = Utils.findRequiredViewAsType(source, R.id.rv_status_banner, "field 'rvStatusBanner'", FSRecyclerView.class);
        // The four workspace header views resolve independently. UserAvatarView is an app type, so
        // the layout must declare that class or a subclass at R.id.iv_workspace_avatar.
        activity.workspaceHolderView = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'workspaceHolderView'", ViewGroup.class);
        activity.dotView = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'dotView'", ImageView.class);
        activity.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_workspace_avatar, "field 'workspaceAvatarView'", UserAvatarView.class);
        activity.workspaceTv = Utils.findRequiredViewAsType(source, R.id.tv_workspace_title, "field 'workspaceTv'", TextView.class);
        // Title, subject, requester info, approval status, priority and dates are display-only
        // TextViews bound without click handling.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        activity.tvReqesterNCreatedInfo = Utils.findRequiredViewAsType(source, R.id.tv_requester_n_created_info, "field 'tvReqesterNCreatedInfo'", TextView.class);
        activity.approvalStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'approvalStatusTv'", TextView.class);
        activity.priorityTv = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'priorityTv'", TextView.class);
        activity.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        activity.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        // The add link for the maintenance window is both a field and a click target. Its listener
        // forwards to onMaintenanceWindowViewClicked.
        view = Utils.findRequiredView(source, R.id.add_maintenance_window, "field 'addMaintenanceWindow' and method 'onMaintenanceWindowViewClicked'");
        activity.addMaintenanceWindow = Utils.castView(view, R.id.add_maintenance_window, "field 'addMaintenanceWindow'", TextView.class);
        this.addMaintenanceWindowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onMaintenanceWindowViewClicked();
            }
        });
        // The parent container and the divider are bound as plain View with no cast, so any view
        // type at those ids is accepted.
        activity.maintenanceWindowParentContainer = Utils.findRequiredView(source, R.id.maintenance_window_parent_container, "field 'maintenanceWindowParentContainer'");
        activity.maintenanceWindowValueContainer = Utils.findRequiredViewAsType(source, R.id.maintenance_window_value_container, "field 'maintenanceWindowValueContainer'", LinearLayout.class);
        activity.maintenanceWindowDivider = Utils.findRequiredView(source, R.id.maintenance_window_divider, "field 'maintenanceWindowDivider'");
        activity.maintenanceWindowLabel = Utils.findRequiredViewAsType(source, R.id.maintenance_window_label, "field 'maintenanceWindowLabel'", TextView.class);
        // The maintenance window value text is clickable separately from the add link. Tapping it
        // calls openMaintenanceWindowSelection instead.
        view = Utils.findRequiredView(source, R.id.maintenance_window_value, "field 'maintenanceWindowValue' and method 'openMaintenanceWindowSelection'");
        activity.maintenanceWindowValue = Utils.castView(view, R.id.maintenance_window_value, "field 'maintenanceWindowValue'", TextView.class);
        this.maintenanceWindowValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.openMaintenanceWindowSelection();
            }
        });
        // The error container is only bound here. Showing or hiding it is left to the activity.
        activity.maintenanceWindowErrorContainer = Utils.findRequiredViewAsType(source, R.id.maintenance_window_error_container, "field 'maintenanceWindowErrorContainer'", LinearLayout.class);
        // This is the Material AppBarLayout type, so a layout using a different app bar class
        // would fail this cast.
        activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // The edit properties text routes its taps to onEditPropertiesClicked through the same
        // debouncing wrapper as the other handlers.
        view = Utils.findRequiredView(source, R.id.tv_edit_properties, "field 'editPropertiesTv' and method 'onEditPropertiesClicked'");
        activity.editPropertiesTv = Utils.castView(view, R.id.tv_edit_properties, "field 'editPropertiesTv'", TextView.class);
        this.editPropertiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onEditPropertiesClicked();
            }
        });
        activity.statusBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_status_banner_container, "field 'statusBannerContainer'", FrameLayout.class);
        // The container and the button sit at distinct ids. Only the inner button gets a listener,
        // so taps on the container's padding call nothing.
        activity.tabActionBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_action_btn_container, "field 'tabActionBtnContainer'", LinearLayout.class);
        // A rapid second tap on the tab action button is dropped until the main thread re-enables
        // the listener, so onTabActionButtonClicked runs once per burst.
        view = Utils.findRequiredView(source, R.id.ll_tab_action_btn, "field 'tabActionBtn' and method 'onTabActionButtonClicked'");
        activity.tabActionBtn = Utils.castView(view, R.id.ll_tab_action_btn, "field 'tabActionBtn'", LinearLayout.class);
        this.tabActionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onTabActionButtonClicked();
            }
        });
        // The icon and label inside the tab action button are bound for the activity to update.
        // They have no handlers of their own.
        activity.tabActionBtnIcon = Utils.findRequiredViewAsType(source, R.id.iv_tab_action_btn_icon, "field 'tabActionBtnIcon'", ImageView.class);
        activity.tabActionBtnText = Utils.findRequiredViewAsType(source, R.id.tv_tab_action_btn_text, "field 'tabActionBtnText'", TextView.class);
    }

    @Override public void unbind() {
        ChangeDetailActivity target = this.target;
        // target doubles as the "bound" flag. It is cleared before any field is touched, so a
        // repeated call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, so the activity must not read any
        // of them after unbinding.
        target.drawerLayout = null;
        target.toolbar = null;
        target.tlTabs = null;
        target.vpPager = null;
        target.rvStatusBanner = null;
        target.workspaceHolderView = null;
        target.dotView = null;
        target.workspaceAvatarView = null;
        target.workspaceTv = null;
        target.tvTitle = null;
        target.tvSubject = null;
        target.tvReqesterNCreatedInfo = null;
        target.approvalStatusTv = null;
        target.priorityTv = null;
        target.startDateTv = null;
        target.endDateTv = null;
        target.addMaintenanceWindow = null;
        target.maintenanceWindowParentContainer = null;
        target.maintenanceWindowValueContainer = null;
        target.maintenanceWindowDivider = null;
        target.maintenanceWindowLabel = null;
        target.maintenanceWindowValue = null;
        target.maintenanceWindowErrorContainer = null;
        target.appBarLayout = null;
        target.editPropertiesTv = null;
        target.statusBannerContainer = null;
        target.tabActionBtnContainer = null;
        target.tabActionBtn = null;
        target.tabActionBtnIcon = null;
        target.tabActionBtnText = null;

        // Each listener is an anonymous class holding the activity. Removing it before dropping
        // the view reference stops the view from keeping the activity reachable.
        addMaintenanceWindowView.setOnClickListener(null);
        addMaintenanceWindowView = null;
        maintenanceWindowValueView.setOnClickListener(null);
        maintenanceWindowValueView = null;
        editPropertiesView.setOnClickListener(null);
        editPropertiesView = null;
        tabActionBtnView.setOnClickListener(null);
        tabActionBtnView = null;
    }
}
