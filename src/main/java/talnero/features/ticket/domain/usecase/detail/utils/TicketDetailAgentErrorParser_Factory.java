/*
 * Supplies TicketDetailAgentErrorParser objects for Dagger, and the parser needs no dependencies.
 */
package talnero.features.ticket.domain.usecase.detail.utils;

import dagger.internal.Factory;

public final class TicketDetailAgentErrorParser_Factory implements Factory {
    /**
     * The nested holder class loads on the first create() call, so the single shared factory is
     * built lazily and only once. get() still constructs a new parser on each call.
     */
    private static final class InstanceHolder {
        private static final TicketDetailAgentErrorParser_Factory INSTANCE = new TicketDetailAgentErrorParser_Factory();
    }

    @Override
    public TicketDetailAgentErrorParser get() {
        return newInstance();
    }

    public static TicketDetailAgentErrorParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TicketDetailAgentErrorParser newInstance() {
        return new TicketDetailAgentErrorParser();
    }
}
