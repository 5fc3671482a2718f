/*
 * Assigns the ticket detail screen's drawer, right-hand navigation frame, toolbar, tabs and pager
 * to the activity's fields by id. No click handlers are bound, so unbind only nulls the fields.
 * Each lookup throws if its view is missing or of the wrong type.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.tabs.TabLayout;

public class TicketDetailActivity_ViewBinding implements Unbinder {

    private TicketDetailActivity target;

    @UiThread
    public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View view) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.flRhsNav = Utils.findRequiredViewAsType(view, R.id.rhs_nav, "field 'flRhsNav'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tlTabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tlTabs'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketDetailActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.flRhsNav = null;
        target.toolbar = null;
        target.tlTabs = null;
        target.vpPager = null;
    }
}
