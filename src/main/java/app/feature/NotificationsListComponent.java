package app.feature;

import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.notifications.fragments.NotificationsListFragment;

/**
 * Injects the notification inbox screen and its two list tabs.
 */
public interface NotificationsListComponent {
    void inject(NotificationsListActivity activity);

    void inject(NotificationsListFragment fragment);

    interface Factory {
        NotificationsListComponent create();
    }
}
