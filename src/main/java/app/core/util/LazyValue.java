package app.core.util;

/** Represents a lazily-initialized value. */
public interface LazyValue {
    Object getValue();
    /**
     * Reports whether the value already exists without forcing it to be computed.
     */
    boolean isInitialized();
}
