/*
 * Binds the note editor's text field and private-note switch into the fragment and wires the
 * cancel and done controls to cancel and editNote. Both controls are click-only, so this binding
 * holds their views itself and detaches their listeners in unbind. A missing id makes construction
 * fail, and a second unbind throws.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketMergeEditNoteFragment_ViewBinding implements Unbinder {
    private TicketMergeEditNoteFragment target;
    private View cancelView;
    private View editNoteView;

    @UiThread
    public TicketMergeEditNoteFragment_ViewBinding(final TicketMergeEditNoteFragment target, View source) {
        this.target = target;

        target.etNote = Utils.findRequiredViewAsType(source, R.id.add_note_et, "field 'etNote'", EditText.class);
        target.sIsPrivateNote = Utils.findRequiredViewAsType(source, R.id.add_note_s_is_private_note, "field 'sIsPrivateNote'", Switch.class);
        // The description names only the method, because ivCancel has no matching fragment field
        // and is reachable only through cancelView.
        View view = Utils.findRequiredView(source, R.id.ivCancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.doneButton, "method 'editNote'");
        editNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editNote();
            }
        });
    }

    @Override
    public void unbind() {
        TicketMergeEditNoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNote = null;
        target.sIsPrivateNote = null;

        // Detaching both listeners stops the cancel and done views from keeping the fragment
        // reachable after its views are destroyed.
        cancelView.setOnClickListener(null);
        cancelView = null;
        editNoteView.setOnClickListener(null);
        editNoteView = null;
    }
}
