/*
 * Turns a list of notification setting view models into one UserNotificationSettings object. It
 * starts from fixed defaults and then, for each entry, maps the entry's notification type to a
 * group name through NotificationUtils.groupForType. The matching flag is set to that entry's
 * enabled value. toSingle and convert wrap this work in a Single that builds the result when it is
 * subscribed.
 */
package app.mapping5;

import io.reactivex.Single;

import app.notifications.NotificationUtils;
import app.presenter.Converter;

import com.talnero.helpdesk.domain.notifications.model.NotificationSettingViewModel;
import com.talnero.helpdesk.domain.settings.model.UserNotificationSettings;

import java.util.List;

public class NotificationSettingsMapper implements Converter {

    private UserNotificationSettings buildSettings(List<NotificationSettingViewModel> modelNotificationSettings) {
        // Defaults for groups absent from the input: every argument is true except the third. An
        // empty list returns these values unchanged.
        UserNotificationSettings userNotificationSettings = new UserNotificationSettings(
                true,
                true,
                false,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true
        );
        // Entries are applied in order, so a later entry for the same group wins. For example,
        // NEW_RESPONSE entries with false and then true end as true.
        for (NotificationSettingViewModel setting : modelNotificationSettings) {
            switch (NotificationUtils.groupForType(setting.getNotificationType())) {
                case "GROUP_ASSIGNED_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForTicketAssignedToMyGroup(setting.getEnabled());
                    break;
                case "NEW_RESPONSE_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForNewResponseOnMyTicket(setting.getEnabled());
                    break;
                case "IS_OCS_NOTIFICATION_ENABLED":
                    userNotificationSettings.setUserRegisteredForOcsNotification(setting.getEnabled());
                    break;
                case "STATUS_UPDATE_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForStatusUpdateOnMyTicket(setting.getEnabled());
                    break;
                case "APPROVAL_REQUEST_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForServiceRequestMyApprovals(setting.getEnabled());
                    break;
                case "IS_DELEGATE_APPROVAL_ENABLED":
                    userNotificationSettings.setUserRegisteredForDelegateApproval(setting.getEnabled());
                    break;
                case "CHANGE_APPROVED_REJECTED":
                    userNotificationSettings.setUserRegisteredForChangeApprovedOrRejected(setting.getEnabled());
                    break;
                case "CHANGE_APPROVAL_NOTIFICATION":
                    userNotificationSettings.setUserRegisteredForChangeApproval(setting.getEnabled());
                    break;
                case "TICKET_ASSIGNED_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForTicketAssignedToMe(setting.getEnabled());
                    break;
                case "NEW_TICKET_NOTIFICATION":
                    userNotificationSettings.setUserRegisterForNewTicketCreated(setting.getEnabled());
                    break;
                case "SERVICE_REQUEST_APPROVED_REJECTED":
                    userNotificationSettings.setUserRegisteredForResponseOnManagedServiceRequest(setting.getEnabled());
                    break;
                // Groups not listed here leave the settings untouched.
                default:
                    break;
            }
        }
        return userNotificationSettings;
    }

    private UserNotificationSettings buildSettingsSafe(List<NotificationSettingViewModel> modelNotificationSettings) {
        // Delegates directly to buildSettings, so any exception is thrown from inside the callable
        // and becomes the Single's error.
        return buildSettings(modelNotificationSettings);
    }

    public Single toSingle(List<NotificationSettingViewModel> modelNotificationSettings) {
        // Nothing runs until subscription, and each subscription builds a fresh settings object.
        return Single.fromCallable(() -> buildSettingsSafe(modelNotificationSettings));
    }

    @Override
    public Single convert(Object input) {
        // The input must be a list of NotificationSettingViewModel; the cast happens when convert
        // is called.
        return toSingle(((List<NotificationSettingViewModel>) input));
    }
}
