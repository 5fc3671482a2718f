package app.feature;

import com.talnero.helpdesk.ui.user.notifications.services.RegisterNotificationService;

/**
 * Gives the push registration service its presenter.
 */
public interface RegisterNotificationServiceComponent {
    void inject(RegisterNotificationService service);

    interface Factory {
        RegisterNotificationServiceComponent create();
    }
}
