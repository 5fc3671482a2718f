/*
 * Notification model for a to-do item that adds a message to BaseNotification's uuid, title, read
 * state and image. Its toString prints the message, then the base class's string.
 */
package app.notification;

import android.net.Uri;

public class TodoNotificationViewModel extends BaseNotification {

    private final String message;

    public TodoNotificationViewModel(String uuid, String title, boolean read, Uri image, String message) {
        super(uuid, title, read, image);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TodoNotificationViewModel{" +
                "message='" + message + '\'' +
                "} " + super.toString();
    }
}
