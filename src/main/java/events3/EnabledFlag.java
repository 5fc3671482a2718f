/*
 * Immutable carrier of one boolean enabled state, fixed at construction.
 */
package events3;

public final class EnabledFlag {
    private final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
