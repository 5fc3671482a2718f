package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {

    /** The agent taps a ticket in the list; its detail opens with the ticket's right-hand tabs. */
    @Test
    public void showsTicketTabs() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket parent = tickets.addTicket(requester, "Office network is down", "");
        tickets.addTicket(requester, "Printer offline on floor 2", "").parentId = parent.id;

        Activity detail = openDetail(agent, "Office network is down");

        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Printer offline on floor 2") != null);
    }

    /** Signs in, opens the ticket list and taps the ticket's row: the detail screen it opens. */
    public static Activity openDetail(Store.User agent, String subject) throws Exception {
        Activity home = TicketListTest.openTickets(agent);
        // The list may still be applying its last page: a row is tapped once its position is known.
        RecyclerView list = (RecyclerView) TicketListTest.row(home, subject).getParent();
        AppDriver.waitUntil(() -> !list.hasPendingAdapterUpdates());
        TicketListTest.row(home, subject).performClick();
        return AssetHomeTest.next(home, TicketDetailActivity.class);
    }
}
