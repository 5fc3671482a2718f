/*
 * Supplies ResolutionNotesErrorParser objects through Dagger's Factory interface. create() returns
 * one shared factory, while get() and newInstance() build a new parser on every call, since the
 * parser constructor takes no arguments.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes.util;

import dagger.internal.Factory;

public final class ResolutionNotesErrorParser_Factory implements Factory {

    /**
     * The JVM initializes this nested class on the first call to instance(), which makes the
     * single factory lazy and created once without locking.
     */
    private static final class InstanceHolder {
        private static final ResolutionNotesErrorParser_Factory INSTANCE = new ResolutionNotesErrorParser_Factory();

        static ResolutionNotesErrorParser_Factory instance() {
            return INSTANCE;
        }
    }

    public static ResolutionNotesErrorParser_Factory create() {
        return InstanceHolder.instance();
    }

    public static ResolutionNotesErrorParser newInstance() {
        return new ResolutionNotesErrorParser();
    }

    @Override
    public ResolutionNotesErrorParser get() {
        return newInstance();
    }
}
