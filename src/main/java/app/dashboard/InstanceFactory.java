/*
 * Supplies one shared factory instance through a lazily loaded holder class, while get() builds a
 * new DashboardSummaryConverter on every call.
 */
package app.dashboard;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory {
    private abstract static class Holder {
        private static final InstanceFactory INSTANCE = new InstanceFactory();

        static InstanceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static InstanceFactory getInstance() {
        return InstanceFactory.Holder.getInstance();
    }

    public static DashboardSummaryConverter createInstance() {
        return new DashboardSummaryConverter();
    }

    @Override
    public DashboardSummaryConverter get() {
        return createInstance();
    }
}
