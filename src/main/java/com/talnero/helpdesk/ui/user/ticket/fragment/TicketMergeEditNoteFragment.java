/*
 * Edits the text and private flag of a note inside a bottom-sheet container and returns the result
 * through NoteEditListener. newInstance stores the starting note and flag as fragment arguments
 * and keeps the listener in a field. onCreate reads the arguments back, onCreateView inflates and
 * binds the views and sets focus and the switch label, and onActivityCreated fills the fields, so
 * populateFields runs only after the views exist. The done button and the save menu item both lead
 * to editNote, which converts the text to HTML, calls the listener and dismisses the container set
 * through setDialog.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.base2.BaseFragment;
import app.bottomsheet.BottomSheetContainer;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;
import app.user.navigation.HtmlUtils;
import app.user.navigation.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class TicketMergeEditNoteFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.add_note_et)
    EditText etNote;

    @BindView(R.id.add_note_s_is_private_note)
    Switch sIsPrivateNote;

    private Unbinder unbinder;

    private String note;

    private boolean isPrivateNote;

    private NoteEditListener listener;

    private BottomSheetContainer dialog;

    /**
     * A null note is allowed here; it is stored as a null argument and turns into an empty string
     * when read back.
     */
    public static TicketMergeEditNoteFragment newInstance(String note, boolean isPrivateNote, NoteEditListener listener) {
        TicketMergeEditNoteFragment fragment = new TicketMergeEditNoteFragment();
        fragment.setArgs(note, isPrivateNote, listener);
        return fragment;
    }

    /**
     * In onCreate this receives the fragment's arguments, not a saved instance state. If no
     * arguments were set, note stays null and isPrivateNote stays false.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getString returns the default when the key is missing or mapped to null, so a
            // null note passed to newInstance becomes "" here.
            note = savedInstanceState.getString("EXTRA_KEY_NOTE", "");
            isPrivateNote = savedInstanceState.getBoolean("EXTRA_KEY_IS_PRIVATE_NOTE", false);
        }
    }

    /**
     * Runs from onCreateView right after binding, so etNote and sIsPrivateNote are already set. It
     * focuses the note field before toggling the keyboard so that typing goes into it.
     */
    private void setupViews() {
        etNote.requestFocus();
        ViewUtils.toggleKeyboard(getContext());
        ViewEventTracker.setTextValue(sIsPrivateNote, TemplateRenderer.INSTANCE.render(getString(R.string.private_note_label)));
    }

    /**
     * A non-null note, including "", is parsed as HTML into a spannable buffer, so existing
     * formatting is kept for editing. The else branch is reached only when no arguments were
     * supplied.
     */
    private void populateFields() {
        if (note != null) { // Edit Note
            ViewEventTracker.setTextWithBuffer(etNote,
                    HtmlUtils.fromHtml(note),
                    TextView.BufferType.SPANNABLE);
        } else {
            ViewEventTracker.setTextValue(etNote, "");
        }

        // Puts the cursor after the last character, so for a 12-character note the selection index
        // is 12.
        etNote.setSelection(etNote.getText().length());

        ViewEventTracker.setChecked(sIsPrivateNote, isPrivateNote);
    }

    @OnClick(R.id.ivCancel)
    public void cancel() {
        // setDialog must have been called before the user taps cancel, since dismiss is invoked on
        // that field.
        dialog.dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @OnClick(R.id.doneButton)
    public void editNote() {
        ViewUtils.hideKeyboardFromView(getContext(), etNote);
        // Without a listener, the keyboard is hidden but nothing is reported and the container
        // stays open.
        if (listener != null) {
            // Clearing composing text ends any pending input-method composition before the text is
            // read and converted to HTML.
            etNote.clearComposingText();
            listener.onNoteEdited(HtmlUtils.toHtml(etNote.getText()), sIsPrivateNote.isChecked());
            dialog.dismiss();
        }
    }

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * Only the note and flag go into the arguments bundle. The listener is kept in a plain field,
     * so it exists only on the instance built by newInstance.
     */
    protected void setArgs(String note, boolean isPrivateNote, NoteEditListener listener) {
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_NOTE", note);
        args.putBoolean("EXTRA_KEY_IS_PRIVATE_NOTE", isPrivateNote);
        setArguments(args);

        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filling the fields here, after onCreateView, ensures the bound views exist and that note
        // and isPrivateNote were already read in onCreate.
        populateFields();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values from the arguments stored by setArgs, not from savedInstanceState.
        restoreState(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_add_merge_note, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setupViews must follow bind, because it dereferences the bound fields.
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears both view fields and detaches the cancel and done click
        // listeners. Calling unbind a second time would throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean consumed;
        // The save action reuses editNote, so it behaves exactly like the done button, including
        // doing nothing when no listener is set.
        if (item.getItemId() == R.id.action_save) {
            editNote();
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    @Override
    public void onStart() {
        // The start is recorded before the superclass's onStart runs.
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
    }

    /**
     * Supplies the container that cancel and editNote dismiss; it needs to be set before either
     * can be triggered.
     */
    public void setDialog(BottomSheetContainer dialog) {
        this.dialog = dialog;
    }

    /**
     * Receives the edited note as HTML together with the state of the private switch.
     */
    public interface NoteEditListener {
        void onNoteEdited(String note, boolean isPrivateNote);
    }
}
