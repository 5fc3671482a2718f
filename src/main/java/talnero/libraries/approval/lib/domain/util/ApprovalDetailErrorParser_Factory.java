/*
 * Supplies ApprovalDetailErrorParser objects through Dagger's Factory interface. create() hands
 * back one shared factory, and each get() call delegates to newInstance(), which builds a fresh
 * parser with the no-argument constructor.
 */
package talnero.libraries.approval.lib.domain.util;

import dagger.internal.Factory;

public final class ApprovalDetailErrorParser_Factory implements Factory {
    @Override
    public ApprovalDetailErrorParser get() {
        // Nothing is cached, so two get() calls give two distinct parser objects.
        return newInstance();
    }

    public static ApprovalDetailErrorParser_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ApprovalDetailErrorParser newInstance() {
        return new ApprovalDetailErrorParser();
    }

    // Lazily created shared factory instance.
    private static final class InstanceHolder {
        private static final ApprovalDetailErrorParser_Factory INSTANCE = new ApprovalDetailErrorParser_Factory();

        static ApprovalDetailErrorParser_Factory getInstance() {
            return INSTANCE;
        }
    }
}
