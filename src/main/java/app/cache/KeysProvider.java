package app.cache;

import java.util.Set;

public interface KeysProvider {

    /**
     * Returns set of keys.
     */
    Set getKeys();

}
