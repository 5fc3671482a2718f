package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.change.activity.ChangeActionsTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.tokenautocomplete.TokenCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketCreateEditTest {

    /**
     * Home's report-an-incident action opens the agent's ticket form; the agent picks the requester
     * from the requester search, types subject and description and submits: the server holds the
     * new ticket with them.
     */
    @Test
    public void agentCreatesATicketFromReportIncident() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        Activity form = openForm(agent);

        pickRequester(form, "rita");
        AssetHomeTest.find(field(form, "Subject"), EditText.class).setText("Printer on fire");
        AssetHomeTest.find(field(form, "Description"), EditText.class).setText("Smoke from tray 2");
        AppDriver.tap(form, R.id.content_frame);

        AppDriver.waitUntil(form::isFinishing);
        TicketStore.Ticket ticket = TicketStore.of(account).tickets.get(0);
        assertEquals("Printer on fire", ticket.subject);
        assertEquals(requester.id, ticket.requesterId);
        assertTrue(ticket.description, ticket.description.contains("Smoke from tray 2"));
        assertEquals(TicketStore.OPEN, ticket.status);
    }

    /**
     * In an account with several workspaces the form holds a workspace field: the agent chooses one
     * in its sheet, and the form reloads as that workspace's form, keeping what was typed but not the
     * requester (FormPresentationUtil.isUpdatableField), whom the agent picks again; the ticket sent
     * is stored in that workspace (Human Resources, id 3).
     */
    @Test
    public void agentChoosesTheTicketsWorkspace() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.otherWorkspaces.add("Facilities");
        account.otherWorkspaces.add("Human Resources");
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        Activity form = openForm(agent);

        pickRequester(form, "rita");
        EditText subject = AssetHomeTest.find(field(form, "Subject"), EditText.class);
        subject.setText("Printer on fire");
        AppDriver.tap(field(form, "Workspace").findViewById(R.id.row_container));
        ChangeActionsTest.tapInDialog("Human Resources");
        AppDriver.waitUntil(() -> AssetHomeTest.find(field(form, "Subject"), EditText.class) != subject);
        assertEquals("Printer on fire", AssetHomeTest.find(field(form, "Subject"), EditText.class).getText().toString());
        assertNotNull(AppDriver.findText(field(form, "Workspace"), "Human Resources"));

        pickRequester(form, "rita");
        AssetHomeTest.find(field(form, "Description"), EditText.class).setText("Smoke from tray 2");
        AppDriver.tap(form, R.id.content_frame);
        AppDriver.waitUntil(form::isFinishing);
        TicketStore.Ticket ticket = TicketStore.of(account).tickets.get(0);
        assertEquals(requester.id, ticket.requesterId);
        assertEquals(Long.valueOf(3), ticket.workspaceId);
    }

    /** Signs in and opens home with its report-an-incident action: the agent's ticket form it opens. */
    static Activity openForm(Store.User agent) throws Exception {
        Activity home = AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(AppDriver.signIn(agent),
                NavigationAction.Action.REPORT_INCIDENT)));
        return AppDriver.next(home, TicketCreateEditActivity.class);
    }

    /** Types the words into the form's requester field and picks the first person its search finds. */
    static void pickRequester(Activity form, String words) {
        TokenCompleteTextView<?> requesterField = AssetHomeTest.find(field(form, "Requester"), TokenCompleteTextView.class);
        requesterField.append(words);
        AppDriver.waitUntil(() -> requesterField.getAdapter() != null && requesterField.getAdapter().getCount() > 0);
        requesterField.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(requesterField, "mPopup")).performItemClick(0);
    }

    /** The form's field row whose label shows the text, once the form shows it. */
    static View field(Activity form, String label) {
        View[] row = new View[1];
        AppDriver.waitUntil(() -> (row[0] = AppDriver.findText(form.getWindow().getDecorView(), label)) != null);
        while (!(row[0].getParent() instanceof ViewGroup && ((View) row[0].getParent()).getId() == R.id.vg_form_field_holder)) {
            row[0] = (View) row[0].getParent();
        }
        return row[0];
    }
}
