/*
 * Dagger Factory whose get builds a new BrValidationExcluderUtils on every call, while the factory
 * itself is one shared instance.
 */
package app.formfield;

import dagger.internal.Factory;

public final class StoreProvider implements Factory {

    public static StoreProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    private static abstract class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which the class loader does once and
         * thread-safely.
         */
        private static final StoreProvider INSTANCE = new StoreProvider();

        static StoreProvider getInstance() {
            return INSTANCE;
        }
    }

    public static BrValidationExcluderUtils newStore() {
        return new BrValidationExcluderUtils();
    }

    @Override
    public BrValidationExcluderUtils get() {
        return newStore();
    }
}
