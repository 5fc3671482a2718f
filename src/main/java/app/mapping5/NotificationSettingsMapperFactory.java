package app.mapping5;

import pd.c_2;

public final class NotificationSettingsMapperFactory implements c_2 {

    public static NotificationSettingsMapperFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The mapper has no fields, yet every get() still returns a new instance.
     */
    public static NotificationSettingsMapper createMapper() {
        return new NotificationSettingsMapper();
    }

    @Override public NotificationSettingsMapper get() {
        return createMapper();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes this thread-safe.
     */
    private abstract static class InstanceHolder {
        private static final NotificationSettingsMapperFactory INSTANCE = new NotificationSettingsMapperFactory();

        static NotificationSettingsMapperFactory getInstance() { return INSTANCE; }
    }
}
