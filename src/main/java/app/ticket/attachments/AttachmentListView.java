package app.ticket.attachments;

import java.util.List;

import app.presenter.ErrorView;
import ticket.attachment.AttachmentItem;

/**
 * Screen contract for ticket attachments. It inherits ErrorView's callbacks on top of the two
 * error methods declared here.
 */
public interface AttachmentListView extends ErrorView {
  void setAddAttachmentEnabled(boolean enabled);

  void openAttachment(AttachmentItem attachmentItem);

  void showAttachmentError(String message);

  void openFilePicker();

  void setAttachments(List attachments);

  void showAttachmentDetail(String name, String value);

  void openCamera();

  void showError(String message);

  void hideProgress();

  void showProgress();

  void addAttachments(List attachments);

  void removeAttachment(int position);

  List getAttachments();
}
