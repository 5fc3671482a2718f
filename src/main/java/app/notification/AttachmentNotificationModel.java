/*
 * Notification model that adds attachments and action items to BaseNotification's id, time, read
 * state and image. The constructor fills every field except notificationItem, which stays null
 * until setNotificationItem is called. In this class only attachments, actions and
 * notificationItem have accessors. isOcsEnabled and actionsLabel are package-private, so other
 * classes in this package can read them directly.
 */
package app.notification;

import android.net.Uri;

import com.talnero.helpdesk.domain.notifications.model.SafeNotificationItem;

import java.util.List;

public class AttachmentNotificationModel extends BaseNotification {

    private final int maxCount;
    private List attachments;
    private List actions;
    private String ocsGroupName;
    private String accountId;
    boolean isOcsEnabled;
    String actionsLabel;

    private SafeNotificationItem notificationItem;

    public AttachmentNotificationModel(
            boolean read,
            Uri image,
            String time,
            String id,
            List attachments,
            int maxCount,
            String ocsGroupName,
            String accountId,
            boolean isOcsEnabled,
            String actionsLabel,
            List actions
    ) {
        // The base constructor takes its arguments in a different order from this constructor's
        // parameters: id, time, read, image.
        super(id, time, read, image);
        this.attachments = attachments;
        this.maxCount = maxCount;
        this.ocsGroupName = ocsGroupName;
        this.accountId = accountId;
        this.isOcsEnabled = isOcsEnabled;
        this.actionsLabel = actionsLabel;
        this.actions = actions;
    }

    public List getAttachments() {
        return attachments;
    }

    public List getActions() {
        return actions;
    }

    public SafeNotificationItem getNotificationItem() {
        return notificationItem;
    }

    public void setNotificationItem(SafeNotificationItem notificationItem) {
        this.notificationItem = notificationItem;
    }
}
