package events;

/**
 * Posted on the EventBus when the remove icon of a pending attachment is tapped; carries its position.
 */
public class RemoveAttachmentEvent {
    private final int position;

    public RemoveAttachmentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
