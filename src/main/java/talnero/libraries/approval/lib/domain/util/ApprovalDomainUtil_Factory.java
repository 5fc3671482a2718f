/*
 * Supplies ApprovalDomainUtil objects through Dagger's Factory interface. create() returns the one
 * shared factory, while get() and newInstance() build a new ApprovalDomainUtil on every call.
 */
package talnero.libraries.approval.lib.domain.util;

import dagger.internal.Factory;

public final class ApprovalDomainUtil_Factory implements Factory {
    @Override
    public ApprovalDomainUtil get() {
        return newInstance();
    }

    public static ApprovalDomainUtil_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ApprovalDomainUtil newInstance() {
        return new ApprovalDomainUtil();
    }

    // Lazily created shared factory instance.
    private static final class InstanceHolder {
        /**
         * The JVM initializes the holder class only when getInstance is first reached, so this one
         * factory exists per class loader.
         */
        private static final ApprovalDomainUtil_Factory INSTANCE = new ApprovalDomainUtil_Factory();

        static ApprovalDomainUtil_Factory getInstance() {
            return INSTANCE;
        }
    }
}
