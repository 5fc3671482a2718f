/*
 * Binds the related-tickets fragment's views into its fields and routes clicks on the selector
 * text to the fragment. The constructor looks up each required view in the inflated source and
 * fails if one is missing, using the quoted description in the error. It keeps the clickable view
 * in a field so that unbind can later detach the listener. unbind clears every bound field and may
 * run only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RelatedTicketsFragment_ViewBinding implements Unbinder {
    private RelatedTicketsFragment target;
    /**
     * Held only so unbind can remove the click listener; the fragment's own field is cleared
     * separately.
     */
    private View relatedTicketsSelectorView;

    @UiThread
    public RelatedTicketsFragment_ViewBinding(final RelatedTicketsFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvRelatedTickets = Utils.findRequiredViewAsType(source, R.id.rvRelatedTickets, "field 'rvRelatedTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        // One lookup serves both the field and the click method, so the description names both;
        // castView then checks that the view really is a TextView.
        View view = Utils.findRequiredView(source, R.id.tvRelatedTicketsSelector, "field 'tvRelatedTicketsSelector' and method 'onRelatedTicketsTabClicked'");
        target.tvRelatedTicketsSelector = Utils.castView(view, R.id.tvRelatedTicketsSelector, "field 'tvRelatedTicketsSelector'", TextView.class);
        relatedTicketsSelectorView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap
        // reaches onRelatedTicketsTabClicked just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRelatedTicketsTabClicked();
            }
        });
        target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        RelatedTicketsFragment target = this.target;
        // Clearing target first makes a second unbind call fail here rather than clear the same
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvRelatedTickets = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;
        target.tvRelatedTicketsSelector = null;
        target.ivDownArrow = null;

        // Removing the listener drops the anonymous class's hold on the fragment, so the view no
        // longer keeps it reachable.
        relatedTicketsSelectorView.setOnClickListener(null);
        relatedTicketsSelectorView = null;
    }
}
