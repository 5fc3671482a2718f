package contract;

import java.util.List;

import app.attachment2.AttachmentFileDetail;
import app.mime.ShareErrorType;
import app.presenter.Presenter;
import picker.PickerErrorType;
import ticket.attachment.AttachmentItem;

/**
 * Presenter of the attachment strip: picks from camera or files, the size limit, removals and the
 * title with count and size.
 */
public interface AttachmentContract extends Presenter {

    void onAddAttachment();

    void onPickFiles();

    void onAttachmentResult(boolean success, AttachmentFileDetail attachment, PickerErrorType error);

    void onResult(boolean success, List filesUris, ShareErrorType error);

    void onItemRemoved(int position);

    void clearAttachments();

    void onAttachmentAdded(AttachmentItem attachmentItem);

    void onOpenSettings();

    void onPickCamera();
}
