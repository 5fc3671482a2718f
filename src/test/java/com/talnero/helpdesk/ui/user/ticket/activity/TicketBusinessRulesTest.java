/*
 * Robolectric tests that switch business rules on through the stub server's remote config, add one
 * ticket rule for the agent, and then drive the agent's screens to check what that rule changes.
 * One test checks that a field is hidden on the new-ticket form. Another checks that mandated
 * resolution notes are offered on save, generated from the agent's reply and stored on the server
 * ticket. The last checks that mandated notes offer edit but not delete. Each test builds its own
 * account, users, flag and rule before any screen opens, and reuses helpers from other test
 * classes to open forms and find or tap views.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static stubserver.Router.obj;

import android.app.Activity;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity.TicketEditResolutionNotesActivity;

import app.template.TemplateRenderer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;
import talnero.features.oncall.ui.evlerio.view.activity.DelegateShiftTest;
import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailTest;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class TicketBusinessRulesTest {

    /** With business rules on, the server's rule for the agent's new ticket form hides its Impact field. */
    @Test
    public void aRuleHidesAFieldOfTheNewTicketForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        StubServer.store().remoteConfig.put("android_can_enable_business_rules", "true");
        // The rule targets the new-ticket form ("new_form"), so it takes effect when the
        // report-an-incident form loads.
        TicketStore.of(account).businessRules.add(rule("agent", "new_form", "impact", "hide"));

        Activity form = TicketCreateEditTest.openForm(agent);

        View impact = TicketCreateEditTest.field(form, "Impact");
        AppDriver.waitUntil(() -> impact.getVisibility() == View.GONE);
        // Urgency staying visible shows that the rule hides only the field it names, not the whole
        // form.
        assertEquals(View.VISIBLE, TicketCreateEditTest.field(form, "Urgency").getVisibility());
    }

    /**
     * A rule makes resolution notes mandatory: saving the ticket's properties offers them, Freddy
     * writes them from the agent's reply, and the agent saves them to the ticket.
     */
    @Test
    public void generatesResolutionNotesThatARuleAsksFor() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        tickets.addConversation(ticket, agent, "Replaced the switch in room 4", false);
        StubServer.store().remoteConfig.put("android_can_enable_business_rules", "true");
        // Here the rule targets the edit form, which is what the properties action opens.
        tickets.businessRules.add(rule("agent", "edit_form", "resolution_notes", "mandate"));

        Activity detail = TicketDetailActionsTest.choose(TicketDetailTest.openDetail(agent, "Office network is down"),
                R.string.ticket_properties_action_name);
        Activity form = AppDriver.next(detail, TicketCreateEditActivity.class);
        // The Urgency lookup is only a wait until the form has loaded. Its result is not used, but
        // tapping save earlier could hit a form with no fields.
        TicketCreateEditTest.field(form, "Urgency");
        // Tapping content_frame saves the form. Because notes are mandated, the save shows an
        // add-resolution-notes entry rather than closing the form.
        AppDriver.tap(form, R.id.content_frame);
        // The string resource is a template, so it is rendered to match the text the screen
        // actually shows.
        String notes = TemplateRenderer.INSTANCE.render(form.getString(R.string.ticket_add_resolution_notes));
        // A one-element array lets the lambda below store the view it finds.
        View[] action = new View[1];
        AppDriver.waitUntil(() -> (action[0] = AppDriver.findText(form.getWindow().getDecorView(), notes)) != null);
        // Climbs from the text view to the RecyclerView's direct child, which is the list item
        // that takes the click.
        while (!(action[0].getParent() instanceof RecyclerView)) {
            action[0] = (View) action[0].getParent();
        }
        action[0].performClick();
        Activity editor = AppDriver.next(form, TicketEditResolutionNotesActivity.class);

        editor.findViewById(R.id.content_frame_2).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // Waits for both the tagged fragment and its dialog, since requireDialog below throws if
        // there is no dialog.
        AppDriver.waitUntil(() -> (sheet[0] = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_TAG_FREDDY_RESOLUTION_NOTES")) != null && sheet[0].getDialog() != null);
        View window = sheet[0].requireDialog().getWindow().getDecorView();
        // The sheet is ready once it shows the reply text that addConversation stored for the
        // ticket.
        AppDriver.waitUntil(() -> ApprovalDetailTest.node(window, "Replaced the switch in room 4") != null);
        ApprovalDetailTest.tap(window, editor.getString(R.string.insert_button_text));
        // action_button_5 saves the inserted notes; the outcome is checked only on the stub
        // server's ticket.
        editor.findViewById(R.id.action_button_5).performClick();

        // contains rather than equals allows the saved notes to carry other text around the reply.
        AppDriver.waitUntil(() -> ticket.resolutionNotes != null && ticket.resolutionNotes.contains("Replaced the switch in room 4"));
    }

    /**
     * A rule makes resolution notes mandatory: the resolution-notes tab's options offer to edit the ticket's notes, not to
     * delete them. Native graphics, as the Compose icons draw no bitmap under the legacy ones.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRuleThatMandatesResolutionNotesKeepsThemFromDeletion() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
        ticket.resolutionNotes = "<p>Replaced the floor 2 switch</p>";
        // Notes by a second agent make the tab show "Nina Network", and that name is the signal
        // that the tab has loaded.
        ticket.resolutionNotesBy = account.addAgent("nina@acme.test", "secret", "Nina Network");
        StubServer.store().remoteConfig.put("android_can_enable_business_rules", "true");
        tickets.businessRules.add(rule("agent", "edit_form", "resolution_notes", "mandate"));

        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        TicketDetailTabsTest.selectTab(detail, R.string.resolution_notes_title);
        View tab = TicketDetailTabsTest.resolutionNotesTab(detail);
        // The first lookup finds semantics nodes by text and the second finds them by click
        // action, so index 0 is the first clickable node in the tab.
        AppDriver.waitUntil(() -> !DelegateShiftTest.nodes(tab, SemanticsProperties.INSTANCE.getText(), text -> text.contains("Nina Network")).isEmpty());
        DelegateShiftTest.tap(DelegateShiftTest.nodes(tab, SemanticsActions.INSTANCE.getOnClick(), each -> true).get(0));

        DialogFragment[] sheet = new DialogFragment[1];
        // Waiting until the edit option appears matters: without it, the missing delete option
        // could simply be a sheet that has not filled yet.
        AppDriver.waitUntil(() -> (sheet[0] = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("RESOLUTION_NOTE_CHOOSER_FRAGMENT")) != null && sheet[0].getDialog() != null
                && AppDriver.findText(sheet[0].getDialog().getWindow().getDecorView(), detail.getString(R.string.replied_edit)) != null);
        assertNull(AppDriver.findText(sheet[0].getDialog().getWindow().getDecorView(), detail.getString(R.string.delete)));
    }

    /** A rule with no conditions whose one action sets the property on the named field or part, as the server sends it. */
    static Map<String, Object> rule(String userType, String formType, String name, String property) {
        // Builds the rule map with empty all/any conditions, so it always applies, and one action
        // setting the property on the named field with null values. For example, rule("agent",
        // "new_form", "impact", "hide") yields the name "hide impact", id "1" and position 1.
        return obj("id", "1", "name", property + " " + name, "module_type", "ticket", "user_type", userType, "form_type", formType,
                "state", "active", "rule_type", "field", "position", 1, "condition_data", obj("all", List.of(), "any", List.of()),
                "action_data", obj("action", List.of(obj("name", List.of(name), "property", property, "values", null, "nested_levels", null))),
                "is_reversible", false, "is_validation", false);
    }
}
