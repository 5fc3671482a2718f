package app.feature;

import com.talnero.helpdesk.ui.user.notifications.workers.TodoNotificationWorker;

/**
 * Gives the to-do reminder worker its notification helper and presenter.
 */
public interface TodoNotificationWorkerComponent {
    void inject(TodoNotificationWorker worker);

    interface Factory {
        TodoNotificationWorkerComponent create();
    }
}
