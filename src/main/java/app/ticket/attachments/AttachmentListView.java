/*
 * View contract for a ticket's attachment list, with errors reported through ErrorView. It opens a
 * file picker limited to the given media types, the camera or the app settings. It adds, removes,
 * clears or reads back AttachmentItem entries, and it shows plain or retry snackbars.
 */
package app.ticket.attachments;

import java.util.List;

import app.presenter.ErrorView;
import ticket.attachment.AttachmentItem;

public interface AttachmentListView extends ErrorView {
  void openSelvoLin(boolean cameraVisible);

  void addAttachment(AttachmentItem attachmentItem);

  void showAttachmentDetails(String attachmentDetails);

  void openAppSettings();

  void openFilePicker(List<String> mediaTypes);

  void showRetrySnackbar(String errorMessage, String actionName);

  void openCamera();

  void showSnackbar(String errorMessage);

  void notifyNoAttachments();

  void clearAttachments();

  void notifyAttachmentsAdded(List<AttachmentItem> attachmentItems);

  void removeAttachmentAt(int position);

  List<AttachmentItem> getItems();
}
