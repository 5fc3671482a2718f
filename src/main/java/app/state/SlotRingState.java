/*
 * Abstract holder of a four-slot int table with head and tail indices both starting at -1.
 */
package app.state;

public abstract class SlotRingState {
    private final int[] slotTable = new int[4];
    private int headIndex = -1;
    private int tailIndex = -1;
}
