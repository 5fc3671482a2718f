/*
 * Acts as a Dagger factory whose get call builds a new FieldOptionsParser each time, while the
 * factory itself is one shared instance.
 */
package app.factory;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {
    /**
     * The JVM initializes this holder only when getInstance first touches it, so the shared
     * provider is created lazily.
     */
    private abstract static class SingletonHolder {
        private static final InstanceProvider instance = new InstanceProvider();

        static InstanceProvider getInstance() {
            return instance;
        }
    }
    public static FieldOptionsParser createHolder() {
        return new FieldOptionsParser();
    }
    public static InstanceProvider getInstance() {
        return SingletonHolder.getInstance();
    }
    @Override
    public FieldOptionsParser get() {
        return createHolder();
    }
}
