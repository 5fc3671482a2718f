/*
 * Supplies TicketFormFieldPropertyValidation objects to Dagger through one shared factory that is
 * created lazily, and its get() builds a new validation object on every call.
 */
package talnero.features.ticket.domain.helper.util.form;

import dagger.internal.Factory;

public final class TicketFormFieldPropertyValidation_Factory implements Factory<TicketFormFieldPropertyValidation> {
    @Override
    public TicketFormFieldPropertyValidation get() {
        return newInstance();
    }

    public static TicketFormFieldPropertyValidation_Factory create() {
        return InstanceHolder.instance();
    }

    public static TicketFormFieldPropertyValidation newInstance() {
        return new TicketFormFieldPropertyValidation();
    }

    /**
     * The holder class is loaded, and INSTANCE created, only when instance() is first called; JVM
     * class initialization makes that creation happen once, even across threads.
     */
    private static final class InstanceHolder {
        private static final TicketFormFieldPropertyValidation_Factory INSTANCE = new TicketFormFieldPropertyValidation_Factory();

        static TicketFormFieldPropertyValidation_Factory instance() {
            return INSTANCE;
        }
    }
}
