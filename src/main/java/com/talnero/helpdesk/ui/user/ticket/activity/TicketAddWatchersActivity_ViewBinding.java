/*
 * Binds the watchers screen's five views into the activity's fields by id and sends taps on the
 * add-as-watchers button to onAddAsWatcherClicked through a debouncing listener. unbind nulls the
 * fields, removes the listener once and throws IllegalStateException on a second call.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketAddWatchersActivity_ViewBinding implements Unbinder {

    private TicketAddWatchersActivity target;

    /**
     * The button view is kept so unbind can detach its click listener.
     */
    private View addAsWatchersView;

    @UiThread
    public TicketAddWatchersActivity_ViewBinding(TicketAddWatchersActivity target, View view) {

        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(view, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.actvSearchAgents = Utils.findRequiredViewAsType(view, R.id.search_agents, "field 'actvSearchAgents'", AutoCompleteTextView.class);
        target.rvAddedWatchers = Utils.findRequiredViewAsType(view, R.id.added_watchers, "field 'rvAddedWatchers'", RecyclerView.class);
        // Looked up once, then cast into bAddAsWatchers and given the listener, so one view serves
        // as both field and click source.
        addAsWatchersView = Utils.findRequiredView(view, R.id.add_as_watchers, "field 'bAddAsWatchers' and method 'onAddAsWatcherClicked'");
        target.bAddAsWatchers = Utils.castView(addAsWatchersView, R.id.add_as_watchers, "field 'bAddAsWatchers'", Button.class);
        addAsWatchersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddAsWatcherClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketAddWatchersActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.actvSearchAgents = null;
        target.rvAddedWatchers = null;
        target.bAddAsWatchers = null;

        addAsWatchersView.setOnClickListener(null);
        addAsWatchersView = null;
    }
}
