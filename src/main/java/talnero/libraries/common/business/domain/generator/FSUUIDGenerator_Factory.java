/*
 * Supplies FSUUIDGenerator objects; the factory itself is a lazy singleton, but get() builds a new
 * generator on each call.
 */
package talnero.libraries.common.business.domain.generator;

import dagger.internal.Factory;

public final class FSUUIDGenerator_Factory implements Factory<FSUUIDGenerator> {

    /**
     * The holder class defers creating INSTANCE until create() first runs.
     */
    private static final class InstanceHolder {
        private static final FSUUIDGenerator_Factory INSTANCE = new FSUUIDGenerator_Factory();
    }

    @Override
    public FSUUIDGenerator get() {
        return newInstance();
    }

    public static FSUUIDGenerator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FSUUIDGenerator newInstance() {
        return new FSUUIDGenerator();
    }
}
