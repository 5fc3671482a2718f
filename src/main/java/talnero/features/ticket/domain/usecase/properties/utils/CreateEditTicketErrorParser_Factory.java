/*
 * Supplies CreateEditTicketErrorParser objects through Dagger's Factory interface. create() always
 * returns one shared factory, while get() and newInstance() build a new parser on every call,
 * because the parser constructor takes no arguments.
 */
package talnero.features.ticket.domain.usecase.properties.utils;

import dagger.internal.Factory;

public final class CreateEditTicketErrorParser_Factory implements Factory {

    /**
     * The JVM initializes this holder class only when instance() is first called, so the shared
     * factory is created lazily and exactly once, with no explicit locking.
     */
    private static final class InstanceHolder {
        private static final CreateEditTicketErrorParser_Factory INSTANCE = new CreateEditTicketErrorParser_Factory();

        static CreateEditTicketErrorParser_Factory instance() {
            return INSTANCE;
        }
    }

    public static CreateEditTicketErrorParser_Factory create() {
        return InstanceHolder.instance();
    }

    public static CreateEditTicketErrorParser newInstance() {
        return new CreateEditTicketErrorParser();
    }

    @Override
    public CreateEditTicketErrorParser get() {
        return newInstance();
    }
}
