/*
 * Supplies the app Config as an injection factory, fetching it from ConfigHolder each time one is
 * requested.
 */
package app.config;

import configuration.Config;

import dagger.internal.Factory;
import app.di.internal.Preconditions;

/**
 * A {@link Factory} for a {@link Config}.
 */
public final class SessionProvider implements Factory<Config> {
    @Override
    public Config get() {
        return provideModule();
    }
    
    /**
     * Returns the shared {@link SessionProvider}.
     */
    public static SessionProvider getInstance() {
        return InstanceHolder.instance;
    }
    
    /**
     * Reads the config again on every call instead of caching it, and passes the result through
     * Preconditions.checkNotNull.
     */
    public static Config provideModule() {
        return Preconditions.checkNotNull(ConfigHolder.Companion.getConfig());
    }
    
    /**
     * Holder-class idiom: the JVM creates the single instance the first time getInstance touches
     * this nested class.
     */
    private static abstract class InstanceHolder {
        private static final SessionProvider instance = new SessionProvider();
    }
}
