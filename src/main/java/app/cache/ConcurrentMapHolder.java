/*
 * Wraps one ConcurrentHashMap made with the holder and hands it out through a static getter.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

final class ConcurrentMapHolder {

    /**
     * Map.
     */
    private final ConcurrentHashMap map = new ConcurrentHashMap<>();

    public ConcurrentMapHolder() {}

    /**
     * Map getter.
     *
     * @param concurrentMapHolder Map holder.
     */
    public static ConcurrentHashMap getMap(ConcurrentMapHolder concurrentMapHolder) {
        // Returns the holder's own map, not a copy.
        return concurrentMapHolder.map;
    }
}
