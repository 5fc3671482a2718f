package events;

/**
 * Posted on the EventBus when the dissociate action of an associated CI row is tapped; carries its
 * position.
 */
public class DissociateCIEvent {
    private final int position;

    public DissociateCIEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
