/*
 * Robolectric test of an agent opening a ticket's public link. The link first lands on a
 * TicketDetailActivity, which then starts a second TicketDetailActivity for the agent. The test
 * checks the second screen's ticket id extra and its shown description.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

/** A ticket's public link, tapped by an agent. */
@RunWith(RobolectricTestRunner.class)
public class PublicTicketLinkAgentTest {

    /** An agent, who may work on the ticket, is taken from its link to the ticket's own detail. */
    @Test
    public void agentGetsTheTicketItself() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.domainName = "acme.example";
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(account.addRequester("req@acme.test", "secret", "Rita Requester"),
                "The printer jams", "Paper jams on tray 2.");
        // The sign-in uses the domain set above, which matches the host that openLink builds.
        AppDriver.signIn(agent, account.domainName);

        Activity publicDetail = AppDriver.next(PublicTicketDetailTest.openLink(ticket), TicketDetailActivity.class);
        Activity detail = AppDriver.next(publicDetail, TicketDetailActivity.class);
        // The second screen must carry the ticket's own numeric id as a string extra, not the
        // public token.
        assertEquals(String.valueOf(ticket.id), detail.getIntent().getStringExtra(TicketDetailActivity.EXTRA_KEY_TICKET_ID));
        TicketDetailTest.shownInOverview(detail, "Paper jams on tray 2.");
    }
}
