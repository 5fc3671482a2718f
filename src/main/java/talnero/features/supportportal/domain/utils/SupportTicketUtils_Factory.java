/*
 * Builds SupportTicketUtils objects for Dagger injection. The factory stores one Provider, and
 * each get() asks it for a FormFieldPropertyClosureValidation and passes that to the constructor
 * through newInstance.
 */
package talnero.features.supportportal.domain.utils;

import javax.inject.Provider;

import validation.FormFieldPropertyClosureValidation;

import dagger.internal.Factory;

public final class SupportTicketUtils_Factory implements Factory {
    private final Provider formFieldPropertyClosureValidationProvider;

    @Override
    public SupportTicketUtils get() {
        // The cast is needed because the Provider field is raw; a provider that yields another
        // type fails here with ClassCastException.
        return newInstance((FormFieldPropertyClosureValidation) this.formFieldPropertyClosureValidationProvider.get());
    }

    public SupportTicketUtils_Factory(Provider formFieldPropertyClosureValidationProvider) {
        this.formFieldPropertyClosureValidationProvider = formFieldPropertyClosureValidationProvider;
    }

    public static SupportTicketUtils_Factory create(Provider formFieldPropertyClosureValidationProvider) {
        return new SupportTicketUtils_Factory(formFieldPropertyClosureValidationProvider);
    }

    public static SupportTicketUtils newInstance(FormFieldPropertyClosureValidation formFieldPropertyClosureValidation) {
        return new SupportTicketUtils(formFieldPropertyClosureValidation);
    }
}
