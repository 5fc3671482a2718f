package event;

/**
 * Posted on the EventBus when a time entry row's more-options icon is tapped; carries the row's
 * adapter position.
 */
public class TimeEntryMoreOptionEvent {
    private final int position;

    public TimeEntryMoreOptionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
