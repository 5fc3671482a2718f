package events;

import ticket.attachment.Attachment2;

/**
 * Posted on the EventBus when an attachment of a note row is tapped; carries that attachment.
 */
public class OpenAttachmentEvent {
    private final Attachment2 attachment;

    public OpenAttachmentEvent(Attachment2 attachment) {
        this.attachment = attachment;
    }

    public Attachment2 getAttachment() {
        return attachment;
    }
}
