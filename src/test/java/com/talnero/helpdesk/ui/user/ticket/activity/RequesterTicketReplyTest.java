package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;
import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2Activity;
import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

import static org.junit.Assert.assertEquals;

/** A requester replies to their own ticket from its detail (a class of its own: a requester signs in once a JVM). */
@RunWith(RobolectricTestRunner.class)
public class RequesterTicketReplyTest {

    /** The requester's detail offers reply: the reply is stored on the ticket. */
    @Test
    public void repliesToMyTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "My laptop will not start", "It beeps twice.");
        Activity list = AppDriver.start(RequesterPortalTicketListActivity.createIntent(AppDriver.signIn(requester)));
        TicketListTest.row(list, "My laptop will not start").performClick();
        Activity detail = AppDriver.next(list, TicketDetailActivity.class);

        TicketResponse2Activity reply = TicketResponse2ActivityTest.open(detail, R.string.phrase_reply);
        TicketResponse2ActivityTest.send(reply, "It still beeps after a restart");

        AppDriver.waitUntil(reply::isFinishing);
        assertEquals("It still beeps after a restart", TicketStore.of(account).conversations.get(0).body);
    }
}
