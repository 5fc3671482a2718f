package attachment.mapping;

import Dk.w_2;

import app.attachment2.AttachmentFileDetail;
import app.presenter.Converter;
import format.FileSizeFormatter;
import ticket.attachment.AttachmentSource;

/**
 * Converts an AttachmentFileDetail into an AttachmentSource wrapped in w_2.
 */
public class ItemMapper implements Converter {

    public w_2 toSingle(AttachmentFileDetail uiModel) {
        return w_2.m(() -> mapItem(uiModel));
    }

    @Override
    public w_2 convert(Object o) {
        // The argument is cast, so any object other than an AttachmentFileDetail throws
        // ClassCastException.
        return toSingle((AttachmentFileDetail) o);
    }

    private AttachmentSource mapItem(AttachmentFileDetail uiModel) {
        return toItem(uiModel);
    }

    private AttachmentSource toItem(AttachmentFileDetail attachment) {
        // A null attachment maps to null. The size is passed both raw and as FileSizeFormatter
        // text.
        return attachment == null ? null : new AttachmentSource(attachment.getName(), attachment.getSize(), FileSizeFormatter.format(attachment.getSize()), attachment.getMimeType(), attachment.getUri());
    }
}
