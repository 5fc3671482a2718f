/*
 * Factory whose get hands back the object it was built with on every call.
 */
package app.di.internal;

public final class InstanceFactory implements Factory {
    private static final InstanceFactory NULL_INSTANCE_FACTORY = new InstanceFactory(null);

    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Null input throws NullPointerException with "instance cannot be null", so factories made
     * here never return null.
     */
    public static Factory create(Object instance) {
        return new InstanceFactory(Preconditions.checkNotNullWithMessage(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
