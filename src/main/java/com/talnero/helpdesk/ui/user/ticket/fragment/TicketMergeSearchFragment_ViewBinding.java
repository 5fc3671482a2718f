/*
 * Connects a TicketMergeSearchFragment to an inflated view tree. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and routes clicks on the add-tickets
 * button to onAddTicketsClicked. unbind reverses this by setting those fields to null and removing
 * the click listener, so the fragment keeps no views after its view is destroyed.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketMergeSearchFragment_ViewBinding implements Unbinder {

    private TicketMergeSearchFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same button.
     */
    private View addTicketsView;

    @UiThread
    public TicketMergeSearchFragment_ViewBinding(final TicketMergeSearchFragment target, View source) {
        this.target = target;

        target.vgRoot = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297411, "field 'vgRoot'", ViewGroup.class);
        target.rvTickets = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297731, "field 'rvTickets'", FSRecyclerView.class);
        target.vgEmptyViewContainer = butterknife.internal.Utils.findRequiredViewAsType(source, 2131296777, "field 'vgEmptyViewContainer'", ViewGroup.class);
        // The button is looked up once as a plain View and serves both the field and the click
        // handler, which is why the description names both.
        View view = butterknife.internal.Utils.findRequiredView(source, 2131296352, "field 'bAddTickets' and method 'onAddTicketsClicked'");
        target.bAddTickets = butterknife.internal.Utils.castView(view, 2131296352, "field 'bAddTickets'", Button.class);
        addTicketsView = view;
        // The debouncing listener drops rapid repeated taps, so a quick burst of clicks calls
        // onAddTicketsClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onAddTicketsClicked();
            }
        });
        target.pbProgress = butterknife.internal.Utils.findRequiredViewAsType(source, 2131297345, "field 'pbProgress'", ProgressBar.class);
    }

    @Override public void unbind() {
        TicketMergeSearchFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvTickets = null;
        target.vgEmptyViewContainer = null;
        target.bAddTickets = null;
        target.pbProgress = null;

        addTicketsView.setOnClickListener(null);
        addTicketsView = null;
    }
}
