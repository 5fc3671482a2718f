package com.talnero.helpdesk.ui.user.ticket.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import static com.talnero.helpdesk.ui.user.change.activity.AssociatedTicketsTest.tapOver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.args.UserItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment;
import com.talnero.helpdesk.ui.user.note.activity.AddEditNoteActivity;
import com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity.TicketEditResolutionNotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.ApprovalStore;
import stubserver.AssetStore;
import stubserver.HomeStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TaskStore;
import stubserver.TicketStore;

import talnero.features.oncall.ui.evlerio.view.activity.DelegateShiftTest;
import ticket.resolution2.TicketEditResolutionNotesArgs;
import ui.ticket.resolutionnotes.TicketResolutionNotesFragment;

/** The ticket detail's right-hand tabs, each opened from the ticket list as an agent does. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTabsTest {

    private Store.Account account;
    private Store.User agent;
    private Store.User requester;
    private TicketStore.Ticket ticket;

    private void ticket() throws Exception {
        account = AppDriver.newAccount();
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "No cable or wifi since 9am");
    }

    /** The ticket, with a note by Nina Network. */
    private void ticketWithNote() throws Exception {
        ticket();
        TicketStore.of(account).addNote("tickets", ticket.id, account.addAgent("nina@acme.test", "secret", "Nina Network"),
                "<p>Switch ordered</p>");
    }

    /** The tasks tab lists the ticket's tasks. */
    @Test
    public void showsTasks() throws Exception {
        ticket();
        TaskStore.of(account).add("tickets", ticket.id, "Replace the floor 2 switch", agent, null);

        shown(openTab(R.string.tasks), "Replace the floor 2 switch");
    }

    /** The approvals tab lists who was asked to approve the ticket. */
    @Test
    public void showsApprovals() throws Exception {
        ticket();
        Store.User manager = account.addAgent("maria@acme.test", "secret", "Maria Manager");
        ApprovalStore.of(account).requestForTicket(ticket.id, ticket.subject, 1, requester, manager);

        shown(openTab(R.string.approvals), "Maria Manager");
    }

    /**
     * The approvals tab's request for approval opens its sheet with the account's template; the
     * approver that the requester search finds and the agent picks is asked, and the tab lists them.
     */
    @Test
    public void requestsApproval() throws Exception {
        ticket();
        account.addAgent("maria@acme.test", "secret", "Maria Manager");
        ApprovalStore.of(account).template = "<p>Please approve the new switch</p>";
        Activity detail = openTab(R.string.approvals);
        View request = detail.findViewById(R.id.ll_tab_action_btn);
        AppDriver.waitUntil(request::isShown);
        request.performClick();

        DialogFragment[] sheet = new DialogFragment[1];
        AppDriver.waitUntil(() -> (sheet[0] = requestSheet(detail)) != null && sheet[0].getDialog() != null
                && AppDriver.findText(sheet[0].getDialog().getWindow().getDecorView(), "Please approve the new switch") != null);
        View window = sheet[0].getDialog().getWindow().getDecorView();
        FSUserTokenCompleteTextView to = window.findViewById(R.id.tcv_to);
        to.append("Mar");
        // The server's suggestion is picked as the field takes a completion: as a token.
        AppDriver.waitUntil(() -> to.getAdapter().getCount() > 0);
        to.addObject((UserItem) to.getAdapter().getItem(0));
        AppDriver.waitUntil(() -> !to.getObjects().isEmpty());
        window.findViewById(R.id.done).performClick();

        AppDriver.waitUntil(() -> !sheet[0].isAdded());
        selectTab(detail, R.string.approvals);
        shown(detail, "Maria Manager");
    }

    /** The request-approval sheet, open as the device turns, closes instead of coming back without its ticket. */
    @Test
    public void requestApprovalSheetClosesWhenTheScreenTurns() throws Exception {
        ticket();
        Activity detail = openTab(R.string.approvals);
        View request = detail.findViewById(R.id.ll_tab_action_btn);
        AppDriver.waitUntil(request::isShown);
        request.performClick();
        AppDriver.waitUntil(() -> requestSheet(detail) != null && requestSheet(detail).getDialog() != null);

        Activity turned = AppDriver.recreate(detail);
        AppDriver.waitUntil(() -> requestSheet(turned) == null);
    }

    /** The request-approval sheet that the approvals tab shows, once shown. */
    private static DialogFragment requestSheet(Activity detail) {
        for (Fragment tab : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (tab instanceof ModuleApprovalFragment && tab.isAdded()) {
                return (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_REQUEST_APPROVAL");
            }
        }
        return null;
    }

    /** The associated assets tab lists the CIs tied to the ticket. */
    @Test
    public void showsAssets() throws Exception {
        ticket();
        AssetStore assets = AssetStore.of(account);
        assets.link(assets.add("Floor 2 switch", assets.addType("Switch", "serial_number"), requester), "tickets", ticket.id);

        shown(openTab(R.string.associated_assets), "Floor 2 switch");
    }

    /** The alerts tab lists the monitoring alerts raised on the ticket. */
    @Test
    public void showsAlerts() throws Exception {
        ticket();
        HomeStore.of(account).addAlert("Switch sw-2 unreachable", "critical", "open", "sw-2").put("incident_id", String.valueOf(ticket.id));

        shown(openTab(R.string.title_alerts), "Switch sw-2 unreachable");
    }

    /** The notes tab lists the ticket's notes (Flutter's notes library), and the agent edits one through its options: its attachment stays. */
    @Test
    public void editsANote() throws Exception {
        ticket();
        TicketStore.ModuleNote note = TicketStore.of(account).addNote("tickets", ticket.id,
                account.addAgent("nina@acme.test", "secret", "Nina Network"), "<p>Switch ordered</p>");
        TicketStore.of(account).attach(ticket, "order.pdf", "switch".getBytes());
        note.attachmentIds.addAll(ticket.attachmentIds);
        Activity detail = noteOptions(R.string.replied_edit);

        AddEditNoteActivity editor = AppDriver.next(detail, AddEditNoteActivity.class);
        AppDriver.type(editor, R.id.et_description, "Switch arrives Monday");
        AppDriver.tap(editor, R.id.btn_done);

        AppDriver.waitUntil(() -> note.body.contains("Switch arrives Monday"));
        assertEquals(ticket.attachmentIds, note.attachmentIds);
    }

    /** The agent deletes a note of the ticket through its options, once confirmed. */
    @Test
    public void deletesANote() throws Exception {
        ticketWithNote();
        Activity detail = noteOptions(R.string.js_delete_alert_btn_text);

        tapOver(detail, detail.getString(R.string.button_delete).toUpperCase());

        AppDriver.waitUntil(() -> TicketStore.of(account).notes.isEmpty());
    }

    /** The notes tab, left for the overview two tabs away and opened again, lists the ticket's notes again. */
    @Test
    public void listsNotesAgainAfterLeavingTheTab() throws Exception {
        ticketWithNote();
        Activity detail = openTab(R.string.notes);
        shown(detail, "Nina Network");
        selectTab(detail, R.string.overview);
        AppDriver.waitUntil(() -> find(detail.getWindow().getDecorView(), "Nina Network") == null);
        selectTab(detail, R.string.notes);
        shown(detail, "Nina Network");
    }

    /** Opens the notes tab, where the note of Nina Network shows, and picks the option of that title from its options. */
    private Activity noteOptions(int option) throws Exception {
        Activity detail = openTab(R.string.notes);
        View row = shown(detail, "Nina Network");
        while (row.findViewById(R.id.iv_more_options) == null) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row.findViewById(R.id.iv_more_options));
        tapOver(detail, detail.getString(option));
        return detail;
    }

    /**
     * The resolution-notes tab shows the ticket's notes and who wrote them; their options' edit opens the editor, their delete, once
     * confirmed, clears them, and the tab offers to add notes. Native graphics, as the Compose icons draw no bitmap under the legacy ones.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletesResolutionNotes() throws Exception {
        ticket();
        ticket.resolutionNotes = "<p>Replaced the floor 2 switch</p>";
        ticket.resolutionNotesBy = account.addAgent("nina@acme.test", "secret", "Nina Network");
        Activity detail = openTab(R.string.resolution_notes_title);
        View tab = resolutionNotesTab(detail);
        AppDriver.waitUntil(() -> !DelegateShiftTest.nodes(tab, SemanticsProperties.INSTANCE.getText(), text -> text.contains("Nina Network")).isEmpty());
        AppDriver.waitUntil(() -> find(tab, WebView.class) != null && Shadows.shadowOf(find(tab, WebView.class)).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(find(tab, WebView.class)).getLastLoadDataWithBaseURL().data.contains("Replaced the floor 2 switch"));

        // The note's only control is its options (overflow) button: their edit opens the editor with the notes.
        DelegateShiftTest.tap(DelegateShiftTest.nodes(tab, SemanticsActions.INSTANCE.getOnClick(), each -> true).get(0));
        tapOver(detail, detail.getString(R.string.replied_edit));
        Intent[] editor = new Intent[1];
        AppDriver.waitUntil(() -> (editor[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(TicketEditResolutionNotesActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals(ticket.resolutionNotes, TicketEditResolutionNotesArgs.Companion.fromIntent(editor[0]).getResolutionNotes());

        DelegateShiftTest.tap(DelegateShiftTest.nodes(tab, SemanticsActions.INSTANCE.getOnClick(), each -> true).get(0));
        tapOver(detail, detail.getString(R.string.delete));
        tapOver(detail, detail.getString(R.string.dialog_discard).toUpperCase());

        AppDriver.waitUntil(() -> ticket.resolutionNotes == null);
        AppDriver.waitUntil(() -> !DelegateShiftTest.nodes(tab, SemanticsProperties.INSTANCE.getText(),
                detail.getString(R.string.ticket_add_resolution_notes)::equals).isEmpty());
    }

    /** A ticket with no resolution notes: the tab's add button opens the notes editor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addsResolutionNotes() throws Exception {
        ticket();
        Activity detail = openTab(R.string.resolution_notes_title);
        View tab = resolutionNotesTab(detail);

        AppDriver.waitUntil(() -> DelegateShiftTest.tap(tab, SemanticsProperties.INSTANCE.getText(),
                detail.getString(R.string.ticket_add_resolution_notes)::equals));
        // Screens started before (the to-do coach mark) are passed over.
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null
                && TicketEditResolutionNotesActivity.class.getName().equals(started[0].getComponent().getClassName()));
    }

    /** A resolution-notes tab whose load failed loads again when the agent taps retry. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void retriesResolutionNotes() throws Exception {
        ticket();
        Activity detail = openTab(R.string.approvals); // the detail has added its tabs; the notes' one is not yet made
        synchronized (StubServer.store()) {
            TicketStore.of(account).tickets.remove(ticket);
        }
        selectTab(detail, R.string.resolution_notes_title);
        View tab = resolutionNotesTab(detail);
        AppDriver.waitUntil(() -> !DelegateShiftTest.nodes(tab, SemanticsProperties.INSTANCE.getText(), detail.getString(R.string.retry)::equals).isEmpty());
        synchronized (StubServer.store()) {
            TicketStore.of(account).tickets.add(ticket);
        }

        DelegateShiftTest.tap(tab, SemanticsProperties.INSTANCE.getText(), detail.getString(R.string.retry)::equals);
        AppDriver.waitUntil(() -> !DelegateShiftTest.nodes(tab, SemanticsProperties.INSTANCE.getText(),
                detail.getString(R.string.ticket_add_resolution_notes)::equals).isEmpty());
    }

    /** The view of the detail's resolution-notes tab, once added. */
    static View resolutionNotesTab(Activity detail) {
        Fragment[] tab = new Fragment[1];
        AppDriver.waitUntil(() -> {
            for (Fragment each : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                tab[0] = each instanceof TicketResolutionNotesFragment && each.getView() != null ? each : tab[0];
            }
            return tab[0] != null;
        });
        return tab[0].requireView();
    }

    /** An attachment of the ticket, tapped in its overview, is fetched through the download manager from its link. */
    @Test
    public void downloadsAnAttachment() throws Exception {
        ticket();
        TicketStore.of(account).attach(ticket, "switch-log.txt", "port 12 down".getBytes());
        Activity detail = TicketDetailTest.openDetail(agent, ticket.subject);

        TicketDetailTest.shownInOverview(detail, "switch-log.txt");
        View attachment = AppDriver.findText(detail.getWindow().getDecorView(), "switch-log.txt");
        while (!attachment.hasOnClickListeners()) {
            attachment = (View) attachment.getParent();
        }
        attachment.performClick();

        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        AppDriver.waitUntil(() -> downloads.getRequestCount() == 1);
        assertTrue(Shadows.shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/switch-log.txt"));
    }

    /** Opens the ticket from the list and selects its tab of that title: the detail screen. */
    private Activity openTab(int title) throws Exception {
        Activity detail = TicketDetailTest.openDetail(agent, ticket.subject);
        selectTab(detail, title);
        return detail;
    }

    /** Selects the detail's tab of that title once the detail has added it. */
    static void selectTab(Activity detail, int title) {
        TabLayout tabs = find(detail.getWindow().getDecorView(), TabLayout.class);
        String text = detail.getString(title);
        TabLayout.Tab[] tab = new TabLayout.Tab[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (text.contentEquals(tabs.getTabAt(i).getText())) {
                    tab[0] = tabs.getTabAt(i);
                }
            }
            return tab[0] != null;
        });
        tab[0].select();
    }
}
