/*
 * Maps attachment file details lazily: toSingle wraps the work in Single.fromCallable, so toItem
 * runs only when the Single is subscribed, and convert is the untyped Converter entry point that
 * casts its argument and delegates to toSingle.
 */
package attachment.mapping;

import io.reactivex.Single;

import app.attachment2.AttachmentFileDetail;
import app.presenter.Converter;
import format.FileSizeFormatter;
import ticket.attachment.AttachmentSource;

/**
 * Converts an AttachmentFileDetail into an AttachmentSource wrapped in Single.
 */
public class ItemMapper implements Converter {

    public Single toSingle(AttachmentFileDetail uiModel) {
        return Single.fromCallable(() -> mapItem(uiModel));
    }

    @Override
    public Single convert(Object o) {
        // The cast throws ClassCastException at once, before any Single exists, if the argument is
        // not an AttachmentFileDetail.
        return toSingle((AttachmentFileDetail) o);
    }

    private AttachmentSource mapItem(AttachmentFileDetail uiModel) {
        return toItem(uiModel);
    }

    private AttachmentSource toItem(AttachmentFileDetail attachment) {
        // The size is passed twice, raw and as FileSizeFormatter text; a null detail yields null,
        // which Single.fromCallable signals as an error instead of emitting it.
        return attachment == null ? null : new AttachmentSource(attachment.getName(), attachment.getSize(), FileSizeFormatter.format(attachment.getSize()), attachment.getMimeType(), attachment.getUri());
    }
}
