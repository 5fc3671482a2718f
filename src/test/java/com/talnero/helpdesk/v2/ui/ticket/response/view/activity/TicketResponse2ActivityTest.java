package com.talnero.helpdesk.v2.ui.ticket.response.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSEditableWebView;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.ticket.activity.CannedResponseActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import app.args.UserItem;
import app.ticket.common.ReplyNoteType;
import app.ticket.common.TicketDraft;
import app.ticket.common.TicketProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.Store;
import stubserver.TicketStore;

import talnero.features.ticket.data.model.ForwardType;
import talnero.features.ticket.data.model.TicketType;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketResponse2ActivityTest {

    /** The agent replies to a ticket: the reply is stored and the ticket's conversation shows it on its next load. */
    @Test
    public void repliesToTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        Activity home = TicketListTest.openTickets(agent);
        TicketResponse2Activity reply = open(detail(home, "Office network is down"), replyDraft(ticket));
        send(reply, "We restarted the switch, please try again");

        AppDriver.waitUntil(reply::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals("We restarted the switch, please try again", stored.body);
        assertFalse(stored.isPrivate);
        TicketDetailTest.shownInOverview(detail(home, "Office network is down"), "We restarted the switch, please try again");
    }

    /** A reply with nothing written is refused by the screen's own check: nothing is sent and the screen stays. */
    @Test
    public void refusesEmptyReply() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        TicketResponse2Activity reply = open(detail, replyDraft(ticket));
        send(reply, "");

        String error = reply.getString(R.string.reply_empty_body_error);
        AppDriver.waitUntil(() -> AppDriver.findText(reply.getWindow().getDecorView(), error) != null);
        assertFalse(reply.isFinishing());
        assertTrue(TicketStore.of(account).conversations.isEmpty());
    }

    /** The agent adds a private note: it is stored as private on the ticket. */
    @Test
    public void addsPrivateNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        TicketResponse2Activity note = open(detail, new TicketDraft.NewTicketDraft("session-" + ticket.id, ticket.id,
                TicketType.INCIDENT, null, ticket.subject, Collections.emptyList(), null, String.valueOf(ticket.workspaceId), null,
                Collections.emptyList(), null, null));
        send(note, "Switch on floor 2 replaced");

        AppDriver.waitUntil(note::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals("Switch on floor 2 replaced", stored.body);
        assertTrue(stored.isPrivate);
    }

    /** The agent edits a note: the stored note gets the new text. */
    @Test
    public void editsNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        TicketStore.Conversation stored = tickets.addConversation(ticket, agent, "Switch to be replaced", true);

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        TicketResponse2Activity note = open(detail, new TicketDraft.NoteDraft("session-" + ticket.id, ticket.id,
                TicketType.INCIDENT, null, ticket.subject, Collections.emptyList(), null, String.valueOf(ticket.workspaceId),
                stored.id, stored.body, null, Collections.emptyList()));
        send(note, "Switch replaced");

        AppDriver.waitUntil(note::isFinishing);
        assertEquals("Switch replaced", stored.body);
    }

    /** From a reply, the agent picks a canned response: its content goes into the reply's body. */
    @Test
    public void insertsCannedResponse() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        TicketStore.of(account).addCannedResponse("Network", "Restart the router", "<p>Please restart your router.</p>");

        TicketResponse2Activity reply = open(detail(TicketListTest.openTickets(agent), "Office network is down"), replyDraft(ticket));
        Shadows.shadowOf(reply).clickMenuItem(R.id.menu_send);
        View[] option = new View[1];
        String label = reply.getString(R.string.select_canned_response);
        AppDriver.waitUntil(() -> {
            DialogFragment sheet = (DialogFragment) reply.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            return sheet != null && sheet.getView() != null && (option[0] = AppDriver.findText(sheet.getView(), label)) != null;
        });
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
        AppDriver.waitUntil(() -> Shadows.shadowOf(reply).peekNextStartedActivity() != null);
        Intent picker = Shadows.shadowOf(reply).peekNextStartedActivity();
        Activity canned = AppDriver.next(reply, CannedResponseActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(canned.getWindow().getDecorView(), "Restart the router") != null);
        AppDriver.tap(canned, R.id.add);
        AppDriver.waitUntil(canned::isFinishing);
        Shadows.shadowOf(reply).receiveResult(picker, Shadows.shadowOf(canned).getResultCode(), Shadows.shadowOf(canned).getResultIntent());

        FSEditableWebView editor = reply.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        AppDriver.waitUntil(() -> editor.getContent().contains("<p>Please restart your router.</p>"));
    }

    /** The agent forwards a ticket to an address: the forward is stored and mailed to it. */
    @Test
    public void forwardsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        TicketResponse2Activity forward = open(detail(TicketListTest.openTickets(agent), "Office network is down"),
                new TicketDraft.ForwardDraft("session-" + ticket.id, ticket.id, TicketType.INCIDENT, null, ticket.subject,
                        Collections.emptyList(), null, String.valueOf(ticket.workspaceId), ForwardType.ForwardTicket.INSTANCE,
                        Collections.emptyList(), null));
        FSUserTokenCompleteTextView to = forward.findViewById(R.id.reply_to_field).findViewById(R.id.token_input);
        to.requestFocus();
        to.addObject(new UserItem("netops@vendor.test", "netops@vendor.test", "netops@vendor.test", null));
        AppDriver.waitUntil(() -> !to.getObjects().isEmpty());
        send(forward, "Please check the uplink");

        AppDriver.waitUntil(forward::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals("Please check the uplink", stored.body);
        assertEquals(Collections.singletonList("netops@vendor.test"), stored.toEmails);
    }

    /** The agent's public reply draft, as the ticket detail builds it. */
    static TicketDraft.ReplyDraft replyDraft(TicketStore.Ticket ticket) {
        return new TicketDraft.ReplyDraft("session-" + ticket.id, ticket.id, TicketType.INCIDENT, null, ticket.subject,
                Collections.emptyList(), null, String.valueOf(ticket.workspaceId), ReplyNoteType.ReplyNotePublic.INSTANCE,
                Collections.emptyList(), null, new TicketProperties(false, false, false), null, true);
    }

    /** Taps the ticket's row in the list: the detail it opens. */
    static Activity detail(Activity home, String subject) {
        RecyclerView list = (RecyclerView) TicketListTest.row(home, subject).getParent();
        AppDriver.waitUntil(() -> !list.hasPendingAdapterUpdates());
        TicketListTest.row(home, subject).performClick();
        return AppDriver.next(home, TicketDetailActivity.class);
    }

    /** Opens the reply screen with the draft, as the ticket detail does, and waits for its form. */
    static TicketResponse2Activity open(Activity detail, TicketDraft draft) {
        detail.startActivity(TicketResponse2Activity.Companion.newIntent(detail, draft));
        TicketResponse2Activity screen = AppDriver.next(detail, TicketResponse2Activity.class);
        AppDriver.waitUntil(() -> screen.findViewById(R.id.reply_data_view).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Writes the body, leaving the quoted text out, and taps send. */
    static void send(TicketResponse2Activity screen, String body) {
        FSEditableWebView editor = screen.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        editor.setContent(body);
        AppDriver.tap(screen, R.id.reply_send_button);
    }
}
