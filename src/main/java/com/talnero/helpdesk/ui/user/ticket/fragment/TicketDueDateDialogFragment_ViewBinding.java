/*
 * Binds the due-date dialog's root and list into its fields and sends done and cancel clicks to
 * doneClicked and cancelClicked. Neither button is stored on the fragment, so this binding keeps
 * both views itself and uses them in unbind to detach the listeners. Construction fails if any
 * required id is missing from the source.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TicketDueDateDialogFragment_ViewBinding implements Unbinder {
    private TicketDueDateDialogFragment target;
    private View doneView;
    private View cancelView;

    @UiThread
    public TicketDueDateDialogFragment_ViewBinding(final TicketDueDateDialogFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvDueDates = Utils.findRequiredViewAsType(source, R.id.rvDueDates, "field 'rvDueDates'", RecyclerView.class);
        // The description names only the method because the done button is not assigned to any
        // fragment field.
        View view = Utils.findRequiredView(source, R.id.doneButton, "method 'doneClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TicketDueDateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvDueDates = null;

        // Only the two button views carry listeners, so they are the only ones detached here; the
        // two fragment fields are simply nulled above.
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
