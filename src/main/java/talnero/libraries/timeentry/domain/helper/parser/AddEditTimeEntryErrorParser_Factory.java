/*
 * Supplies AddEditTimeEntryErrorParser, which needs no dependencies, so one factory instance
 * serves every caller.
 */
package talnero.libraries.timeentry.domain.helper.parser;

import dagger.internal.Factory;

public final class AddEditTimeEntryErrorParser_Factory implements Factory {

    /**
     * The holder defers building the shared factory until create first touches it, and JVM class
     * initialisation makes that happen once; each get still returns a new parser.
     */
    private static final class InstanceHolder {
        private static final AddEditTimeEntryErrorParser_Factory INSTANCE = new AddEditTimeEntryErrorParser_Factory();
    }

    @Override
    public AddEditTimeEntryErrorParser get() {
        return newInstance();
    }

    public static AddEditTimeEntryErrorParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddEditTimeEntryErrorParser newInstance() {
        return new AddEditTimeEntryErrorParser();
    }
}
