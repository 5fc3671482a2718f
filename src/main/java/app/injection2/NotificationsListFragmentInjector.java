/*
 * Static helpers that write dependencies straight into fields of a NotificationsListFragment. Each
 * takes the fragment and one dependency, assigns one field, and replaces any earlier value without
 * checking for null. Each method's name does not always match the field it sets, so check the
 * assignment, not the name, when wiring.
 */
package app.injection2;

import app.notifications.NotificationHelper;
import app.notifications.NotificationIntentFactory;

import com.talnero.helpdesk.ui.user.notifications.adapter.NotificationListAdapter;
import com.talnero.helpdesk.ui.user.notifications.fragments.NotificationsListFragment;

import org.greenrobot.eventbus.EventBus;

import app.pushnotification.PushNotificationListView;

public abstract class NotificationsListFragmentInjector {

    public static void injectAdapter(NotificationsListFragment notificationsListFragment,
            NotificationListAdapter notificationListAdapter) {
        notificationsListFragment.adapter = notificationListAdapter;
    }

    /**
     * Assigns the tracker field from the EventBus argument.
     */
    public static void injectPresenter(NotificationsListFragment notificationsListFragment,
            EventBus eventBus) {
        notificationsListFragment.tracker = eventBus;
    }

    /**
     * Sets the fragment's notificationHelper field.
     */
    public static void injectListener(NotificationsListFragment notificationsListFragment,
            NotificationHelper notificationHelper) {
        notificationsListFragment.notificationHelper = notificationHelper;
    }

    /**
     * Sets the fragment's notificationIntentProvider field from the given factory.
     */
    public static void injectTracker(NotificationsListFragment notificationsListFragment,
            NotificationIntentFactory notificationIntentFactory) {
        notificationsListFragment.notificationIntentProvider = notificationIntentFactory;
    }

    /**
     * Sets the fragment's presenter field from the given list view.
     */
    public static void injectNavigator(NotificationsListFragment notificationsListFragment,
            PushNotificationListView pushNotificationListView) {
        notificationsListFragment.presenter = pushNotificationListView;
    }
}
