/*
 * Declares view callbacks for note actions, covering progress, empty state, input and submit
 * control, attachment-picker binding, and closing.
 */
package app.notes.view;

import attachment.picker.AttachmentPickerListener;

public interface NoteActionListener {
    void showProgress();

    void setSubmitEnabled(boolean enabled);

    void clearInput();

    void showEmptyState();

    void bindState(AttachmentPickerListener attachmentPickerListener);

    void setVisible(boolean visible);

    void retry();

    void refresh();

    void dismiss();
}
