package com.talnero.helpdesk.ui.user.timeentry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import account.ModuleType2;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class AddEditTimeEntryTest {
    private Store.Account account;
    private Store.User agent;
    private TicketStore.Ticket ticket;

    /** An agent and a ticket with one time entry of the agent's. */
    @Before
    public void setUp() throws Exception {
        account = AppDriver.newAccount();
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "");
        TicketStore.of(account).addTimeEntry(ticket, agent, 1800);
    }

    /** The time logs of a ticket: the agent adds a time entry through its form. */
    @Test
    public void addsTimeEntry() throws Exception {
        Activity form = addForm(agent, ticket);
        ViewGroup holder = form.findViewById(R.id.vgFormFieldHolder);
        field(holder, "time_spent").setText("01:15");
        field(holder, "note").setText("Replaced the switch");
        AppDriver.tap(form, R.id.doneButton);

        AppDriver.waitUntil(() -> TicketStore.of(account).timeEntries.size() == 2 && form.isFinishing());
        TicketStore.TimeEntry added = TicketStore.of(account).timeEntries.get(1);
        assertEquals(4500, added.seconds);
        assertEquals("Replaced the switch", added.note);
    }

    /** The account's time entries have a custom field that is a plain dropdown: the add form shows it with the others. */
    @Test
    public void showsCustomDropdownField() throws Exception {
        TicketStore.of(account).timeSheetDropdowns.put("work_type", List.of("Onsite", "Remote"));

        Activity form = addForm(agent, ticket);

        assertNotNull(AppDriver.findText(form.findViewById(R.id.vgFormFieldHolder), "work_type"));
    }

    /** Signs in, opens the ticket's time logs and taps add: the form, once its fields show. */
    static Activity addForm(Store.User agent, TicketStore.Ticket ticket) throws Exception {
        Activity home = AppDriver.signIn(agent);
        Activity logs = AppDriver.start(TimeLogsActivity.createIntent(home, ModuleType2.TICKETS, String.valueOf(ticket.id)));
        AppDriver.waitUntil(() -> AppDriver.findText(logs.getWindow().getDecorView(), agent.name) != null);
        AppDriver.tap(logs, R.id.bAddTime);
        Activity form = AppDriver.next(logs);
        ViewGroup holder = form.findViewById(R.id.vgFormFieldHolder);
        AppDriver.waitUntil(() -> holder.getChildCount() > 0);
        return form;
    }

    /** The text input of the form's field of that name. */
    static android.widget.EditText field(ViewGroup holder, String name) {
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof FormFieldView && name.equals(((FormFieldView) holder.getChildAt(i)).getFormFieldModel().getName())) {
                return holder.getChildAt(i).findViewById(R.id.input_text);
            }
        }
        throw new AssertionError("No field " + name);
    }
}
