/*
 * Contract for a navigator that is bound to an alerts list activity and to an alert list fragment,
 * plus a nested factory that creates such navigators.
 */
package alerts.navigation;

import com.talnero.helpdesk.ui.user.alert.activity.AlertsListActivity;
import com.talnero.helpdesk.ui.user.alert.fragment.AlertListFragment;

public interface AlertsNavigator {
    void bindActivity(AlertsListActivity alertsListActivity);

    void bindFragment(AlertListFragment alertListFragment);

    interface NavigatorFactory {
        AlertsNavigator createNavigator();
    }
}
