package talnero.features.supportportal.domain.utils;

import al.a_2;

import formvalidation.FormFieldPropertyClosureValidation;

import pd.c_2;

/**
 * Each get() call builds a new SupportTicketUtils, so nothing is cached here; any reuse must come
 * from whoever holds this factory.
 */
public final class SupportTicketUtils_Factory implements c_2 {
    private final a_2 formFieldPropertyClosureValidationProvider;

    @Override
    public SupportTicketUtils get() {
        return newInstance((FormFieldPropertyClosureValidation) this.formFieldPropertyClosureValidationProvider.get());
    }

    public SupportTicketUtils_Factory(a_2 formFieldPropertyClosureValidationProvider) {
        this.formFieldPropertyClosureValidationProvider = formFieldPropertyClosureValidationProvider;
    }

    public static SupportTicketUtils_Factory create(a_2 formFieldPropertyClosureValidationProvider) {
        return new SupportTicketUtils_Factory(formFieldPropertyClosureValidationProvider);
    }

    /**
     * Static path for callers that already hold the validation object.
     */
    public static SupportTicketUtils newInstance(FormFieldPropertyClosureValidation formFieldPropertyClosureValidation) {
        return new SupportTicketUtils(formFieldPropertyClosureValidation);
    }
}
