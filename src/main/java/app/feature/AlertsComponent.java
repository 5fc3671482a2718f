package app.feature;

import com.talnero.helpdesk.ui.user.alert.activity.AlertsListActivity;
import com.talnero.helpdesk.ui.user.alert.fragment.AlertListFragment;

/**
 * Gives the alerts list screen and the alerts list of a record their presenter.
 */
public interface AlertsComponent {
    void inject(AlertsListActivity activity);

    void inject(AlertListFragment fragment);

    interface Builder {
        AlertsComponent build();
    }

    interface Factory {
        AlertsComponent create();
    }
}
