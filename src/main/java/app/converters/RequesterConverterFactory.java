/*
 * Dagger factory for RequesterConverter. One shared factory instance comes from a lazily loaded
 * holder class, and each get creates a new converter.
 */
package app.converters;

import dagger.internal.Factory;

public final class RequesterConverterFactory implements Factory {

    public static RequesterConverterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static RequesterConverter create() {
        return new RequesterConverter();
    }

    @Override
    public RequesterConverter get() {
        return create();
    }

    private static abstract class InstanceHolder {

        private static final RequesterConverterFactory instance = new RequesterConverterFactory();

        static RequesterConverterFactory getInstance() {
            return instance;
        }
    }
}
