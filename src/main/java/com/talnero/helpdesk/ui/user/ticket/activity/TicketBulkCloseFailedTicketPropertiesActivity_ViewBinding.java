/*
 * Binds the property screen's views into the activity's fields and wires the linked-to alert's
 * click to onTicketLinkedToClicked. Required views are looked up by id in the source view, and the
 * lookup fails when one is missing or has the wrong type. unbind clears the fields, the stored
 * target and the alert's listener; a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class TicketBulkCloseFailedTicketPropertiesActivity_ViewBinding implements Unbinder {
    private TicketBulkCloseFailedTicketPropertiesActivity target;

    /**
     * Kept so unbind can detach the click listener from the alert view.
     */
    private View ticketLinkedView;

    @UiThread
    public TicketBulkCloseFailedTicketPropertiesActivity_ViewBinding(TicketBulkCloseFailedTicketPropertiesActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredView(source, R.id.vgRoot, "field 'vgRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTicketDisplayId = Utils.findRequiredViewAsType(source, R.id.tvTicketDisplayId, "field 'tvTicketDisplayId'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        ticketLinkedView = Utils.findRequiredView(source, R.id.ticketLinkedToAlert, "method 'onTicketLinkedToClicked'");
        // The debouncing listener ignores repeated taps that arrive in quick succession, so a
        // double tap reaches the activity once.
        ticketLinkedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTicketLinkedToClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketBulkCloseFailedTicketPropertiesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.tvTicketDisplayId = null;
        target.pbProgress = null;

        // Removing the listener drops the anonymous DebouncingOnClickListener, which holds a reference to the
        // activity.
        ticketLinkedView.setOnClickListener(null);
        ticketLinkedView = null;
    }
}
