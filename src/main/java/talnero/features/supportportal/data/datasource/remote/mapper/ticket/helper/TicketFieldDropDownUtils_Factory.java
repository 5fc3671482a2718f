/*
 * Dependency-free Dagger Factory for TicketFieldDropDownUtils. create hands out one shared factory
 * from a nested holder. Each get call returns a newly constructed utils object.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper;

import dagger.internal.Factory;

public final class TicketFieldDropDownUtils_Factory implements Factory<TicketFieldDropDownUtils> {

    @Override
    public TicketFieldDropDownUtils get() {
        return newInstance();
    }

    public static TicketFieldDropDownUtils_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TicketFieldDropDownUtils newInstance() {
        return new TicketFieldDropDownUtils();
    }

    /**
     * JVM class initialisation builds INSTANCE once, on first access, so all callers share that
     * factory.
     */
    private static final class InstanceHolder {
        private static final TicketFieldDropDownUtils_Factory INSTANCE = new TicketFieldDropDownUtils_Factory();

        static TicketFieldDropDownUtils_Factory getInstance() {
            return INSTANCE;
        }
    }
}
