/*
 * Immutable holder of one boolean visibility value, set at construction.
 */
package events3;

public class VisibleFlag {
    private final boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
