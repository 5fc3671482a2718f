/*
 * Assigns the given AlertListPresenter to the activity's presenter field, overwriting any value
 * already there.
 */
package app.injection.alerts;

import com.talnero.helpdesk.ui.user.alert.activity.AlertsListActivity;

import alert.AlertListPresenter;

public abstract class AlertsListInjector {
    public static void injectPresenter(AlertsListActivity target, AlertListPresenter presenter) {
        target.presenter = presenter;
    }
}
