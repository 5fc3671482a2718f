/*
 * Supplies CmdbRequestConverter instances: get and newConverter create a new converter on each
 * call, while getInstance returns one shared factory.
 */
package app.asset.converter;

import dagger.internal.Factory;

public final class CmdbRequestConverterFactory implements Factory<CmdbRequestConverter> {

    @Override
    public CmdbRequestConverter get() {
        return newConverter();
    }

    public static CmdbRequestConverterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CmdbRequestConverter newConverter() {
        return new CmdbRequestConverter();
    }

    // Lazily holds the single factory instance
    private static abstract class InstanceHolder {
        /**
         * The JVM creates this once, in a thread-safe way, when InstanceHolder is first
         * initialized by getInstance.
         */
        private static final CmdbRequestConverterFactory INSTANCE = new CmdbRequestConverterFactory();

        static CmdbRequestConverterFactory getInstance() {
            return INSTANCE;
        }
    }
}
