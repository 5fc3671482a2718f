package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketBulkMoveTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TicketStore;

/** The detail's move to another workspace (the move screen is Compose, whose icons draw only with native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketDetailMoveTest {

    /** With other workspaces beside the global one (id 1), the ticket goes to the workspace picked on the move screen. */
    @Test
    public void movesTicketToAnotherWorkspace() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.otherWorkspaces.add("Facilities");
        account.otherWorkspaces.add("HR");
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Chair is broken", "Wobbly");

        Activity detail = TicketDetailActionsTest.choose(TicketDetailTest.openDetail(agent, "Chair is broken"), R.string.move_workspace_field_label);
        TicketBulkMoveTest.moveTo(detail, "Facilities");

        AppDriver.waitUntil(() -> Long.valueOf(2).equals(ticket.workspaceId));
    }
}
