package app.feature;

import com.talnero.helpdesk.ui.user.notifications.workers.NotificationMessageReceivedWorker;

/**
 * Gives the received-push worker its notification handler.
 */
public interface NotificationMessageReceivedComponent {
    void inject(NotificationMessageReceivedWorker worker);

    interface Factory {
        NotificationMessageReceivedComponent create();
    }
}
