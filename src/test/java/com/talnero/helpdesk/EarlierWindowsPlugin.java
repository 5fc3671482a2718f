package com.talnero.helpdesk;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric finds this plugin through META-INF/services and calls it first in each test's set-up,
 * where the earlier test's late work could otherwise measure or draw that test's windows before the
 * new application exists (AppDriver.quietEarlierWindows).
 */
public final class EarlierWindowsPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class.forName("com.talnero.helpdesk.AppDriver", true, Thread.currentThread().getContextClassLoader())
                    .getMethod("quietEarlierWindows").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
