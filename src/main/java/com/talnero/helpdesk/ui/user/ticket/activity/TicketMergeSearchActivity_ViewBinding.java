/*
 * Binds TicketMergeSearchActivity's five view fields the ButterKnife way: the constructor looks up
 * each view by id in source and assigns it to the matching field, and unbind clears those fields
 * again. findRequiredViewAsType fails if a view is missing or of the wrong type, naming the field
 * in its message. A binding can be cleared only once.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.tabs.TabLayout;

public class TicketMergeSearchActivity_ViewBinding implements Unbinder
{
    private TicketMergeSearchActivity target;

    @UiThread
    public TicketMergeSearchActivity_ViewBinding(TicketMergeSearchActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'svSearch'", SearchView.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tlTabs'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketMergeSearchActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it is destroyed.
        target.vgRoot = null;
        target.toolbar = null;
        target.svSearch = null;
        target.tlTabs = null;
        target.vpPager = null;
    }
}
