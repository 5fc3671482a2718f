/*
 * Supplies AgentOptionsBuilder objects through a Dagger factory. Each get call builds a new
 * builder, while one factory instance is shared.
 */
package app.assignee2;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

    @Override
    public AgentOptionsBuilder get() {
        return newInstance();
    }

    public static AgentOptionsBuilder newInstance() {
        return new AgentOptionsBuilder();
    }

    public static InstanceProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM creates this holder's instance lazily, on the first getInstance call.
     */
    private static abstract class InstanceHolder {

        private static final InstanceProvider instance = new InstanceProvider();
    }

}
