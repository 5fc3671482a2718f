/*
 * Callbacks a picker reports through: opening, permission errors, a picked attachment or file, and
 * closing, cancelling, retrying or dismissing.
 */
package attachment.picker;

import picker.PickerErrorType;

import app.attachment2.AttachmentFileDetail;

import java.io.File;

public interface AttachmentPickerListener {
    void onPickerOpened();

    void showPermissionError(PickerErrorType error);

    void showAttachment(AttachmentFileDetail attachmentFileDetail);

    void showFile(File file);

    void onPickerClosed();

    void onPickerCancelled();

    void onPickerRetry();

    void onPickerDismissed();

}
