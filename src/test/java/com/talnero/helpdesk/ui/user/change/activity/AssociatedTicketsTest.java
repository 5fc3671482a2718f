package com.talnero.helpdesk.ui.user.change.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.ChangeStore;
import stubserver.Store;
import stubserver.TicketStore;

/** A change's Associated tickets tab: view, associate and dissociate tickets. */
@RunWith(RobolectricTestRunner.class)
public class AssociatedTicketsTest {

    /** The tab lists the ticket that initiated the change. */
    @Test
    public void listsTicketsOfChange() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);

        Activity tab = associatedTab(agent, "Upgrade the mail server",
                () -> TicketStore.of(account).addTicket(agent, "Mail is slow", "").changes.put(change.id, "change"));

        shown(tab, "Mail is slow");
    }

    /** The agent associates a ticket with the change: the server links it as the ticket initiating the change. */
    @Test
    public void associatesTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        TicketStore.Ticket[] ticket = new TicketStore.Ticket[1];
        Activity tab = associatedTab(agent, "Upgrade the mail server",
                () -> ticket[0] = TicketStore.of(account).addTicket(agent, "Printer offline", ""));
        shown(tab, "Associate tickets");

        AppDriver.tap(tab, R.id.ll_tab_action_btn);
        tapOver(tab, "Ticket initiating this change");
        tapOver(tab, "Printer offline");
        tapOver(tab, tab.getString(R.string.lbl_item_associate_notify_label) + " (1)");

        AppDriver.waitUntil(() -> "change".equals(ticket[0].changes.get(change.id)));
        shown(tab, "Printer offline");
    }

    /** The associate sheet, open as the device turns, closes instead of coming back without its change. */
    @Test
    public void associateSheetClosesWhenTheScreenTurns() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        Activity tab = associatedTab(agent, "Upgrade the mail server",
                () -> TicketStore.of(account).addTicket(agent, "Printer offline", ""));
        AppDriver.tap(tab, R.id.ll_tab_action_btn);
        tapOver(tab, "Ticket initiating this change");
        tapOver(tab, "Printer offline");

        FragmentActivity turned = (FragmentActivity) AppDriver.recreate(tab);
        AppDriver.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f.isAdded()
                && f.getChildFragmentManager().findFragmentByTag("ASSOCIATE_TICKET_FRAGMENT_TAG") != null));
    }

    /** The agent dissociates a ticket from the change through its row's options: the server unlinks it. */
    @Test
    public void dissociatesTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        TicketStore.Ticket[] ticket = new TicketStore.Ticket[1];
        Activity tab = associatedTab(agent, "Upgrade the mail server", () -> {
            ticket[0] = TicketStore.of(account).addTicket(agent, "Mail is slow", "");
            ticket[0].changes.put(change.id, "change_cause");
        });
        View row = shown(tab, "Mail is slow");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }

        AppDriver.tap(row.findViewById(R.id.moreoptions_button));
        tapOver(tab, tab.getString(R.string.disassociate_ticket));
        tapOver(tab, "YES");

        AppDriver.waitUntil(() -> ticket[0].changes.isEmpty());
    }

    /**
     * Signs in, opens the change from the list and selects its Associated tickets tab. The tickets come once home shows
     * the change list (a ticket list that home's first page is still converting ends with the page).
     */
    static Activity associatedTab(Store.User agent, String subject, Runnable tickets) throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showChanges(null);
        shown(home, subject);
        tickets.run();
        tapRow(home, subject);
        ChangeDetailActivity detail = AppDriver.next(home, ChangeDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tl_tabs);
        TabLayout.Tab[] tab = new TabLayout.Tab[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tab[0] = "Associated tickets".contentEquals(tabs.getTabAt(i).getText()) ? tabs.getTabAt(i) : tab[0];
            }
            return tab[0] != null;
        });
        tab[0].select();
        return detail;
    }

    /** Taps the view of a window over the screen (dialog, bottom sheet) that shows the text, or its clickable parent. */
    public static void tapOver(Activity screen, String text) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> {
            found[0] = null;
            for (View window : (List<View>) ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews")) {
                View view = window == screen.getWindow().getDecorView() ? null : AssetHomeTest.find(window, text);
                found[0] = view != null ? view : found[0];
            }
            return found[0] != null;
        });
        View view = found[0];
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
