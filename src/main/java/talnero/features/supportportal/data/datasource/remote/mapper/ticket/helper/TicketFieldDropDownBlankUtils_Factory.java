/*
 * Dagger Factory for TicketFieldDropDownBlankUtils, which needs no dependencies. create returns a
 * single shared factory kept in a nested holder class. get still builds a new utils object on each
 * call.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper;

import dagger.internal.Factory;

public final class TicketFieldDropDownBlankUtils_Factory implements Factory<TicketFieldDropDownBlankUtils> {

    @Override
    public TicketFieldDropDownBlankUtils get() {
        return newInstance();
    }

    public static TicketFieldDropDownBlankUtils_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TicketFieldDropDownBlankUtils newInstance() {
        return new TicketFieldDropDownBlankUtils();
    }

    /**
     * INSTANCE is created when InstanceHolder is first used, and because the JVM initialises a
     * class once, every create call returns the same factory.
     */
    private static final class InstanceHolder {
        private static final TicketFieldDropDownBlankUtils_Factory INSTANCE = new TicketFieldDropDownBlankUtils_Factory();

        static TicketFieldDropDownBlankUtils_Factory getInstance() {
            return INSTANCE;
        }
    }
}
