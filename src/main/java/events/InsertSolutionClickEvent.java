package events;

/**
 * Posted on the EventBus when the insert link of a solution in the insert-solutions list is tapped;
 * carries the row's position.
 */
public class InsertSolutionClickEvent {
    private final int position;

    public InsertSolutionClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
