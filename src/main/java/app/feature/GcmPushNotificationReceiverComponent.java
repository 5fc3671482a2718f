package app.feature;

import com.talnero.helpdesk.ui.user.notifications.receiver.GcmPushNotificationReceiver;

/**
 * Gives the push receiver its notification helper and push presenter.
 */
public interface GcmPushNotificationReceiverComponent {
    void inject(GcmPushNotificationReceiver receiver);

    interface Factory {
        GcmPushNotificationReceiverComponent create();
    }
}
