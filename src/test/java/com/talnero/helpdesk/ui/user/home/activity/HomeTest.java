/*
 * Drives home through the launcher shortcut, its bottom navigation and drawer, the notification
 * inbox and the profile dialog; each test first seeds an account on the stub server and signs an
 * agent in. Most tests reach home by firing the app's "Open Tickets" dynamic shortcut through
 * openTicketsShortcut, and openInbox chains that with a click on the toolbar's bell. The UI loads
 * asynchronously, so every assertion and tap is preceded by an AppDriver.waitUntil on the state it
 * needs, such as a populated menu or an attached fragment. The window helper scans all attached
 * windows, because the profile dialog is its own window outside home's view tree.
 */
package com.talnero.helpdesk.ui.user.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.notifications.activities.NotificationsListActivity;
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;
import talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The launcher's "Open Tickets" shortcut opens home on its ticket tab; More opens the drawer. */
    @Test
    public void shortcutOpensHomeWithTicketsBottomNavigationAndDrawer() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        // The navigation menu fills in after home starts; reading the selection any earlier would
        // see an empty menu.
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TicketListFragment);
        // Menu item ids are the NavigationAction values, which is also what openMore relies on
        // when it selects MORE by id.
        assertEquals(NavigationAction.Action.TICKETS.getValue(), navigation.getSelectedItemId());

        openMore(home);
    }

    /** The drawer that More opened, still shown after the device turns, closes when an item in it is tapped. */
    @Test
    public void drawerItemClosesTheDrawerAfterTheDeviceTurns() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));
        openMore(home);

        // recreate returns a new activity instance, so from here on views and fragments are looked
        // up on turned, not on home.
        FragmentActivity turned = (FragmentActivity) AppDriver.recreate(home);
        // A one-element array lets the waiting lambda hand the found list back, as a lambda can
        // only capture effectively final locals.
        ListView[] items = new ListView[1];
        AppDriver.waitUntil(() -> {
            Fragment drawer = turned.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU");
            // The tagged drawer may be absent until it is restored, which is treated as no
            // fragments; of its children, the last one with a created view supplies the list.
            for (Fragment inner : drawer == null ? List.<Fragment>of() : drawer.getChildFragmentManager().getFragments()) {
                if (inner.getView() != null) {
                    items[0] = inner.getView().findViewById(R.id.menuList);
                }
            }
            // The wait also requires an adapter with more than one entry, so the click below lands
            // on a filled list.
            return items[0] != null && items[0].getAdapter() != null && items[0].getAdapter().getCount() > 1;
        });
        // A null view with position 0 and the first item's id fires the list's item click listener
        // as a tap on the first entry would.
        items[0].performItemClick(null, 0, items[0].getAdapter().getItemId(0));
        // The drawer counts as closed once the fragment with its tag is gone from the fragment
        // manager.
        AppDriver.waitUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU") == null);
    }

    /** Taps More on home's bottom navigation; the drawer it opens is added. */
    private static void openMore(FragmentActivity home) {
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        // Selecting by id fires the navigation's selection handling as a tap on More would.
        navigation.setSelectedItemId(NavigationAction.Action.MORE.getValue());
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_NAV_MENU") != null);
    }

    /**
     * Switching home's pages while their lists load keeps the app running: a ticket load left while it
     * converts its tickets can no longer deliver the error of its interrupted work.
     */
    @Test
    public void switchingPagesWhileListsLoadKeepsTheAppRunning() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // Forty tickets give the ticket page a list to load that a quick switch away can leave
        // unfinished.
        for (int i = 0; i < 40; i++) {
            TicketStore.of(account).addTicket(requester, "Ticket " + i, "Body");
        }
        Activity home = AppDriver.signIn(agent);
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_view);
        AppDriver.waitUntil(() -> navigation.getMenu().size() > 0);
        // Six rounds over five pages make thirty switches, each leaving the previous page possibly
        // still loading.
        for (int round = 0; round < 6; round++) {
            for (NavigationAction.Action page : List.of(NavigationAction.Action.TODO, NavigationAction.Action.TICKETS,
                    NavigationAction.Action.CHANGE, NavigationAction.Action.ASSETS, NavigationAction.Action.MORE)) {
                navigation.setSelectedItemId(page.getValue());
                AppDriver.waitUntil(() -> true); // fails the test once the app has crashed
            }
        }
    }

    /** The toolbar's bell opens the inbox, which lists the user's notification and marks all read. */
    @Test
    public void bellOpensNotificationInbox() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer on fire", "Smoke");
        // The stored notification starts unread, with readAt null, which the test checks before
        // marking.
        HomeStore.Notification notification = HomeStore.of(account).notify(agent, requester, "ticket_assigned_to_agent", ticket);
        Activity inbox = openInbox(agent);
        AppDriver.waitUntil(() -> AppDriver.findText(inbox.getWindow().getDecorView(), "Rita Requester") != null);
        assertNull(notification.readAt);

        AppDriver.findText(inbox.getWindow().getDecorView(), "Mark all").performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The confirm button is looked up by its resource string upper-cased, matching the text
        // the dialog shows.
        String confirm = inbox.getString(2131886821).toUpperCase();
        AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm).performClick();
        // readAt is the stub server's record, so a non-null value means the inbox's mark-all
        // request reached the server.
        AppDriver.waitUntil(() -> notification.readAt != null);
    }

    /** A notification tapped in the inbox is marked read on the notification service and opens its ticket. */
    @Test
    public void tappedNotificationIsMarkedReadAndOpensItsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Printer on fire", "Smoke");
        HomeStore.Notification notification = HomeStore.of(account).notify(agent, requester, "ticket_assigned_to_agent", ticket);
        Activity inbox = openInbox(agent);
        AppDriver.waitUntil(() -> AppDriver.findText(inbox.getWindow().getDecorView(), "Rita Requester") != null);

        View row = AppDriver.findText(inbox.getWindow().getDecorView(), "Rita Requester");
        // findText yields the text view inside the row; climbing parents until the next one is the
        // RecyclerView gives the row view itself, whose click opens the notification.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppDriver.waitUntil(() -> notification.readAt != null);
        // The detail screen's title is "#" followed by the ticket id, so a ticket with id 7 gives
        // "#7".
        assertEquals("#" + ticket.id, AppDriver.next(inbox, TicketDetailActivity.class).getTitle().toString());
    }

    /**
     * With the remote incident-response setting on, the inbox keeps an on-call page (the
     * notification mapper drops it while the setting is off) and shows it as a page: module, id
     * and the ticket's subject.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
    public void inboxShowsOnCallPagesWhileIncidentResponseIsOn() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // The remote value is stored before the app is created, which the lazy application load
        // allows, so the app sees it when it starts.
        StubServer.store().remoteConfig.put("android_is_ocs_enabled", "true");
        HomeStore.of(account).notify(agent, requester, "oncall_ticket_created", TicketStore.of(account).addTicket(requester, "Server down", "Down"));
        Activity inbox = openInbox(agent);
        AppDriver.waitUntil(() -> AppDriver.findText(inbox.getWindow().getDecorView(), ": Server down") != null);
    }

    /** The inbox opens on its unread tab, which leaves out a read notification; the all tab lists it too. */
    @Test
    public void unreadTabLeavesOutReadNotifications() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        Store.User otto = account.addRequester("otto@acme.test", "secret", "Otto Other");
        HomeStore.of(account).notify(agent, rita, "ticket_assigned_to_agent", TicketStore.of(account).addTicket(rita, "Printer on fire", "Smoke"));
        // Giving the second notification a readAt timestamp stores it as already read before the
        // inbox loads.
        HomeStore.of(account).notify(agent, otto, "ticket_assigned_to_agent", TicketStore.of(account).addTicket(otto, "Mouse missing", "Gone"))
                .readAt = "2026-01-01T00:00:00Z";
        Activity inbox = openInbox(agent);

        ViewPager tabs = inbox.findViewById(R.id.vp_pager);
        // The pager holds two tabs; the unread one is current when the inbox opens.
        AppDriver.waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        View unread = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        AppDriver.waitUntil(() -> AppDriver.findText(unread, "Rita Requester") != null);
        assertNull(AppDriver.findText(unread, "Otto Other"));
        // Moves to the second tab, the all tab, which must list both requesters' notifications.
        tabs.setCurrentItem(1);
        View all = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(1).getView();
        AppDriver.waitUntil(() -> AppDriver.findText(all, "Otto Other") != null && AppDriver.findText(all, "Rita Requester") != null);
    }

    /** The toolbar's profile picture opens the profile dialog with the user, whose Manage accounts opens the account list. */
    @Test
    public void profileIconOpensProfileDialog() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));
        toolbarAction(home, R.id.menu_item_profile).performClick();
        View[] dialog = new View[1];
        // The profile dialog is found by the agent's email across all windows; the array carries
        // it out of the waiting lambda.
        AppDriver.waitUntil(() -> (dialog[0] = window(agent.email)) != null);
        assertTrue(OnCallShiftsTest.shows(dialog[0], agent.name));

        // Manage accounts is clicked by its label text in the dialog, and the account list must
        // then be the next screen home starts.
        OnCallShiftsTest.click(dialog[0], home.getString(R.string.label_profile_action_manage_accounts));
        AppDriver.next(home, ManageAccountsActivity.class);
    }

    /** The shown window (a Compose dialog's too) whose composables show the text, or null. */
    private static View window(String text) {
        // Walks every root view known to WindowManagerGlobal and returns the first whose content
        // shows the text.
        return WindowManagerGlobal.getInstance().getWindowViews().stream().filter(view -> OnCallShiftsTest.shows(view, text)).findFirst().orElse(null);
    }

    /** Signs the agent in and opens the notification inbox from the toolbar's bell. */
    private static Activity openInbox(Store.User agent) throws Exception {
        FragmentActivity home = openTicketsShortcut(AppDriver.signIn(agent));
        toolbarAction(home, R.id.menu_item_notification).performClick();
        return AppDriver.next(home, NotificationsListActivity.class);
    }

    private static View toolbarAction(Activity home, int item) {
        // The toolbar and its menu items appear after home starts, so both are awaited before the
        // item is read.
        AppDriver.waitUntil(() -> home.findViewById(R.id.toolbar) != null
                && ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(item) != null);
        // The item is clicked through its action view, so the profile and bell items must have
        // one.
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(item).getActionView();
    }

    private static FragmentActivity openTicketsShortcut(Activity signedIn) {
        // Looked up after sign-in; get() throws if no dynamic shortcut has the id "Open Tickets",
        // failing the test there.
        Intent tickets = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(shortcut -> shortcut.getId().equals("Open Tickets")).findFirst().get().getIntent();
        // start launches the shortcut's intent and next yields the screen it opens, which callers
        // use as home.
        return (FragmentActivity) AppDriver.allowNotifications(AppDriver.next(AppDriver.start(tickets)));
    }
}
