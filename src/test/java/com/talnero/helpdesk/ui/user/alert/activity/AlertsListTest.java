package com.talnero.helpdesk.ui.user.alert.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.ModuleType2;
import stubserver.HomeStore;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class AlertsListTest {

    /**
     * The monitoring alerts of a ticket: only those raised on it are listed. Nothing in the build
     * starts the screen (a ticket's right-hand alerts tab shows its own list), so it is started with the
     * two extras it reads.
     */
    @Test
    public void listsTheTicketsAlerts() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(account.addRequester("rita@acme.test", "secret", "Rita"), "Server down", "");
        HomeStore.of(account).addAlert("CPU above 95% on web-1", "critical", "open", "web-1").put("incident_id", String.valueOf(ticket.id));
        HomeStore.of(account).addAlert("Disk full on db-2", "warning", "open", "db-2").put("incident_id", "999");
        Activity home = AppDriver.signIn(agent);

        Activity alerts = AppDriver.start(new Intent(home, AlertsListActivity.class)
                .putExtra("EXTRA_KEY_MODULE", (android.os.Parcelable) ModuleType2.TICKETS)
                .putExtra("EXTRA_KEY_MODULE_DISPLAY_ID", String.valueOf(ticket.id)));
        shown(alerts, "CPU above 95% on web-1");
        assertNull(AppDriver.findText(alerts.getWindow().getDecorView(), "Disk full on db-2"));
    }
}
