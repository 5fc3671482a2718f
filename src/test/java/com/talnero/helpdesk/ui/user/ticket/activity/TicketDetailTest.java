package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSEditableWebView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.change.activity.ChangeActionsTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;
import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2Activity;
import com.talnero.helpdesk.v2.ui.ticket.response.view.activity.TicketResponse2ActivityTest;
import com.talnero.helpdesk.v2.ui.ticket.summary.addedit.view.activity.TicketAddEditSummaryActivity;

import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailTest;
import talnero.libraries.user.data.model.account.Features;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CatalogStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {

    /** The ticket whose summary the summary tests edit. */
    private TicketStore.Ticket ticket;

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
        // An agent's approvals tab comes first.
        TicketDetailTabsTest.selectTab(detail, R.string.ticket_related_ticket_list_title_text);

        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Printer offline on floor 2") != null);
    }

    /** The agent opens a ticket from the list; its overview shows the description and the reply. */
    @Test
    public void showsConversation() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        tickets.addConversation(ticket, requester, "Still down after the restart", false);

        Activity detail = openDetail(agent, "Office network is down");

        shownInOverview(detail, "No cable or wifi since 9am");
        shownInOverview(detail, "Still down after the restart");
    }

    /** A ticket with more conversations than a page holds: the overview offers the rest, and a tap loads them. */
    @Test
    public void loadsMoreConversations() throws Exception {
        Activity detail = openDetail(agentWithLongTicket(), "Office network is down");
        RecyclerView overview = overview(detail);

        View row = loadMoreRow(overview);
        int rows = overview.getAdapter().getItemCount();
        row.performClick();
        // The detail's first load shows the latest conversation; the 30 before it come with the next page, in
        // the row's place. A page that failed leaves the row as it was, and the agent taps it again (taps
        // while it loads are ignored).
        AppDriver.waitUntil(() -> {
            View loadMore = overview.findViewById(R.id.vgLoadMore);
            if (loadMore != null && loadMore.isShown()) {
                loadMore.performClick();
            }
            return overview.getAdapter().getItemCount() >= rows + 29;
        });
    }

    /** The agent leaves the detail while its next page is on its way: the page's request ends with the screen, and the app goes on. */
    @Test
    public void leavesWhileAPageLoads() throws Exception {
        Activity home = TicketListTest.openTickets(agentWithLongTicket());
        Activity detail = openDetail(home, "Office network is down");
        View loadMore = loadMoreRow(overview(detail));
        synchronized (StubServer.store()) {
            // The server answers nothing while the test holds its store: the page's request waits there.
            loadMore.performClick();
            AppDriver.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(thread -> thread.getName().equals("stub-server") && thread.getState() == Thread.State.BLOCKED));
            AppDriver.close(detail);
        }

        shownInOverview(openDetail(home, "Office network is down"), "Update number 31.");
    }

    /** An agent of a new account, and a ticket of 31 conversations (a page holds 30). */
    private static Store.User agentWithLongTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        for (int i = 1; i <= 31; i++) {
            tickets.addConversation(ticket, requester, "Update number " + i + ".", false);
        }
        return agent;
    }

    private static RecyclerView overview(Activity detail) {
        AppDriver.waitUntil(() -> detail.findViewById(R.id.rvTicketDetail) != null);
        return detail.findViewById(R.id.rvTicketDetail);
    }

    /** The overview's load-more row once it shows, the list scrolled down to it as a user does. */
    private static View loadMoreRow(RecyclerView overview) {
        AppDriver.waitUntil(() -> {
            View loadMore = overview.findViewById(R.id.vgLoadMore);
            return loadMore != null && loadMore.isShown() || scrolled(overview);
        });
        return overview.findViewById(R.id.vgLoadMore);
    }

    /** A ticket deleted after the list showed it: its overview ends its progress and shows the error. */
    @Test
    public void showsErrorWhenTicketIsGone() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");

        Activity home = TicketListTest.openTickets(agent);
        RecyclerView list = (RecyclerView) TicketListTest.row(home, "Office network is down").getParent();
        AppDriver.waitUntil(() -> !list.hasPendingAdapterUpdates());
        tickets.tickets.remove(ticket);
        Dialog before = ShadowDialog.getLatestDialog();
        TicketListTest.row(home, "Office network is down").performClick();
        Activity detail = AppDriver.next(home, TicketDetailActivity.class);

        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.vg_progress_container).getVisibility());
    }

    /** A service request's overview lists its requested items above the conversation. */
    @Test
    public void showsRequestedItems() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item laptop = catalog.addItem(catalog.addCategory("Hardware"), "Developer laptop", "1200");
        account.features.add(Features.SERVICE_CATALOG.getValue()); // a request's items are fetched only with the catalog on
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Equipment for a new hire", "Starts on Monday");
        ticket.type = "Service Request";
        ticket.requestedItems.add(new CatalogStore.Line(laptop, 1, new LinkedHashMap<>()));

        Activity detail = openDetail(agent, "Equipment for a new hire");

        shownInOverview(detail, "Developer laptop");
    }

    /** The agent taps the overview's summary row, writes the summary in its editor and adds it to the ticket: the editor closes. */
    @Test
    public void addsSummary() throws Exception {
        Activity editor = summaryEditor();
        FSEditableWebView body = AssetHomeTest.find(editor.getWindow().getDecorView(), FSEditableWebView.class);
        type(body, "Floor 2 switch failed; replaced.");
        AppDriver.waitUntil(() -> "Floor 2 switch failed; replaced.".equals(body.getContent()));
        editor.findViewById(R.id.action_button_5).performClick();

        AppDriver.waitUntil(() -> "Floor 2 switch failed; replaced.".equals(ticket.summary));
        AppDriver.waitUntil(editor::isFinishing);
    }

    /**
     * In the empty summary editor the agent asks for a summary and picks Regenerate in the sheet: the summary, made from the
     * ticket's text once the ticket's channel on the RTS socket is subscribed, is inserted and saved.
     */
    @Test
    public void generatesSummary() throws Exception {
        Activity editor = summaryEditor();

        View sheet = generatedSummarySheet(editor);
        ApprovalDetailTest.tap(sheet, "Insert");
        editor.findViewById(R.id.action_button_5).performClick();

        AppDriver.waitUntil(() -> ticket.summary != null && ticket.summary.contains("Office network is down. No cable or wifi since 9am"));
    }

    /**
     * In the same sheet, after a first summary, the agent asks Freddy again (the last button under the summary): the first
     * request let go of its RTS socket, so the second one connects and subscribes afresh and its summary, made from the
     * ticket as it now is, shows too.
     */
    @Test
    public void generatesSummaryAgainInTheSameSheet() throws Exception {
        // Animations off: while the sheet waits, Freddy's endless loading animation would keep the main looper from idling.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        View sheet = generatedSummarySheet(summaryEditor());
        ticket.description = "Back up after a reboot";

        SemanticsNode root = ApprovalDetailTest.node(sheet, "Insert");
        while (root.getParent() != null) {
            root = root.getParent();
        }
        lastClickable(root).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();

        AppDriver.waitUntil(() -> ApprovalDetailTest.node(sheet, "Back up after a reboot") != null);
    }

    /** The summary row's more actions: the agent picks delete and the summary is taken off the ticket. */
    @Test
    public void deletesSummaryFromItsActions() throws Exception {
        Activity detail = summaryActions(AppDriver.newAccount());
        ChangeActionsTest.tapInDialog(detail.getString(R.string.fs_delete));

        AppDriver.waitUntil(() -> ticket.summary == null || ticket.summary.isEmpty());
    }

    /** The summary row's more actions: the agent picks reply, and the note written on the screen it opens is stored, private, on the ticket. */
    @Test
    public void addsNoteFromSummaryActions() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Activity detail = summaryActions(account);
        ChangeActionsTest.tapInDialog(detail.getString(R.string.str_reply));
        TicketResponse2Activity note = TicketResponse2ActivityTest.screen(detail);
        TicketResponse2ActivityTest.send(note, "Switch on floor 2 replaced");

        AppDriver.waitUntil(note::isFinishing);
        TicketStore.Conversation stored = TicketStore.of(account).conversations.get(0);
        assertEquals(ticket.id, stored.ticketId);
        assertTrue(stored.isPrivate);
    }

    /** Alex opens Rita's ticket "Office network is down", which has a summary, and taps the summary row's more actions. */
    private Activity summaryActions(Store.Account account) throws Exception {
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        ticket.summary = "<p>Floor 2 switch failed.</p>";
        Activity detail = openDetail(agent, "Office network is down");
        AppDriver.waitUntil(() -> detail.findViewById(R.id.moreActions) != null && detail.findViewById(R.id.moreActions).isShown());
        detail.findViewById(R.id.moreActions).performClick();
        return detail;
    }

    /** In the summary editor, asks for a summary and picks Regenerate; the sheet, once it shows the summary made. */
    private static View generatedSummarySheet(Activity editor) {
        editor.findViewById(R.id.content_frame_2).performClick();
        AppDriver.waitUntil(() -> sheet(editor) != null && sheet(editor).getDialog() != null);
        View sheet = sheet(editor).requireDialog().getWindow().getDecorView();
        ApprovalDetailTest.tap(sheet, "Regenerate");
        AppDriver.waitUntil(() -> ApprovalDetailTest.node(sheet, "Office network is down. No cable or wifi since 9am") != null);
        return sheet;
    }

    /** The last node that can be tapped at or under the given one, in the order shown; or null. */
    private static SemanticsNode lastClickable(SemanticsNode node) {
        List<SemanticsNode> children = node.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            SemanticsNode found = lastClickable(children.get(i));
            if (found != null) {
                return found;
            }
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? node : null;
    }

    private static DialogFragment sheet(Activity editor) {
        return (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_GENERATE_SUMMARY");
    }

    /** Alex opens Rita's ticket "Office network is down" and taps the overview's summary row: the summary editor. */
    private Activity summaryEditor() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        Activity detail = openDetail(agent, "Office network is down");
        AppDriver.waitUntil(() -> detail.findViewById(R.id.rvTicketDetail) != null);
        RecyclerView overview = detail.findViewById(R.id.rvTicketDetail);
        AppDriver.waitUntil(() -> overview.findViewHolderForAdapterPosition(0) != null);
        overview.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppDriver.next(detail, TicketAddEditSummaryActivity.class);
    }

    /** What the editor's page does as the user types (Robolectric runs no page script): it hands the body to the editor's bridge. */
    private static void type(FSEditableWebView editor, String html) throws Exception {
        Object bridge = Shadows.shadowOf(editor).getJavascriptInterface("FSEditor");
        Method onContentChanged = bridge.getClass().getMethod("onContentChanged", String.class);
        onContentChanged.setAccessible(true);
        onContentChanged.invoke(bridge, html);
    }

    private static boolean scrolled(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }

    /** Waits until the overview's list shows the text, scrolling it down as a user does. */
    public static void shownInOverview(Activity detail, String text) {
        AppDriver.waitUntil(() -> detail.findViewById(R.id.rvTicketDetail) != null);
        RecyclerView overview = detail.findViewById(R.id.rvTicketDetail);
        AppDriver.waitUntil(() -> {
            if (AppDriver.findText(overview, text) != null) {
                return true;
            }
            overview.scrollBy(0, overview.getHeight() / 2);
            return false;
        });
    }

    /** Signs in, opens the ticket list and taps the ticket's row: the detail screen it opens. */
    public static Activity openDetail(Store.User agent, String subject) throws Exception {
        return openDetail(TicketListTest.openTickets(agent), subject);
    }

    /** Taps the ticket's row in home's ticket list: the detail screen it opens. */
    public static Activity openDetail(Activity home, String subject) {
        // The list may still be applying its last page: a row is tapped once its position is known.
        RecyclerView list = (RecyclerView) TicketListTest.row(home, subject).getParent();
        AppDriver.waitUntil(() -> !list.hasPendingAdapterUpdates());
        TicketListTest.row(home, subject).performClick();
        return AppDriver.next(home, TicketDetailActivity.class);
    }
}
