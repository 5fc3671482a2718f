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
import com.talnero.helpdesk.ui.user.solutions.activity.InsertSolutionsActivity;
import com.talnero.helpdesk.ui.user.change.activity.ChangeActionsTest;
import com.talnero.helpdesk.ui.user.notifications.receiver.PushMessageTest;
import com.talnero.helpdesk.ui.user.ticket.activity.CannedResponseActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.FreddyResponseSuggesterActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActionsTest;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailTest;

import app.args.UserItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.CatalogStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketResponse2ActivityTest {

    /**
     * On a ticket that already has a reply, the agent replies from the detail's actions: the reply is stored and the
     * conversation shows it once the detail reloads.
     */
    @Test
    public void repliesToTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        tickets.addConversation(tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am"),
                requester, "Still down after the restart", false);

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        TicketResponse2Activity reply = open(detail, R.string.phrase_reply);
        send(reply, "We restarted the switch, please try again");

        sent(detail, reply);
        TicketStore.Conversation stored = tickets.conversations.get(1);
        assertEquals("We restarted the switch, please try again", stored.body);
        assertFalse(stored.isPrivate);
        TicketDetailTest.shownInOverview(detail, "We restarted the switch, please try again");
    }

    /** A reply with nothing written is refused by the screen's own check: nothing is sent and the screen stays. */
    @Test
    public void refusesEmptyReply() throws Exception {
        Store.Account account = AppDriver.newAccount();

        TicketResponse2Activity reply = open(openTicket(account), R.string.phrase_reply);
        send(reply, "");

        String error = reply.getString(R.string.reply_empty_body_error);
        AppDriver.waitUntil(() -> AppDriver.findText(reply.getWindow().getDecorView(), error) != null);
        assertFalse(reply.isFinishing());
        assertTrue(TicketStore.of(account).conversations.isEmpty());
    }

    /** An agent told of a new ticket taps the push's add-note action: the note written is stored as private on the ticket. */
    @Test
    public void addsPrivateNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        AppDriver.signIn(agent);

        PushMessageTest.showPush(account, requester, ticket, "ticket_created").actions[0].actionIntent.send();
        TicketResponse2Activity note = screen(AppDriver.start(PushMessageTest.started(TicketDetailActivity.class)));
        send(note, "Switch on floor 2 replaced");

        AppDriver.waitUntil(note::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals("Switch on floor 2 replaced", stored.body);
        assertTrue(stored.isPrivate);
    }

    /** The agent, who may edit their own notes, edits one from its actions: the stored note gets the new text. */
    @Test
    public void editsNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        agent.privileges.add("edit_note_own");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        TicketStore.Conversation stored = tickets.addConversation(ticket, agent, "Switch to be replaced", true);

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        conversationAction(detail, "Switch to be replaced", R.string.ticket_details_common_edit);
        TicketResponse2Activity note = screen(detail);
        send(note, "Switch replaced");

        AppDriver.waitUntil(note::isFinishing);
        assertEquals("Switch replaced", stored.body);
    }

    /** The agent deletes their note from its actions: it is gone from the ticket. */
    @Test
    public void deletesNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        tickets.addConversation(tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am"),
                agent, "Switch to be replaced", true);

        conversationAction(TicketDetailTest.openDetail(agent, "Office network is down"), "Switch to be replaced", R.string.common_delete);

        AppDriver.waitUntil(tickets.conversations::isEmpty);
    }

    /** From a reply, the agent picks a canned response: its content goes into the reply's body. */
    @Test
    public void insertsCannedResponse() throws Exception {
        Store.Account account = AppDriver.newAccount();
        TicketStore.of(account).addCannedResponse("Network", "Restart the router", "<p>Please restart your router.</p>");

        TicketResponse2Activity reply = open(openTicket(account), R.string.phrase_reply);
        Intent picker = chooseAction(reply, R.string.select_canned_response);
        Activity canned = AppDriver.next(reply, CannedResponseActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(canned.getWindow().getDecorView(), "Restart the router") != null);
        AppDriver.tap(canned, R.id.add);
        AppDriver.waitUntil(canned::isFinishing);
        Shadows.shadowOf(reply).receiveResult(picker, Shadows.shadowOf(canned).getResultCode(), Shadows.shadowOf(canned).getResultIntent());

        FSEditableWebView editor = reply.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        AppDriver.waitUntil(() -> editor.getContent().contains("<p>Please restart your router.</p>"));
    }

    /** The device turns while the agent writes a reply: the screen stays open with the reply written, and sends it. */
    @Test
    public void keepsReplyWhenTheDeviceTurns() throws Exception {
        Store.Account account = AppDriver.newAccount();

        TicketResponse2Activity first = open(openTicket(account), R.string.phrase_reply);
        FSEditableWebView written = first.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        written.insertHtml("We restarted the switch");
        TicketResponse2Activity reply = (TicketResponse2Activity) AppDriver.recreate(first);
        AppDriver.waitUntil(() -> reply.isFinishing() || reply.findViewById(R.id.reply_data_view).getVisibility() == View.VISIBLE);
        assertFalse(reply.isFinishing());
        FSEditableWebView editor = reply.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        AppDriver.waitUntil(() -> editor.getContent().contains("We restarted the switch"));
        AppDriver.tap(reply, R.id.reply_send_button);

        AppDriver.waitUntil(reply::isFinishing);
        assertTrue(TicketStore.of(account).conversations.get(0).body.contains("We restarted the switch"));
    }

    /** The agent forwards a ticket from the detail's actions to an address: the forward is stored and mailed to it. */
    @Test
    public void forwardsTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();

        TicketResponse2Activity forward = open(openTicket(account), R.string.common_forward);
        addTo(forward, "netops@vendor.test");
        send(forward, "Please check the uplink");

        AppDriver.waitUntil(forward::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals("Please check the uplink", stored.body);
        assertEquals(Collections.singletonList("netops@vendor.test"), stored.toEmails);
    }

    /** From a reply, the agent inserts one of the ticket's suggested solutions: a link to the article goes into the reply's body. */
    @Test
    public void insertsSolution() throws Exception {
        Store.Account account = AppDriver.newAccount();
        CatalogStore solutions = CatalogStore.of(account);
        CatalogStore.Article article = solutions.addArticle(solutions.addFolder(solutions.addSolutionCategory("Network"), "Switches"),
                "Restart the network switch", "<p>Power-cycle the switch on your floor.</p>", null);

        TicketResponse2Activity reply = open(openTicket(account), R.string.phrase_reply);
        Intent picker = chooseAction(reply, R.string.edit_solution);
        InsertSolutionsActivity insert = AppDriver.next(reply, InsertSolutionsActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(insert.findViewById(R.id.rvSolutions), "Restart the network switch") != null);
        View row = AppDriver.findText(insert.findViewById(R.id.rvSolutions), "Restart the network switch");
        while (row.findViewById(R.id.on_inset_link_clicked) == null) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row.findViewById(R.id.on_inset_link_clicked));
        AppDriver.waitUntil(insert::isFinishing);
        Shadows.shadowOf(reply).receiveResult(picker, Shadows.shadowOf(insert).getResultCode(), Shadows.shadowOf(insert).getResultIntent());

        FSEditableWebView editor = reply.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        AppDriver.waitUntil(() -> editor.getContent().contains("/support/solutions/articles/" + article.id() + "\">Restart the network switch</a>"));
    }

    /** The agent replies to another agent's private note from its actions: the reply goes, private, to the note's author. */
    @Test
    public void repliesToNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User colleague = account.addAgent("sam@acme.test", "secret", "Sam Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        tickets.addConversation(ticket, colleague, "Can you check the switch on floor 2?", true);

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        conversationAction(detail, "Can you check the switch on floor 2?", R.string.phrase_reply);
        TicketResponse2Activity reply = screen(detail);
        send(reply, "It was unplugged, done");

        sent(detail, reply);
        TicketStore.Conversation stored = tickets.conversations.get(1);
        assertEquals("It was unplugged, done", stored.body);
        assertTrue(stored.isPrivate);
        assertEquals(Collections.singletonList("sam@acme.test"), stored.toEmails);
    }

    /** The agent forwards the requester's reply from its actions: the forward of that conversation is stored and mailed. */
    @Test
    public void forwardsConversation() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Conversation conversation = tickets.addConversation(tickets.addTicket(requester, "Office network is down",
                "No cable or wifi since 9am"), requester, "Still down after the restart", false);

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        conversationAction(detail, "Still down after the restart", R.string.common_forward);
        TicketResponse2Activity forward = screen(detail);
        addTo(forward, "netops@vendor.test");
        send(forward, "Please check the uplink");

        AppDriver.waitUntil(forward::isFinishing);
        TicketStore.Conversation stored = tickets.conversations.get(1);
        assertEquals(Long.valueOf(conversation.id), stored.forwardOf);
        assertEquals(Collections.singletonList("netops@vendor.test"), stored.toEmails);
    }

    /**
     * With the remote reply-suggester setting on and the account's Freddy reply suggestions on (the bootstrap account that
     * Flutter's user library gives), the reply screen shows its Freddy button, which opens the suggester with the reply.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
    public void opensReplySuggestions() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.freddy.addAll(Arrays.asList("response_suggester", "skip_addon_check"));
        StubServer.store().remoteConfig.put("android_freddy_response_suggester", "true");
        TicketResponse2Activity reply = open(openTicket(account), R.string.phrase_reply);

        View freddy = reply.findViewById(R.id.reply_freddy_ai_button);
        AppDriver.waitUntil(() -> freddy.getVisibility() == View.VISIBLE);
        AppDriver.tap(freddy);
        AppDriver.next(reply, FreddyResponseSuggesterActivity.class);
    }

    /** Chooses the action in the detail's options: the reply screen it opens. */
    public static TicketResponse2Activity open(Activity detail, int action) {
        return screen(TicketDetailActionsTest.choose(detail, action));
    }

    /** The account's agent signed in on the detail of a requester's ticket, "Office network is down". */
    static Activity openTicket(Store.Account account) throws Exception {
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        return TicketDetailTest.openDetail(agent, "Office network is down");
    }

    /** The reply screen that the detail opened, once its form shows. */
    public static TicketResponse2Activity screen(Activity detail) {
        TicketResponse2Activity screen = AppDriver.next(detail, TicketResponse2Activity.class);
        AppDriver.waitUntil(() -> screen.findViewById(R.id.reply_data_view).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps the actions button of the conversation that shows the text, and chooses the action in its sheet. */
    static void conversationAction(Activity detail, String text, int action) {
        TicketDetailTest.shownInOverview(detail, text);
        View row = AppDriver.findText(detail.findViewById(R.id.rvTicketDetail), text);
        while (row.findViewById(R.id.iv_show_actions) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_show_actions).performClick();
        ChangeActionsTest.tapInDialog(detail.getString(action));
    }

    /** The screen sent and closed: its result goes back to the detail, which reloads. */
    static void sent(Activity detail, TicketResponse2Activity screen) {
        AppDriver.waitUntil(screen::isFinishing);
        Shadows.shadowOf(detail).receiveResult(screen.getIntent(), Shadows.shadowOf(screen).getResultCode(),
                Shadows.shadowOf(screen).getResultIntent());
    }

    /** Chooses the action in the screen's actions sheet (its send menu): the screen that the action starts. */
    static Intent chooseAction(TicketResponse2Activity screen, int action) {
        Shadows.shadowOf(screen).clickMenuItem(R.id.menu_send);
        View[] option = new View[1];
        String label = screen.getString(action);
        AppDriver.waitUntil(() -> {
            DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
            return sheet != null && sheet.getView() != null && (option[0] = AppDriver.findText(sheet.getView(), label)) != null;
        });
        while (!(option[0].getParent() instanceof RecyclerView)) {
            option[0] = (View) option[0].getParent();
        }
        option[0].performClick();
        AppDriver.waitUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        return Shadows.shadowOf(screen).peekNextStartedActivity();
    }

    /** Adds the address to the screen's To field. */
    static void addTo(TicketResponse2Activity screen, String email) {
        FSUserTokenCompleteTextView to = screen.findViewById(R.id.reply_to_field).findViewById(R.id.token_input);
        to.requestFocus();
        to.addObject(new UserItem(email, email, email, null));
        AppDriver.waitUntil(() -> !to.getObjects().isEmpty());
    }

    /** Writes the body, leaving the quoted text out, and taps send. */
    public static void send(TicketResponse2Activity screen, String body) {
        FSEditableWebView editor = screen.findViewById(R.id.reply_body).findViewById(R.id.web_view_2);
        editor.setContent(body);
        AppDriver.tap(screen, R.id.reply_send_button);
    }
}
