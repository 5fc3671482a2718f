package com.talnero.helpdesk.ui.user.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeStore;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The launcher's "Open Tickets" shortcut opens home on its ticket tab; More opens the drawer. */
    @Test
    public void shortcutOpensHomeWithTicketsBottomNavigationAndDrawer() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TicketListFragment);
        assertEquals(NavigationAction.Action.TICKETS.getValue(), navigation.getSelectedItemId());

        navigation.setSelectedItemId(NavigationAction.Action.MORE.getValue());
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU") != null);
    }

    /** The toolbar's bell opens the inbox, which lists the user's notification and marks all read. */
    @Test
    public void bellOpensNotificationInbox() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer on fire", "Smoke");
        HomeStore.Notification notification = HomeStore.of(account).notify(agent, requester, "ticket_assigned_to_agent", ticket);
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));

        AppDriver.waitUntil(() -> home.findViewById(R.id.toolbar) != null
                && ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_notification) != null);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_notification).getActionView().performClick();
        Activity inbox = AppDriver.next(home);
        assertEquals(NotificationsListActivity.class, inbox.getClass());
        AppDriver.waitUntil(() -> AppDriver.findText(inbox.getWindow().getDecorView(), "Rita Requester") != null);
        assertNull(notification.readAt);

        AppDriver.findText(inbox.getWindow().getDecorView(), "Mark all").performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        String confirm = inbox.getString(2131886821).toUpperCase();
        AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm).performClick();
        AppDriver.waitUntil(() -> notification.readAt != null);
    }

    private static FragmentActivity openTicketsShortcut(Activity signedIn) {
        Intent tickets = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(shortcut -> shortcut.getId().equals("Open Tickets")).findFirst().get().getIntent();
        return (FragmentActivity) AppDriver.allowNotifications(AppDriver.next(AppDriver.start(tickets)));
    }
}
