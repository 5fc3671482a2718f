/*
 * Connects a TicketMergeSearchParentFragment to its inflated view tree by looking up its root,
 * search field, tab layout and pager by id and casting each one into the fragment's fields. unbind
 * clears those fields once and throws if it is called again.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

public final class TicketMergeSearchParentFragment_ViewBinding implements Unbinder {

    private TicketMergeSearchParentFragment target;

    @UiThread
    public TicketMergeSearchParentFragment_ViewBinding(
            TicketMergeSearchParentFragment target,
            View source
    ) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all four views.
        target.vgRoot = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297411, "field 'vgRoot'", ViewGroup.class);
        target.svSearch = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297463, "field 'svSearch'", SearchView.class);
        target.tlTabs = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297660, "field 'tlTabs'", TabLayout.class);
        target.vpPager = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297863, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TicketMergeSearchParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.vgRoot = null;
        target.svSearch = null;
        target.tlTabs = null;
        target.vpPager = null;
    }
}
