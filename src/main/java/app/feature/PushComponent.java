package app.feature;

import com.talnero.helpdesk.ui.user.notifications.workers.IrisSetupWorker;

/**
 * Fills the worker that sets the signed-in user up with the notification service.
 */
public interface PushComponent {
    void inject(IrisSetupWorker worker);

    interface Factory {
        PushComponent create();
    }
}
