/*
 * Binds the add-watchers fragment's list, search box and root view, and wires its add and cancel
 * buttons to fragment methods. The add button is both a field and a click target. The cancel
 * button has only a click handler, so it lives only in this binding's own field. unbind clears the
 * fragment's fields, then detaches both listeners, and throws if called twice.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TicketAddWatchersFragment_ViewBinding implements Unbinder {
    private TicketAddWatchersFragment target;
    private View addAsWatchersView;
    /**
     * The fragment has no field for the cancel button, so this is the only reference unbind can
     * use to detach its listener.
     */
    private View cancelView;

    @UiThread
    public TicketAddWatchersFragment_ViewBinding(final TicketAddWatchersFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvAddedWatchers = Utils.findRequiredViewAsType(source, R.id.rvAddedWatchers, "field 'rvAddedWatchers'", RecyclerView.class);
        // The add button is looked up once and reused for the field and the click handler, which
        // is why its description mentions both.
        View view = Utils.findRequiredView(source, R.id.bAddAsWatchers, "field 'bAddAsWatchers' and method 'onAddAsWatcherClicked'");
        target.bAddAsWatchers = Utils.castView(view, R.id.bAddAsWatchers, "field 'bAddAsWatchers'", Button.class);
        addAsWatchersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddAsWatcherClicked();
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        // The description names only the method because no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.bCancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketAddWatchersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvAddedWatchers = null;
        target.bAddAsWatchers = null;
        target.searchEt = null;

        // Both listeners are detached so that neither button keeps a reference to the fragment
        // after its views are gone.
        addAsWatchersView.setOnClickListener(null);
        addAsWatchersView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
