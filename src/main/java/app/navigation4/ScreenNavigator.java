/*
 * Exposes one accessor that returns the alerts navigator factory.
 */
package app.navigation4;

import alerts.navigation.AlertsNavigator;

public interface ScreenNavigator {

    public AlertsNavigator.NavigatorFactory getNavigationTarget();
}
