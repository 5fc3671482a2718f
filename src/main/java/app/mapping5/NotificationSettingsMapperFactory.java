/*
 * Dagger factory for NotificationSettingsMapper. One shared factory instance exists, and every
 * get() builds a new mapper.
 */
package app.mapping5;

import dagger.internal.Factory;

public final class NotificationSettingsMapperFactory implements Factory {

    public static NotificationSettingsMapperFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static NotificationSettingsMapper createMapper() {
        return new NotificationSettingsMapper();
    }

    @Override public NotificationSettingsMapper get() {
        return createMapper();
    }

    /**
     * INSTANCE is created once, when getInstance first loads this holder class.
     */
    private abstract static class InstanceHolder {
        private static final NotificationSettingsMapperFactory INSTANCE = new NotificationSettingsMapperFactory();

        static NotificationSettingsMapperFactory getInstance() { return INSTANCE; }
    }
}
