package app.cache;

/**
 * Holds a shared marker object.
 */
public abstract class Sentinels {

    /**
     * Sentinel.
     */
    private static final Object sentinel = new Object();


    /**
     * Sentinel.
     */
    public static final Object getSentinel() {
        // Always the same instance, so compare with ==. No other object can be identical to it.
        return sentinel;
    }
}
