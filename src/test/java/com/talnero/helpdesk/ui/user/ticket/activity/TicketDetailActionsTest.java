package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.change.activity.ChangeActionsTest;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketDetailOverviewFragment;
import com.talnero.helpdesk.ui.user.timeentry.activity.AddEditTimeEntryActivity;
import com.talnero.helpdesk.v2.ui.ticket.scenario.view.activity.TicketCyraTiaActivity;
import com.google.gson.JsonParser;

import account.Option;
import app.template.TemplateRenderer;
import ticket.viewmodel.TicketDetailAction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailActionsTest {

    private Store.Account account;
    private Store.User agent;
    private TicketStore tickets;
    private TicketStore.Ticket ticket;

    /** Watch: the agent is among the ticket's watchers. */
    @Test
    public void watchesTicket() throws Exception {
        choose(fromList(), R.string.start_receiving_ticket_updates_action_name);
        AppDriver.waitUntil(() -> ticket.watchers.contains(agent.id));
    }

    /** Unwatch, offered to a watcher: the agent no longer watches the ticket. */
    @Test
    public void unwatchesTicket() throws Exception {
        setUp();
        ticket.watchers.add(agent.id);
        choose(open(), R.string.stop_receiving_ticket_updates_action_name);
        AppDriver.waitUntil(() -> ticket.watchers.isEmpty());
    }

    /** Pick up, offered for a ticket of no agent: the agent is its responder. */
    @Test
    public void picksUpTicket() throws Exception {
        choose(fromList(), R.string.pick_up_action_name);
        AppDriver.waitUntil(() -> Long.valueOf(agent.id).equals(ticket.responderId));
    }

    /** Spam marks the ticket as spam, and the list that opened the detail is told the ticket changed. */
    @Test
    public void marksSpam() throws Exception {
        Activity detail = choose(fromList(), R.string.spam_action_name);
        AppDriver.waitUntil(() -> ticket.spam);
        AppDriver.waitUntil(() -> Shadows.shadowOf(detail).getResultIntent() != null);
        assertEquals(true, Shadows.shadowOf(detail).getResultIntent().getBooleanExtra("EXTRA_KEY_IS_TICKET_UPDATED", false));
    }

    /** Not spam, offered for a spam ticket, takes the mark away. */
    @Test
    public void unmarksSpam() throws Exception {
        setUp();
        ticket.spam = true;
        choose(open(), R.string.un_spam_action_name);
        AppDriver.waitUntil(() -> !ticket.spam);
    }

    /** Delete moves the ticket to the trash. */
    @Test
    public void deletesTicket() throws Exception {
        choose(fromList(), R.string.util_delete_label);
        AppDriver.waitUntil(() -> ticket.deleted);
    }

    /** Restore, offered for a deleted ticket, takes it out of the trash. */
    @Test
    public void restoresTicket() throws Exception {
        setUp();
        ticket.deleted = true;
        choose(open(), R.string.restore_action_name);
        AppDriver.waitUntil(() -> !ticket.deleted);
    }

    /** Delete forever, offered for a deleted ticket: the ticket is gone and its screen closes. */
    @Test
    public void deletesTicketForever() throws Exception {
        setUp();
        ticket.deleted = true;
        Activity detail = choose(open(), R.string.delete_forever_action_name);
        AppDriver.waitUntil(() -> !tickets.tickets.contains(ticket));
        AppDriver.waitUntil(detail::isFinishing);
    }

    /** Close, once confirmed, closes the ticket. */
    @Test
    public void closesTicket() throws Exception {
        choose(fromList(), R.string.close_action_name);
        confirm();
        AppDriver.waitUntil(() -> ticket.status == TicketStore.CLOSED);
    }

    /** A close that the closure rules refuse (a field still empty) opens the ticket's properties form. */
    @Test
    public void closeOpensPropertiesWhenFieldsAreMissing() throws Exception {
        Activity detail = fromList();
        tickets.requiredForClosure.add("category");
        choose(detail, R.string.close_action_name);
        confirm();
        AppDriver.next(detail, TicketCreateEditActivity.class);
        assertEquals(TicketStore.OPEN, ticket.status);
    }

    /** Edit properties opens the ticket's properties form. */
    @Test
    public void opensProperties() throws Exception {
        Activity detail = choose(fromList(), R.string.ticket_properties_action_name);
        AppDriver.next(detail, TicketCreateEditActivity.class);
    }

    /** The properties form stays open when the device turns. */
    @Test
    public void propertiesStayOpenWhenTheDeviceTurns() throws Exception {
        Activity detail = choose(fromList(), R.string.ticket_properties_action_name);
        Activity form = AppDriver.next(detail, TicketCreateEditActivity.class);
        Activity turned = AppDriver.recreate(form);
        AppDriver.waitUntil(() -> true);
        assertTrue(!turned.isFinishing());
    }

    /** Add watchers: the agent finds another agent in the watchers' sheet and adds them; the ticket's watchers hold them. */
    @Test
    public void addsWatcher() throws Exception {
        setUp();
        Store.User sam = account.addAgent("sam@acme.test", "secret", "Sam Support");
        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        String addWatchers = TemplateRenderer.INSTANCE.render(detail.getString(R.string.add_watcher_action_name));
        choose(detail, addWatchers);
        TicketWatcherActivity watchers = AppDriver.next(detail, TicketWatcherActivity.class);
        AppDriver.waitUntil(() -> watchers.findViewById(R.id.b_add_new_watcher).getVisibility() == View.VISIBLE);
        AppDriver.tap(watchers, R.id.b_add_new_watcher);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.search_et) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.search_et)).setText("Sam");
        ChangeActionsTest.tapInDialog("Sam Support");
        ChangeActionsTest.tapInDialog(addWatchers);
        AppDriver.waitUntil(() -> ticket.watchers.contains(sam.id));
    }

    /** The add-watchers sheet, open as the device turns, closes instead of coming back without its ticket. */
    @Test
    public void addWatchersSheetClosesWhenTheScreenTurns() throws Exception {
        setUp();
        Activity detail = TicketDetailTest.openDetail(agent, "Office network is down");
        choose(detail, TemplateRenderer.INSTANCE.render(detail.getString(R.string.add_watcher_action_name)));
        TicketWatcherActivity watchers = AppDriver.next(detail, TicketWatcherActivity.class);
        AppDriver.waitUntil(() -> watchers.findViewById(R.id.b_add_new_watcher).getVisibility() == View.VISIBLE);
        AppDriver.tap(watchers, R.id.b_add_new_watcher);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.search_et) != null);

        FragmentActivity turned = (FragmentActivity) AppDriver.recreate(watchers);
        AppDriver.waitUntil(() -> turned.getSupportFragmentManager().findFragmentByTag("ADD_WATCHER_FRAGMENT_TAG") == null);
    }

    /** The watchers screen lists a watcher; its remove tap takes them off the ticket's watchers. */
    @Test
    public void removesWatcher() throws Exception {
        setUp();
        Store.User sam = account.addAgent("sam@acme.test", "secret", "Sam Support");
        ticket.watchers.add(sam.id);
        Activity detail = open();
        choose(detail, TemplateRenderer.INSTANCE.render(detail.getString(R.string.add_watcher_action_name)));
        TicketWatcherActivity watchers = AppDriver.next(detail, TicketWatcherActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(watchers.findViewById(R.id.rv_watchers), "Sam Support") != null);
        AppDriver.tap(((View) AppDriver.findText(watchers.findViewById(R.id.rv_watchers), "Sam Support").getParent())
                .findViewById(R.id.remove_from_watcher));
        AppDriver.waitUntil(() -> ticket.watchers.isEmpty());
    }

    /** Merge opens the merge screen with the ticket. */
    @Test
    public void opensMerge() throws Exception {
        Activity detail = choose(fromList(), R.string.merge_action_name);
        AppDriver.next(detail, TicketMergeActivity.class);
    }

    /** Add time opens a new time entry of the ticket. */
    @Test
    public void opensTimeEntry() throws Exception {
        Activity detail = choose(fromList(), R.string.add_time_action_name);
        AppDriver.next(detail, AddEditTimeEntryActivity.class);
    }

    /** Unarchive, offered for an archived ticket, brings it back among the active ones. */
    @Test
    public void unarchivesTicket() throws Exception {
        setUp();
        ticket.archived = true;
        choose(open(), R.string.unarchive_action_name);
        AppDriver.waitUntil(() -> !ticket.archived);
    }

    /** Update due by, with the sheet's first choice (today), sets the ticket's due date. */
    @Test
    public void updatesDueBy() throws Exception {
        Activity detail = fromList();
        String before = ticket.dueBy;
        choose(detail, R.string.update_due_by_action_name);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.doneButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButton).performClick();
        AppDriver.waitUntil(() -> !before.equals(ticket.dueBy));
    }

    /** Scenario: the agent picks one of the workspace's scenarios and runs it; its actions change the ticket. */
    @Test
    public void runsScenario() throws Exception {
        setUp();
        tickets.addScenario("Acknowledge", "Pending on the requester", 1L, JsonParser.parseString("{\"status\": 3}").getAsJsonObject());
        tickets.addScenario("Escalate", "Urgent and pending", 1L, JsonParser.parseString("{\"priority\": 4, \"status\": 3}").getAsJsonObject());
        TicketCyraTiaActivity scenarios = openScenarios();
        AppDriver.waitUntil(() -> AppDriver.findText(scenarios.getWindow().getDecorView(), "Escalate") != null);
        AppDriver.tap((View) AppDriver.findText(scenarios.getWindow().getDecorView(), "Escalate").getParent());
        runSelectedScenario(scenarios, () -> ticket.priority == 4 && ticket.status == TicketStore.PENDING);
    }

    /** Scenario, when the first one listed is another workspace's: the ticket's workspace's first one starts selected and runs. */
    @Test
    public void runsFirstScenarioOfTicketsWorkspace() throws Exception {
        setUp();
        tickets.addScenario("Escalate elsewhere", "Urgent", 2L, JsonParser.parseString("{\"priority\": 4}").getAsJsonObject());
        tickets.addScenario("Acknowledge", "Pending on the requester", 1L, JsonParser.parseString("{\"status\": 3}").getAsJsonObject());
        TicketCyraTiaActivity scenarios = openScenarios();
        AppDriver.waitUntil(() -> AppDriver.findText(scenarios.getWindow().getDecorView(), "Acknowledge") != null);
        runSelectedScenario(scenarios, () -> ticket.status == TicketStore.PENDING);
    }

    /** Scenario: while the chosen one runs, the screen shows a wait dialog, and no offline message. */
    @Test
    public void showsWaitWhileScenarioRuns() throws Exception {
        setUp();
        tickets.addScenario("Acknowledge", "Pending on the requester", 1L, JsonParser.parseString("{\"status\": 3}").getAsJsonObject());
        TicketCyraTiaActivity scenarios = openScenarios();
        AppDriver.waitUntil(() -> AppDriver.findText(scenarios.getWindow().getDecorView(), "Acknowledge") != null);
        String wait = scenarios.getString(R.string.android_common_pleaseWait);
        String offline = scenarios.getString(R.string.offline_message);
        synchronized (StubServer.store()) {
            // The server answers nothing while the test holds its store: the run waits there.
            AppDriver.tap(scenarios, R.id.submit_button);
            confirm();
            AppDriver.waitUntil(() -> WindowManagerGlobal.getInstance().getWindowViews().stream().anyMatch(window -> AppDriver.findText(window, wait) != null));
            assertTrue(WindowManagerGlobal.getInstance().getWindowViews().stream().noneMatch(window -> AppDriver.findText(window, offline) != null));
        }
        AppDriver.waitUntil(scenarios::isFinishing);
    }

    /** Share offers the ticket's address to other apps. */
    @Test
    public void sharesTicket() throws Exception {
        Activity detail = choose(fromList(), R.string.user_tkts_share);
        AppDriver.waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/a/tickets/" + ticket.id));
    }

    /** The ticket's scenario screen, opened from its detail's actions. */
    private TicketCyraTiaActivity openScenarios() throws Exception {
        return AppDriver.next(choose(TicketDetailTest.openDetail(agent, "Office network is down"), R.string.ticket_scenario_action_name), TicketCyraTiaActivity.class);
    }

    /** Submits the scenario selected on the screen and confirms; the ticket comes to show it and the screen closes. */
    private static void runSelectedScenario(TicketCyraTiaActivity scenarios, BooleanSupplier applied) {
        AppDriver.tap(scenarios, R.id.submit_button);
        confirm();
        AppDriver.waitUntil(applied);
        AppDriver.waitUntil(scenarios::isFinishing);
    }

    private static void confirm() {
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    /** Alex, an agent, and Rita's ticket "Office network is down". */
    private void setUp() throws Exception {
        account = AppDriver.newAccount();
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        tickets = TicketStore.of(account);
        ticket = tickets.addTicket(requester, "Office network is down", "No cable or wifi since 9am");
    }

    /** The ticket's detail, opened from the ticket list. */
    private Activity fromList() throws Exception {
        setUp();
        return TicketDetailTest.openDetail(agent, "Office network is down");
    }

    /** The detail of a ticket that the list does not show (spam, deleted), opened as the list opens a row. */
    private Activity open() throws Exception {
        return AppDriver.start(TicketDetailActivity.createIntent(AppDriver.signIn(agent), String.valueOf(ticket.id)));
    }

    public static Activity choose(Activity detail, int action) {
        return choose(detail, detail.getString(action));
    }

    /** Chooses the action in the detail's options, once the ticket's actions have loaded. */
    static Activity choose(Activity detail, String action) {
        AppDriver.waitUntil(() -> overview(detail) != null && overview(detail).getTicketDetailAction() != null);
        Shadows.shadowOf(detail).clickMenuItem(R.id.action_options);
        // The sheet lays out only the rows that fit: it is scrolled to the action's row first.
        TicketDetailAction actions = overview(detail).getTicketDetailAction();
        List<String> options = new ArrayList<>();
        // Reply and forward lead the sheet where their flags allow them.
        if (actions.getCanReply()) options.add(detail.getString(R.string.phrase_reply));
        if (actions.getCanForward()) options.add(detail.getString(R.string.common_forward));
        options.addAll(((List<Option>) actions.getActionsAsOptions()).stream().map(Option::getName).toList());
        int row = options.indexOf(action);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AssetHomeTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null);
        AssetHomeTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).scrollToPosition(row);
        ChangeActionsTest.tapInDialog(action);
        return detail;
    }

    static TicketDetailOverviewFragment overview(Activity detail) {
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TicketDetailOverviewFragment) {
                return (TicketDetailOverviewFragment) fragment;
            }
        }
        return null;
    }
}
