/*
 * Supplies CustomerConverter instances for dependency injection: get() and createConverter() each
 * build a new converter, while getInstance() returns one shared factory that the nested holder
 * class creates lazily on first access.
 */
package app.customer3;

import dagger.internal.Factory;

public final class CustomerConverterFactory implements Factory {
    @Override
    public CustomerConverter get() {
        return createConverter();
    }

    public static CustomerConverterFactory getInstance() {
        return CustomerConverterFactory.InstanceHolder.getInstance();
    }

    public static CustomerConverter createConverter() {
        return new CustomerConverter();
    }

    private static abstract class InstanceHolder {
        private static final CustomerConverterFactory INSTANCE = new CustomerConverterFactory();

        static CustomerConverterFactory getInstance() {
            return INSTANCE;
        }
    }
}
