/*
 * Factory for ItemMapper in which get and create each return a new ItemMapper, while the provider
 * itself is a lazily created singleton held in a nested class that the JVM initializes on the
 * first getInstance call.
 */
package attachment.mapping;

import dagger.internal.Factory;

public final class MapperProvider implements Factory {
    @Override
    public ItemMapper get() {
        return create();
    }

    private abstract static class SingletonHolder {
        private static final MapperProvider INSTANCE = new MapperProvider();

        static MapperProvider instance() {
            return INSTANCE;
        }
    }

    public static MapperProvider getInstance() {
        return SingletonHolder.instance();
    }

    public static ItemMapper create() {
        return new ItemMapper();
    }
}
