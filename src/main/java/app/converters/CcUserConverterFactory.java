/*
 * Dagger factory for CcUserConverter. One shared factory instance comes from a lazily loaded
 * holder, and each get creates a new converter.
 */
package app.converters;

import dagger.internal.Factory;

public final class CcUserConverterFactory implements Factory {

    public static CcUserConverterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CcUserConverter create() {
        return new CcUserConverter();
    }

    @Override
    public CcUserConverter get() {
        return create();
    }

    private static abstract class InstanceHolder {

        private static final CcUserConverterFactory instance = new CcUserConverterFactory();

        static CcUserConverterFactory getInstance() {
            return instance;
        }
    }
}
