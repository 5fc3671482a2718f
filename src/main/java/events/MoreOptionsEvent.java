package events;

/**
 * Posted on the EventBus when the more-options icon of a note row is tapped; carries its position.
 */
public class MoreOptionsEvent {
    private final int position;

    public MoreOptionsEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
